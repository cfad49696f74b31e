package app.keyboard.preview;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.KeyboardPreviewTextView;

public class PreviewSuppressListener implements View.OnClickListener {
    public final ImageView previewImage;
    public final KeyboardPreviewTextView previewText;

    public PreviewSuppressListener(ThemeFragment themeFragment, ImageView imageView, KeyboardPreviewTextView keyboardPreviewTextView) {
        previewImage = imageView;
        previewText = keyboardPreviewTextView;
    }

    @Override // View.OnClickListener
    public void onClick(View view) {
        previewImage.setVisibility(View.VISIBLE);
        // previewText is made visible too. 200 ms later both views go
        // GONE. Each click posts its own hide and none is cancelled, so quick repeats hide at the
        // earliest deadline.
        ViewUtils.withVisibility(previewText, View.VISIBLE).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                previewImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
