/*
 * Checks the settings screen. Tapping the label of each of five switch rows flips its checkbox,
 * saves the new value under its preference key and updates the matching KeyboardState flag, and a
 * keyboard service started afterwards reads the saved values back. A second test checks that the
 * height row starts the keyboard height activity.
 */
package app.keyboard.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_KeyboardHeightActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void togglesSaveTheirSettingAndTheKeyboardFollows() {
        Activity activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_setting).performClick();
        ImeHarness.idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each pair is a tappable label and its checkbox, in the same order as the preference keys
        // below and the KeyboardState flags read at the end.
        int[][] rows = {
                {R.id.tvSuggetionKeyPressForSetting, R.id.cbSuggetionKeyPressForSetting},
                {R.id.tvSoundKeyPressForSetting, R.id.cbSoundKeyPressForSetting},
                {R.id.tvVibrateKeyPressForSetting, R.id.cbVibrateKeyPressForSetting},
                {R.id.tvPopupKeyPressForSetting, R.id.cbPopupKeyPressForSetting},
                {R.id.tvAutoCapitalizationForSetting, R.id.cbAutoCapitalizationForSetting}};
        String[] keys = {"suggestionEnable", "soundEnable", "vibEnable", "prevEnable", "capsEnable"};
        // The starting state is recorded rather than assumed, so the test holds for whatever
        // defaults fresh preferences give.
        boolean[] was = new boolean[rows.length];
        for (int i = 0; i < rows.length; i++) {
            CheckBox box = activity.findViewById(rows[i][1]);
            was[i] = box.isChecked();
            activity.findViewById(rows[i][0]).performClick();
            assertEquals(!was[i], box.isChecked());
            // The read uses the old value as its default, so this check fails if the key was never
            // written.
            assertEquals(!was[i], prefs.getBoolean(keys[i], was[i]));
        }
        // Only suggestions and vibration are checked against the live flags here; all five are
        // checked after the reload below.
        assertEquals(!was[0], KeyboardState.suggestionsEnabled);
        assertEquals(!was[2], KeyboardState.vibrationEnabled);
        // a keyboard started later reads them back
        KeyboardState.suggestionsEnabled = was[0];
        KeyboardState.soundEnabled = was[1];
        KeyboardState.vibrationEnabled = was[2];
        KeyboardState.keyPreviewEnabled = was[3];
        KeyboardState.autoCapsEnabled = was[4];
        new ImeHarness();
        boolean[] keyboard = {KeyboardState.suggestionsEnabled, KeyboardState.soundEnabled, KeyboardState.vibrationEnabled,
                KeyboardState.keyPreviewEnabled, KeyboardState.autoCapsEnabled};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(!was[i], keyboard[i]);
        }
    }

    @Test
    public void keyboardHeightRowOpensTheHeightScreen() {
        Activity activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_setting).performClick();
        ImeHarness.idle();
        // This row starts an activity instead of swapping a fragment, so the next started intent
        // must name the height screen.
        activity.findViewById(R.id.goKeyboardHeight).performClick();
        assertEquals(awsome_KeyboardHeightActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
