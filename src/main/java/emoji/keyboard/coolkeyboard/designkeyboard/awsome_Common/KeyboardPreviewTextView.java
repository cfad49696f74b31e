package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class KeyboardPreviewTextView extends TextView {
    public KeyboardPreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bold is applied on top of the asset font. The font is loaded again for every view
        // created.
        setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/HELVETICANEUECE-ROMAN.OTF"), Typeface.BOLD);
    }
}
