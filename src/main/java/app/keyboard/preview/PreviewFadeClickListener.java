/*
 * Briefly flashes a preview image and its text. A click makes both visible, then a task posted on
 * the text view hides them 200 ms later. The fragment argument is accepted but neither stored nor
 * used.
 */
package app.keyboard.preview;

import android.view.View;
import android.widget.ImageView;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.KeyboardPreviewTextView;

public class PreviewFadeClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final KeyboardPreviewTextView previewText;

    public PreviewFadeClickListener(ThemeFragment fragment, ImageView imageView, KeyboardPreviewTextView previewText) {
        this.imageView = imageView;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        imageView.setVisibility(View.VISIBLE);
        previewText.setVisibility(View.VISIBLE);
        // Each click posts its own hide task. If clicks come less than 200 ms apart, the first
        // task hides the preview early, and the later tasks hide it again.
        previewText.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
