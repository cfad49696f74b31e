/*
 * Drives the fancy text screen from the main activity. It opens the screen, types into its field,
 * switches to the decorative tab, clears the field, and taps a row to open the copy and share
 * dialog. Rows are read through a helper that inflates a fresh row for each position, so each
 * check sees the adapter's current text and not a recycled view.
 */
package app.keyboard.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.feedback.FontStyles;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FancyTextFragmentTest {

    @Test
    public void typedTextShowsInEveryStyleAndARowCopiesAndShares() {
        Activity activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        // The button swaps in the fragment, and idle runs the pending transaction on the main
        // looper before the list is looked up.
        activity.findViewById(R.id.btn_fancytext).performClick();
        ImeHarness.idle();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(FontStyles.styleNames.length, list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.textView)).setText("Hi 5");
        // For "Hi 5", row 0's style gives bold lowercase letters and keeps the space and the digit
        // as typed; row 7 maps the same letters to double-struck ones.
        assertEquals("𝐡𝐢 5", text(list, 0));
        assertEquals("𝕙𝕚 5", text(list, 7));
        // The second tab puts decorative frames around the unchanged text and shows that tab's
        // pressed indicator.
        activity.findViewById(R.id.ll_tab_two).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_decorativepress).getVisibility());
        assertEquals("★彡 Hi 5 彡★", text(list, 0));
        // With the field empty, the rows fall back to a sample text, shown here inside row 1's
        // frame.
        activity.findViewById(R.id.clear).performClick();
        assertEquals("꧁ font theme ꧂", text(list, 1));

        View row = list.getAdapter().getView(1, null, list);
        // Clicking row 1 opens a dialog for that row's text. Share wraps its intent in a chooser
        // and leaves the dialog open, while copy puts the text on the clipboard and closes the
        // dialog.
        list.performItemClick(row, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_share_dialog).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("꧁ font theme ꧂", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_copy_dialog).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("꧁ font theme ꧂", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Inflates the row for the position with no convert view and returns the text of its text
     * view.
     */
    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textView)).getText().toString();
    }
}
