/*
 * Checks that the keyboard view loads the keyboard XML, theme and key height saved in shared
 * preferences, and that every layout and keyboard resource loads. It also checks that the
 * layout-family, number, symbol and language controls switch keyboards, and that the language
 * panel lists the saved choices. Keyboards are compared through codes, which reduces each one to
 * the first code of every key; key heights are compared through keyHeight, which restates
 * ScaledKeyboard's formula. Each test starts from ImeHarness.restart and reads the shown keyboard
 * from the static SimpleIME.keyboardView.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.feedback.KeyboardState;
import app.keyboard.listeners.ScaledKeyboard;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        ImeHarness.restart();
        // No user background image: decoding the missing file gives nothing, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** The key codes of a keyboard, row by row: two keyboards with the same codes come from the same XML. */
    public static String codes(Keyboard keyboard) {
        // Only the first code of each key is kept, each followed by a space: keys with codes 113
        // and 119 give "113 119 ". Labels, sizes and icons play no part.
        StringBuilder codes = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) codes.append(key.codes[0]).append(' ');
        return codes.toString();
    }

    String codes(int xml) {
        return codes(new Keyboard(context, xml));
    }

    /** ScaledKeyboard's key height for a keyboard height: a quarter, less two thirds of an eleventh of it. */
    static int keyHeight(int keyboardHeight) {
        // Integer division throughout, with the one double step truncated: for 400 the quarter is
        // 100, 100 / 11 is 9, 9 / 1.5 is 6.0, so keys are 94 high; for 600 they are 150 - 8 = 142.
        int quarter = keyboardHeight / 4;
        return quarter - (int) (quarter / 11 / 1.5);
    }

    @Test
    public void drawsTheSavedThemeAndLanguageWithKeysOfTheSavedOrDefaultHeight() {
        View first = new ImeHarness().inputView;
        Keyboard english = ((MyKeyboardView) first.findViewById(R.id.keyboard)).getKeyboard();
        assertEquals(codes(R.xml.eng_default_querty0), codes(english));
        // With no saved height the keyboard takes a third of the screen height, and its first key
        // is keyHeight of that third.
        int screenThird = context.getResources().getDisplayMetrics().heightPixels / 3;
        assertEquals(keyHeight(screenThird), english.getKeys().get(0).height);

        // Theme 7, language 4, layout 1 and a height of 400 are saved before a second harness is
        // built, so its input view shows theme 7's background, the Bulgarian three-key XML and
        // 400-pixel rows.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("theme_no", 7).putInt("CurrLang", 4).putInt("layout", 1).putInt("keyboardHeight", 400).commit();
        View root = new ImeHarness().inputView;
        View theme7 = LayoutInflater.from(context).inflate(R.layout.mykeyboard7, null);
        assertEquals(((ColorDrawable) theme7.getBackground()).getColor(), ((ColorDrawable) root.getBackground()).getColor());
        MyKeyboardView view = root.findViewById(R.id.keyboard);
        Keyboard bulgarian = view.getKeyboard();
        assertEquals(codes(R.xml.bulgarian_default_querty3key4), codes(bulgarian));
        assertEquals(400, bulgarian.getHeight());
        for (Keyboard.Key key : bulgarian.getKeys()) assertEquals(keyHeight(400), key.height);

        // Drawing onto a bitmap canvas lets the Robolectric shadow record what was drawn: the
        // theme's key and delete drawables by resource name, and the first key's label as the
        // first text drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        String drawn = shadowOf(canvas).getDescription();
        assertTrue(drawn.contains("drawable/key_unpresed7") && drawn.contains("drawable/side_key_delete_7"));
        assertEquals(bulgarian.getKeys().get(0).label.toString(), shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void eachLayoutInflatesAndEachKeyboardLoadsWithScaledKeys() throws Exception {
        ViewGroup parent = new FrameLayout(context);
        // Every field of R.layout is inflated with a FrameLayout parent but not attached to it;
        // the field name is the failure message.
        for (Field layout : R.layout.class.getFields()) {
            assertTrue(layout.getName(), LayoutInflater.from(context).inflate(layout.getInt(null), parent, false) != null);
        }
        for (Field xml : R.xml.class.getFields()) {
            // R.xml.method is skipped; every other XML resource must load as a keyboard with more
            // than three keys, each 142 high for a 600-pixel keyboard in mode 1.
            if (xml.getName().equals("method")) continue;
            ScaledKeyboard keyboard = new ScaledKeyboard(context, xml.getInt(null), 600, 1);
            assertTrue(xml.getName(), keyboard.getKeys().size() > 3);
            for (Keyboard.Key key : keyboard.getKeys()) assertEquals(xml.getName(), keyHeight(600), key.height);
        }
        // Mode 0 gives a quarter too, to every language but three.
        KeyboardState.languageIndex = 0;
        assertEquals(keyHeight(600), new ScaledKeyboard(context, R.xml.eng_default_querty0, 600, 0).getKeys().get(0).height);
    }

    @Test
    public void eachLayoutFamilyHasItsNumberPageAndComesBack() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("capsEnable", false).commit();
        ImeHarness h = new ImeHarness();
        SimpleIME ime = h.ime;
        int[][] families = { // letters, number page; an empty field starts family 0 with a capital
                {R.xml.caps_eng_default_querty0, R.xml.numeric_querty},
                {R.xml.eng_default_querty3key0, R.xml.num_querty},
                {R.xml.eng_default_querty0, R.xml.layout3_numeric_querty},
                {R.xml.eng_default_querty0, R.xml.right_numeric_querty},
                {R.xml.eng_default_querty0, R.xml.left_numeric_querty}};
        // For each family, open the theme menu's layout grid and click the item at that position,
        // built fresh from the adapter, whose click listener does the switching. Then check the
        // saved "layout" value and the letters, go to the number page and come back. Family 1 uses
        // its own pair of codes, -6002 and -2831; the others use -6003 and -2830.
        for (int family = 0; family < 5; family++) {
            ime.rootView.findViewById(R.id.btnTheme).performClick();
            ime.customMenuLayout.findViewById(R.id.btnLayout).performClick();
            GridView grid = (GridView) ((ViewGroup) ime.customMenuLayout.getChildAt(0)).getChildAt(0);
            grid.getAdapter().getView(family, null, grid).findViewById(R.id.btnItemForCustomGrid).performClick();
            assertEquals(family, PreferenceManager.getDefaultSharedPreferences(context).getInt("layout", -1));
            assertEquals("family " + family, codes(families[family][0]), codes(SimpleIME.keyboardView.getKeyboard()));
            h.press(family == 1 ? -6002 : -6003);
            assertEquals("family " + family, codes(families[family][1]), codes(SimpleIME.keyboardView.getKeyboard()));
            h.press(family == 1 ? -2831 : -2830);
            assertEquals("family " + family, codes(families[family][0]), codes(SimpleIME.keyboardView.getKeyboard()));
        }
        // Starting from family 4's letters, -6003 then -978901 reach the first symbol page,
        // -978902 the second, and -2831 returns to the plain English letters.
        h.press(-6003, -978901);
        assertEquals(codes(R.xml.sym_querty), codes(SimpleIME.keyboardView.getKeyboard()));
        h.press(-978902);
        assertEquals(codes(R.xml.sym_querty1), codes(SimpleIME.keyboardView.getKeyboard()));
        h.press(-2831);
        assertEquals(codes(R.xml.eng_default_querty0), codes(SimpleIME.keyboardView.getKeyboard()));

        KeyboardState.autoCapsEnabled = true;
        // With auto-capitals on, the two layout buttons load the capital letters of the three-key
        // and default layouts, and the default one saves "layout" 0.
        ime.rootView.findViewById(R.id.setKeyboardLay2Btn).performClick();
        assertEquals(codes(R.xml.caps_eng_default_querty3key0), codes(SimpleIME.keyboardView.getKeyboard()));
        ime.rootView.findViewById(R.id.setKeyboardLay1Btn).performClick();
        assertEquals(codes(R.xml.caps_eng_default_querty0), codes(SimpleIME.keyboardView.getKeyboard()));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("layout", -1));
        // Georgian has no three-key layout of its own: that family shows its letters, shifted.
        KeyboardState.languageIndex = 13;
        ime.rootView.findViewById(R.id.btnTheme).performClick();
        ime.customMenuLayout.findViewById(R.id.btnLayout).performClick();
        GridView grid = (GridView) ((ViewGroup) ime.customMenuLayout.getChildAt(0)).getChildAt(0);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.btnItemForCustomGrid).performClick();
        assertEquals(codes(R.xml.caps_georgian_default_querty10), codes(SimpleIME.keyboardView.getKeyboard()));
    }

    @Test
    public void languagePanelListsTheChosenLanguagesAndLoadsThePickedOne() {
        // Each saved entry is a name and a language number joined by a dot. Picking the entry at
        // position 1, "Bulgarian.4", saves 4 as CurrLang and its position 1 as SelectLang, and
        // loads the Bulgarian letters.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", "[\"English.0\",\"Bulgarian.4\",\"Hindi.17\"]").commit();
        ImeHarness h = new ImeHarness();
        h.ime.rootView.findViewById(R.id.btn_language).performClick();
        // Opening the panel shows bottomLayout; picking a language hides it again.
        assertEquals(View.VISIBLE, h.ime.bottomLayout.getVisibility());
        ListView list = h.ime.rootView.findViewById(R.id.keyboardlang);
        assertEquals(3, list.getAdapter().getCount());
        TextView bulgarian = list.getAdapter().getView(1, null, list).findViewById(R.id.tvLangForKeypadLangItem);
        assertEquals("Bulgarian", bulgarian.getText().toString());
        bulgarian.performClick();
        assertEquals(View.GONE, h.ime.bottomLayout.getVisibility());
        assertEquals(codes(R.xml.caps_bulgarian_default_querty4), codes(SimpleIME.keyboardView.getKeyboard()));
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(context).getInt("CurrLang", -1));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("SelectLang", -1));
        // Without auto-caps no shift key is sent: the pick itself loads the language's letters
        // (capitals, the field being empty).
        KeyboardState.autoCapsEnabled = false;
        h.ime.rootView.findViewById(R.id.btn_language).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvLangForKeypadLangItem).performClick();
        assertEquals(codes(R.xml.caps_eng_default_querty0), codes(SimpleIME.keyboardView.getKeyboard()));
        // Hindi has no second layout: its button hides, and shows again for English.
        View layout2 = h.ime.rootView.findViewById(R.id.setKeyboardLay2Btn);
        // Hindi is picked and the panel reopened to read the button, then English is picked and
        // the panel reopened again; list and layout2 are looked up once, so each check sees the
        // same views.
        h.ime.rootView.findViewById(R.id.btn_language).performClick();
        list.getAdapter().getView(2, null, list).findViewById(R.id.tvLangForKeypadLangItem).performClick();
        h.ime.rootView.findViewById(R.id.btn_language).performClick();
        assertEquals(View.GONE, layout2.getVisibility());
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvLangForKeypadLangItem).performClick();
        h.ime.rootView.findViewById(R.id.btn_language).performClick();
        assertEquals(View.VISIBLE, layout2.getVisibility());
    }
}
