/*
 * Drives the keyboard-height screen's seek bar through a series of positions and checks that each
 * release sets the static portrait keyboard height in KeyboardState to the activity's thirdHeight
 * plus a dp offset. It also checks that the height is copied into the preview and into the default
 * preferences, that a new keyboard reads the saved height back through KeyboardState.init, and
 * that reset returns to thirdHeight.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightActivityTest {

    @Test
    public void bandSetsSavedHeightThatTheKeyboardUsesAndResetRestoresDefault() {
        // The height is a static field that outlives earlier tests in the same JVM, so it is
        // cleared here and the value checked after setup can only have been written by the
        // activity.
        KeyboardState.portraitKeyboardHeight = -1;
        awsome_KeyboardHeightActivity activity = Robolectric.buildActivity(awsome_KeyboardHeightActivity.class).setup().get();
        int third = activity.thirdHeight;
        assertEquals(third, KeyboardState.portraitKeyboardHeight);
        // A fresh install opens the bar at position 25.
        assertEquals(25, activity.heightSeekBar.getProgress());

        SeekBar bar = activity.findViewById(R.id.seekBarHeight);
        // The height is applied when the user lets go of the bar, so each step calls
        // onStopTrackingTouch by hand after setProgress.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Pairs of bar position and expected extra dp: 20 gives -20, 21 and 40 give nothing, and
        // 60, 80 and 100 give 60, 110 and 160. For example, position 60 expects thirdHeight plus
        // dpToPixels(60). The last pair, 70 with 110, is the value left saved.
        int[] progress = {20, 21, 40, 60, 80, 100, 70};
        int[] extraDp = {-20, 0, 0, 60, 110, 160, 110};
        for (int i = 0; i < progress.length; i++) {
            bar.setProgress(progress[i]);
            listener.onStopTrackingTouch(bar);
            assertEquals("progress " + progress[i], third + KeyboardState.dpToPixels(activity, extraDp[i]),
                    KeyboardState.portraitKeyboardHeight);
        }
        int chosen = KeyboardState.portraitKeyboardHeight;
        assertEquals(chosen, activity.keyboardPreview.getLayoutParams().height);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(chosen, prefs.getInt("keyboardHeight", 0));
        // progressDefault holds the raw bar position, 70 from the last loop step, and not the
        // pixel height.
        assertEquals(70, prefs.getInt("progressDefault", 0));

        // A new keyboard process reads the saved height back.
        KeyboardState.portraitKeyboardHeight = -1;
        KeyboardState.init(RuntimeEnvironment.getApplication());
        // The keyboardHeight of a newly built service equals the saved height, so the service
        // takes its height from the state loaded by init.
        assertEquals(chosen, new ImeHarness().ime.keyboardHeight);

        // Reset writes thirdHeight back and stores bar position 40, a position the table above
        // maps to no extra height.
        activity.findViewById(R.id.btn_resetkeyboard).performClick();
        assertEquals(third, KeyboardState.portraitKeyboardHeight);
        assertEquals(third, prefs.getInt("keyboardHeight", 0));
        assertEquals(40, prefs.getInt("progressDefault", 0));
        // Reopened, the bar stands where the reset put it.
        assertEquals(40, Robolectric.buildActivity(awsome_KeyboardHeightActivity.class).setup().get()
                .heightSeekBar.getProgress());
    }
}
