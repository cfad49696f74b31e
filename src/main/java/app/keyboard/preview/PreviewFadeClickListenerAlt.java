/*
 * Flashes a preview image and its text for 200 ms per click. Both are shown at once, then hidden
 * by a task posted on the text view. The fragment argument is ignored.
 */
package app.keyboard.preview;

import android.view.View;
import android.widget.ImageView;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.KeyboardPreviewTextView;

public class PreviewFadeClickListenerAlt implements View.OnClickListener {
    public final ImageView imageView;
    public final KeyboardPreviewTextView previewText;

    public PreviewFadeClickListenerAlt(ThemeFragment fragment, ImageView imageView, KeyboardPreviewTextView previewText) {
        this.imageView = imageView;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        imageView.setVisibility(View.VISIBLE);
        previewText.setVisibility(View.VISIBLE);
        // The hide runs on the text view's UI thread. A click within 200 ms of an earlier one does
        // not extend the flash, because the earlier task still fires on time.
        previewText.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
