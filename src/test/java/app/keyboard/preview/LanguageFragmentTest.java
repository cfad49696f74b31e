/*
 * Covers the language picker from the main activity's language button through to the keyboard
 * service. It checks which rows are checked, the JSON array of checked entries saved under
 * SelectedLanguages, the last checked index saved under CurrLang, and that unchecking every row
 * still leaves the last one checked. It also checks that a restarted keyboard loads the chosen
 * layout and lists only the chosen languages in its panel.
 */
package app.keyboard.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.KeyboardViewTest;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {

    @Test
    public void checkedLanguagesAreSavedAtLeastOneStaysAndTheKeyboardListsThem() {
        // Starts from an empty selection, so the fragment writes its default of the three English
        // layouts.
        KeyboardState.selectedLanguages.clear();
        Activity activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_language).performClick();
        ImeHarness.idle();
        LanguageFragment fragment = (LanguageFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The same fragment's view made again lists each language once.
        activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        ListView list = fragment.languageList;
        assertEquals(46, list.getAdapter().getCount());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each entry is name.index, and the index is the row position, so row 3 is saved as
        // Arabic.3.
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]", prefs.getString("SelectedLanguages", ""));

        tap(list, 3);
        assertTrue(row(list, 3).isChecked());
        // Checking row 3 adds it to the end of the array and also makes it the current language.
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\",\"Arabic.3\"]", prefs.getString("SelectedLanguages", ""));
        assertEquals(3, prefs.getInt("CurrLang", 0));
        // Tapping rows 0 to 3 unchecks the three English rows and then tries to uncheck Arabic,
        // which stays checked because it is the only one left.
        for (int position : new int[]{0, 1, 2, 3}) {
            tap(list, position);
        }
        assertTrue(row(list, 3).isChecked());
        assertEquals("[\"Arabic.3\"]", prefs.getString("SelectedLanguages", ""));

        // A new keyboard process loads the language chosen last and lists the chosen ones in its panel.
        ImeHarness.restart();
        // Building the harness starts the service, which reads the saved language back into
        // KeyboardState.
        ImeHarness keyboard = new ImeHarness();
        // Layouts are compared by their key codes, with the expected codes built from the Arabic
        // layout XML.
        assertEquals(KeyboardViewTest.codes(new Keyboard(activity, R.xml.arabic_default_querty7)),
                KeyboardViewTest.codes(SimpleIME.keyboardView.getKeyboard()));
        assertEquals("Arabic", KeyboardState.selectedLanguageName);
        // Opening the options menu and pressing its language button shows the bottom panel listing
        // the chosen languages.
        keyboard.ime.menuToggleListener.onClick(null);
        keyboard.ime.customMenuLayout.findViewById(R.id.btnLanguage).performClick();
        assertEquals(View.VISIBLE, keyboard.ime.bottomLayout.getVisibility());
        ListAdapter panel = keyboard.ime.keyboardLanguageList.getAdapter();
        // getItem is typed Object, so Arrays.asList wraps it as a single element; the panel's only
        // row must therefore equal the string Arabic.3.
        assertEquals(Arrays.asList("Arabic.3"), Arrays.asList(panel.getItem(0)));
        assertEquals(1, panel.getCount());
    }

    /**
     * Clicks the name text of a freshly inflated row; that row's handler toggles its checkbox and
     * saves the set.
     */
    private static void tap(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.tvNameForLangItem).performClick();
    }

    /**
     * Inflates a fresh row, so the checkbox shows the adapter's saved state and not that of an
     * earlier view.
     */
    private static CheckBox row(ListView list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        return view.findViewById(R.id.cbSelLangForLanInflater);
    }
}
