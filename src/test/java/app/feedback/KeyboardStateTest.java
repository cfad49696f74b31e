/*
 * Checks that KeyboardState.loadKeyboardState reads the saved progress, the template set and the
 * spell-check switch back from the default shared preferences, as a new keyboard process does
 * after ImeHarness.restart has reset the shared state.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.preference.PreferenceManager;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;

import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after the test, so static KeyboardState values loaded here don't carry
     * into later tests in the same JVM, and values left by earlier tests can't hide a failed load.
     */
    @Before
    @After
    public void freshStart() {
        ImeHarness.restart();
    }

    // The loader's keys that the other tests don't read back through a screen and the keyboard
    // (languages, theme, layout, height and the settings switches do).
    @Test
    public void settingsSurviveARestartThroughTheLoader() {
        // Each value differs from what restart leaves (progress 25, spell check on, no templates),
        // so each assertion below passes only if the loader really read that key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("progressDefault", 40)
                .putStringSet("templates", new HashSet<>(List.of("See you"))).putBoolean("isAutoSpellEnable", false).commit();
        KeyboardState.loadKeyboardState(context);
        assertEquals(40, KeyboardState.savedProgress);
        assertEquals(List.of("See you"), KeyboardState.templates);
        assertFalse(KeyboardState.spellCheckEnabled);
    }
}
