package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.KeyboardViewTest.codes;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.widget.ListView;

import app.keyboard.adapter.LanguageAdapter2;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.MyKeyboardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        ImeHarness.restart();
    }

    @Test
    public void settingsSurviveARestartThroughTheLoader() {
        KeyboardState.selectedLanguages.addAll(Arrays.asList("English.0", "Greek.15"));
        KeyboardState.languageIndex = 15;
        KeyboardState.selectedLanguage = 1;
        KeyboardState.saveLanguages(context);
        KeyboardState.loadTheme(context, 9);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("layout", 3)
                .putInt("keyboardHeight", 500).putInt("progressDefault", 40)
                .putStringSet("templates", new HashSet<>(List.of("See you")))
                .putBoolean("isAutoSpellEnable", false).putBoolean("soundEnable", true).putBoolean("vibEnable", true)
                .putBoolean("prevEnable", false).putBoolean("suggestionEnable", false).putBoolean("capsEnable", false).commit();

        ImeHarness.restart();
        KeyboardState.loadKeyboardState(context);
        assertEquals(List.of("English.0", "Greek.15"), KeyboardState.selectedLanguages);
        assertEquals(15, KeyboardState.languageIndex);
        assertEquals(1, KeyboardState.selectedLanguage);
        assertEquals("Greek", KeyboardState.selectedLanguageName);
        assertEquals(9, KeyboardState.themeIndex);
        assertEquals(3, KeyboardState.layoutType);
        assertEquals(500, KeyboardState.portraitKeyboardHeight);
        assertEquals(40, KeyboardState.savedProgress);
        assertEquals(List.of("See you"), KeyboardState.templates);
        assertFalse(KeyboardState.spellCheckEnabled || KeyboardState.keyPreviewEnabled
                || KeyboardState.suggestionsEnabled || KeyboardState.autoCapsEnabled);
        assertTrue(KeyboardState.soundEnabled && KeyboardState.vibrationEnabled);
    }

    @Test
    public void aLanguageChosenOnTheLanguageScreenIsTheOneTheKeyboardLoads() {
        // The language screen's list, as LanguageFragment fills it (its first five names).
        LanguageAdapter2 screen = new LanguageAdapter2(context,
                new ArrayList<>(List.of("English", "English(AZERTY)", "English(QWERTZ)", "Arabic", "Bulgarian")));
        screen.getView(4, null, new ListView(context)).findViewById(R.id.tvNameForLangItem).performClick();

        ImeHarness.restart();
        ImeHarness h = new ImeHarness();
        Keyboard shown = ((MyKeyboardView) h.inputView.findViewById(R.id.keyboard)).getKeyboard();
        assertEquals(codes(new Keyboard(context, R.xml.bulgarian_default_querty4)), codes(shown));
        assertEquals("Bulgarian", KeyboardState.selectedLanguageName);
    }
}
