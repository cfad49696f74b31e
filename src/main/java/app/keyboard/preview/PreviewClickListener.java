/*
 * Each click shows a preview image and preview text, and a task posted with a 200 ms delay hides
 * both again. The fragment argument is not stored.
 */
package app.keyboard.preview;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.KeyboardPreviewTextView;

public class PreviewClickListener implements View.OnClickListener {

    public final ImageView previewImage;
    public final KeyboardPreviewTextView previewText;

    public PreviewClickListener(ThemeFragment fragment, ImageView previewImage, KeyboardPreviewTextView previewText) {
        this.previewImage = previewImage;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View view) {
        previewImage.setVisibility(View.VISIBLE);
        // Clicks within 200 ms of each other queue extra hide tasks, so the earliest pending task
        // hides the views.
        ViewUtils.withVisibility(previewText, View.VISIBLE).postDelayed(new Runnable() {
            @Override
            public void run() {
                previewImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
