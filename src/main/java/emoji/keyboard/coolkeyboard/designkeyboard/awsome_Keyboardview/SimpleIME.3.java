/*
 * Holds, for an input method service, parallel tables of keyboard layout XML resource IDs, one
 * table per key state, each listing the same 46 layouts in the same language order from English
 * through the three chai entries. The tables line up by position, so index 3 means the Arabic
 * layout in every table, and index 45 is the last valid entry in each. The trailing number in a
 * resource name is not its position: index 3 holds the querty7 resource. Adding, removing or
 * reordering a layout means editing every table the same way, or an index will pick a different
 * language's layout from one table than from another.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;

import app.feedback.KeyboardActionHandler;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

/**
 * The suppressed lint checks cover the whole class, so calls above the minimum API level and
 * constants outside lint's expected sets pass without warnings anywhere in it. As an
 * InputMethodService, the class receives key events from a KeyboardView, speech recognition
 * callbacks, spell checker session results and KeyboardActionHandler callbacks. The layout tables
 * are public, non-final instance fields, so any code holding the service can replace a whole array
 * or overwrite a single entry, and each service instance carries its own copy of the tables.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler,
        SpellCheckerSession.SpellCheckerSessionListener {


    // Keyboard layout XML resources, one per language, with caps lock on.
    public int[] capsOnLayouts = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2,

            R.xml.capson_arabic_default_querty7,

            R.xml.capson_bulgarian_default_querty4,

            R.xml.capson_catalan_default_querty12,

            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43,

            R.xml.capson_french_default_querty16,

            R.xml.capson_finnish_default_querty29,

            R.xml.capson_georgian_default_querty10,

            R.xml.capson_german_default_querty14,

            R.xml.capson_greek_default_querty3,

            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,

            R.xml.capson_hun_default_querty21,

            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,

            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,


            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,

            R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26,

            R.xml.capson_roman_default_querty27,

            R.xml.capson_russian_default_querty5,

            R.xml.capson_serbian_default_querty33,

            R.xml.capson_spanish_default_querty15,

            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    // Keyboard layout XML resources, one per language, in the caps state.
    public int[] capsLayouts = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,

            R.xml.caps_arabic_default_querty7,

            R.xml.caps_bulgarian_default_querty4,

            R.xml.caps_catalan_default_querty12,

            R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43,

            R.xml.caps_french_default_querty16,

            R.xml.caps_finnish_default_querty29,

            R.xml.caps_georgian_default_querty10,

            R.xml.caps_german_default_querty14,

            R.xml.caps_greek_default_querty3,

            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,

            R.xml.caps_hun_default_querty21,

            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,

            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,


            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,

            R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26,

            R.xml.caps_roman_default_querty27,

            R.xml.caps_russian_default_querty5,

            R.xml.caps_serbian_default_querty33,

            R.xml.caps_spanish_default_querty15,

            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};

    // Has the same 46 entries in the same order as capsLayouts, so at present each index resolves
    // to exactly the resource that capsLayouts gives. For example, index 4 is
    // caps_bulgarian_default_querty4 in both. Because the arrays are separate objects, writing a
    // new resource ID into one entry here leaves capsLayouts unchanged. The position rule still
    // holds: a layout placed here at a given index must be for the language found at that index in
    // capsOnLayouts and capsLayouts.
    public int[] capsLayoutsSecond = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,

            R.xml.caps_arabic_default_querty7,

            R.xml.caps_bulgarian_default_querty4,

            R.xml.caps_catalan_default_querty12,

            R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43,

            R.xml.caps_french_default_querty16,

            R.xml.caps_finnish_default_querty29,

            R.xml.caps_georgian_default_querty10,

            R.xml.caps_german_default_querty14,

            R.xml.caps_greek_default_querty3,

            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,

            R.xml.caps_hun_default_querty21,

            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,

            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,


            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,

            R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26,

            R.xml.caps_roman_default_querty27,

            R.xml.caps_russian_default_querty5,

            R.xml.caps_serbian_default_querty33,

            R.xml.caps_spanish_default_querty15,

            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};

    // Is a third copy with the same 46 caps resources in the same order as capsLayouts and
    // capsLayoutsSecond, so a lookup at any index from 0 to 45 currently returns the same ID from
    // all three. For example, index 11 gives caps_french_default_querty16 in each. Any change to
    // this array's length or order must be repeated in the other tables, or lookups by a shared
    // index go out of step.
    public int[] capsLayoutsThird = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,

            R.xml.caps_arabic_default_querty7,

            R.xml.caps_bulgarian_default_querty4,

            R.xml.caps_catalan_default_querty12,

            R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43,

            R.xml.caps_french_default_querty16,

            R.xml.caps_finnish_default_querty29,

            R.xml.caps_georgian_default_querty10,

            R.xml.caps_german_default_querty14,

            R.xml.caps_greek_default_querty3,

            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,

            R.xml.caps_hun_default_querty21,

            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,

            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,


            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,

            R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26,

            R.xml.caps_roman_default_querty27,

            R.xml.caps_russian_default_querty5,

            R.xml.caps_serbian_default_querty33,

            R.xml.caps_spanish_default_querty15,

            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};

}
