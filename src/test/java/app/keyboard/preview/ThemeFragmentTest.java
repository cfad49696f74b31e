/*
 * Exercises the theme grid, which the main activity shows first. It checks the asset thumbnails,
 * the tick on the selected theme, and the preview dialog whose keys flash a popup when pressed. It
 * then checks that closing the preview saves nothing, and that applying saves theme_no, moves the
 * tick and sets the theme a new keyboard service starts with.
 */
package app.keyboard.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {

    @Test
    public void tappedThemePreviewsFlashesKeysAndAppliesToTheKeyboard() throws Exception {
        // Both static indexes are reset, so theme 0 has the tick whatever an earlier test left.
        KeyboardState.themeIndex = 0;
        KeyboardState.selectedThemePosition = 0;
        awsome_MainActivityWithFragment activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        ImeHarness.idle();
        ThemeFragment fragment = (ThemeFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        GridView grid = fragment.themeGrid;
        assertEquals(21, grid.getAdapter().getCount());
        // Positions count from 0 and file names from 1, so position 3 maps to theme04.png.
        assertEquals("assets://themes/theme04.png", grid.getAdapter().getItem(3));
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageviewselect).getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(3, null, grid).findViewById(R.id.imageviewselect).getVisibility());

        // Tapping position 3 opens a preview dialog instead of applying the theme.
        grid.performItemClick(null, 3, 3);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        LinearLayout rows = preview.findViewById(R.id.preview_keys);
        // Takes child 8 of the third row of preview keys and presses it.
        View lastKey = ((LinearLayout) rows.getChildAt(2)).getChildAt(8);
        lastKey.performClick();
        assertEquals(View.VISIBLE, lastKey.findViewById(R.id.preview_popup).getVisibility());
        assertEquals(View.VISIBLE, lastKey.findViewById(R.id.preview_text).getVisibility());
        // Moving the main looper's clock on by 200 ms runs the delayed hide of that key's popup
        // and label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, lastKey.findViewById(R.id.preview_popup).getVisibility());
        assertEquals(View.GONE, lastKey.findViewById(R.id.preview_text).getVisibility());

        preview.findViewById(R.id.btn_close_theme).performClick();
        assertFalse(preview.isShowing());
        // Closing the preview saves nothing, so theme_no still reads the default 0.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_no", 0));

        grid.performItemClick(null, 3, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_theme).performClick();
        // Applying finishes asynchronously and ends with a toast, so this loop idles the looper
        // and sleeps 10 ms per round, up to 200 rounds, until the toast appears.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ImeHarness.idle();
        }
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_no", 0));
        assertEquals(View.VISIBLE, grid.getAdapter().getView(3, null, grid).findViewById(R.id.imageviewselect).getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageviewselect).getVisibility());
        // A fresh service reads the saved theme number into its themeIndex.
        assertEquals(3, new ImeHarness().ime.themeIndex);
    }
}
