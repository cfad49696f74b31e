/*
 * Flashes a key preview on click. The image and text views become visible, then a runnable posted
 * on the text view hides both after 200 ms.
 */
package app.keyboard.preview;

import android.view.View;
import android.widget.ImageView;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.KeyboardPreviewTextView;

public class PreviewShowListener4 implements View.OnClickListener {

    public final ImageView previewImage;
    public final KeyboardPreviewTextView previewText;

    public PreviewShowListener4(ThemeFragment fragment, ImageView previewImage, KeyboardPreviewTextView previewText) {
        this.previewImage = previewImage;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        previewImage.setVisibility(View.VISIBLE);
        previewText.setVisibility(View.VISIBLE);
        // Each click posts its own hide. A second click 150 ms after the first is hidden only 50
        // ms later, by the first click's runnable.
        previewText.postDelayed(new Runnable() {
            @Override
            public void run() {
                previewImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
