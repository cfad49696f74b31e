/*
 * A plain TextView that keeps its context in a field. It offers only the constructor used when
 * inflating from XML with attributes.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class awsome_EmojiTextViewGreen extends TextView {
    public Context context;

    public awsome_EmojiTextViewGreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }
}
