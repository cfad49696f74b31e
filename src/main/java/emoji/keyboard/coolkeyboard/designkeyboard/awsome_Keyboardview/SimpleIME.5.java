/*
 * Holds the state of an input method service: parallel tables of keyboard layout XML resources and
 * key drawables, plus flags and lists for emoji display, suggestions and the selected layout. The
 * class registers for keyboard view key actions, speech recognition callbacks, spell checker
 * session results and KeyboardActionHandler, so all of these callbacks can read and change the
 * same public fields. The three layout tables list the same 46 resources in the same order, so an
 * index chosen in one selects the same layout in the others. currentLayoutIndex is the shared
 * cursor into them and starts at the first entry.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;
import android.widget.GridView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import app.feedback.KeyboardActionHandler;
import java.util.ArrayList;

/**
 * Suppresses only the NewApi and WrongConstant lint checks for the whole class; it has no effect
 * at run time, so calls to newer platform APIs still run or fail according to the device's API
 * level.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, RecognitionListener,KeyboardActionHandler
        , SpellCheckerSession.SpellCheckerSessionListener {


    // Keyboard layout XML resources in selection order, 46 entries at indices 0 to 45. Position in
    // this array, not the number at the end of a resource name, is what an index means: index 3
    // yields arabic_default_querty7 and index 45 yields chai3_default_querty44. A layout added
    // here must go at the same position in layoutResIdsAlt and layoutResIdsBackup, or the same
    // index would pick different layouts in each table.
    public int[] layoutResIds = new int[]{
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44,


    };

    // Twenty-one entries, valid indices 0 to 20, and every entry is the same custom_key drawable,
    // so any valid index yields the same icon. The array is shorter than the 46-entry layout
    // tables, so an index above 20, such as a currentLayoutIndex of 21, throws
    // ArrayIndexOutOfBoundsException if it is used here.
    public int[] keyIconIds = new int[]{
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
    };

    // Starts false and is public, so any code holding the service can set it.
    public boolean isPredicting2 = false;

    // Starts false; as a public field it guarantees nothing beyond what the code that sets and
    // clears it enforces.
    public boolean isLayoutChanged = false;

    // Null until a grid is assigned, and nothing here creates the view, so code that touches it
    // must check for null first.
    public GridView allEmojiGrid = null;

    // Same shape as keyIconIds: 21 copies of custom_key at indices 0 to 20, so the same range
    // limit applies when indexing with a layout index.
    public int[] keyBackgroundIds = new int[]{
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
    };

    // Null rather than empty until a list is assigned, so readers must separate having no list yet
    // from having an empty one before iterating.
    public ArrayList<String> suggestions = null;

    // Unlike suggestions, created empty at construction, so it can be iterated or added to without
    // a null check.
    public ArrayList<String> emojiList = new ArrayList<>();

    // Starts false, so the emoji display is taken as hidden until some code sets it.
    public boolean isEmojiShown = false;

    // Shared cursor into the layout tables; the initial 0 selects eng_default_querty0. Valid
    // values are 0 to 45 for the layout arrays but only 0 to 20 for keyIconIds and
    // keyBackgroundIds.
    public int currentLayoutIndex = 0;

    // The same 46 resources in the same order as layoutResIds, so any index valid there gives the
    // identical resource here; both must be kept in step when editing.
    public int[] layoutResIdsAlt = new int[]{
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44,
    };

    // A third copy in the same order; because it is a separate array object, values written into
    // layoutResIds or layoutResIdsAlt leave these entries unchanged.
    public int[] layoutResIdsBackup = new int[]{
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44,
    };

}
