/*
 * Builds Android keyboard layouts and swaps them into a shared view for an input method service.
 * KeyboardState.layoutType picks one resource table per keyboard variant, and
 * KeyboardState.languageIndex picks the entry within it. Each of the three loaders first sets the
 * shift flags, then builds a ScaledKeyboard and attaches it to the static keyboardView. It then
 * walks every key, gives special keys an icon chosen by their first key code, and redraws all
 * keys. rebuildKeyboardLayout uses the same tables as loadAltKeyboard but only replaces
 * currentKeyboard.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.textservice.SpellCheckerSession;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.keyboard.listeners.ScaledKeyboard;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * One instance serves as the input method service and as the listener for keyboard actions, speech
 * recognition and spell-checker results, so all of these callbacks share the fields below.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener
        , RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {

    // Static and shared by every instance; it must be assigned before any load method runs,
    // because each one calls setKeyboard and invalidateAllKeys on it directly.
    public static MyKeyboardView keyboardView;
    // Set in the constructor, so it always refers to the most recently constructed instance of
    // this service.
    public static  InputMethodService inputService;

    // Static shift state written by the loaders: loadPrimaryKeyboard sets it true, while
    // loadAltKeyboard and loadSecondaryKeyboard set it false.
    public static boolean isShiftLocked;

    // Orders strings by length from shortest to longest, and breaks ties with String.compareTo, so
    // distinct strings of equal length still get a fixed order.
    public class LengthComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            String string2 = (String) o1;
            String string = (String) o2;
            // Example: "cat" against "horse" gives 3 < 5, so -1 and "cat" comes first; "bat"
            // against "cat" has equal lengths and falls through to compareTo, which is negative. A
            // non-String argument throws ClassCastException, and a null argument throws
            // NullPointerException.
            return (string2.length() > string.length()) ? 1 : ((string2.length() < string.length()) ? -1 : (string2.compareTo(string)));
        }
    }

    // Cleared by loadPrimaryKeyboard; the other loaders shown here leave it unchanged.
    public boolean capsLocked = false;
    public ScaledKeyboard currentKeyboard;
    public Drawable altKeyIcon, spaceIcon, deleteIcon, enterIcon;
    // Passed unchanged as the third ScaledKeyboard constructor argument in every loader.
    public int currentLayoutIndex=0;

    // Holds 46 layout resources, used when layoutType is 4 in loadAltKeyboard and
    // rebuildKeyboardLayout. KeyboardState.languageIndex must then be in 0..45, or the lookup
    // throws ArrayIndexOutOfBoundsException.
    public int[] layoutXmlIds = {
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
            R.xml.chai3_default_querty44
    };

    public StringBuilder composingText2 = new StringBuilder();
    public long lastKeyPressTime = -1;
    public boolean autoShiftActive = false;


    // Five pressed-state drawables, matched by position with the five entries of
    // unpressedThemeIcons.
    public int[] pressedThemeIcons = {
            R.drawable.emoji_presedtheme4,
            R.drawable.flower_presed4,
            R.drawable.bell_presed4,
            R.drawable.car_presed4,
            R.drawable.sign_presed4
    };
    public ArrayList<String> suggestionList3=null;
    public int themeIndex = 0;

    public int[] unpressedThemeIcons = {
            R.drawable.emoji_unpresedtheme4,
            R.drawable.flower_unpresed4,
            R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4,
            R.drawable.sign_unpresed4
    };


    public boolean candidateMode = false;
    public String composingText = "";
    public boolean isPredicting = false;

    // Holds 21 entries that all name the same drawable; customKeyIconsB and customKeyIconsC have
    // the same contents.
    public int[] customKeyIconsA = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
    };

    public int[] customKeyIconsB = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
    };


    public boolean capsLockOn = false;


    public int[] customKeyIconsC = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
    };

    public SpeechRecognizer speechRecognizer = null;

    public boolean autoCorrectEnabled = true;
    public String currentWord = "";
    public boolean isVoiceActive = false;

    // Publishes this instance through the static inputService field as soon as the system
    // constructs the service.
    public SimpleIME() {
        inputService = this;
    }

    // Loads the shifted variant. It sets isShiftLocked to true and clears capsLocked before
    // choosing a layout table.
    public void loadPrimaryKeyboard() {
        isShiftLocked=true;
        capsLocked = false;
        // Only layoutType values 0 to 4 build a new keyboard. For any other value, currentKeyboard
        // keeps its earlier value, the view is not updated, and the key loop below walks that
        // earlier keyboard.
        if(KeyboardState.layoutType==0){
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts3[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==1){
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts3Key[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==2){
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==3) {
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts2[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==4) {
            currentKeyboard = new ScaledKeyboard(this, capsOnLayoutsAlt[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }

        // Only key.codes[0] is examined, and the last matching branch wins. Both -978903 and the
        // Shift code -1 get altKeyIcon, both -2264 and Keyboard.KEYCODE_DELETE (-5) get
        // deleteIcon, 32 (space) gets spaceIcon and -4 gets enterIcon. Keys with any other code
        // keep the icon from their layout.
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                // Formatting an int and parsing it back returns the same int, so keyCode always
                // equals key.codes[0]. A key with an empty codes array would throw
                // ArrayIndexOutOfBoundsException, which this catch does not handle.
                int keyCode = Integer.parseInt(String.valueOf(key.codes[0]));
                if (keyCode == -978903) {
                    key.icon = altKeyIcon;
                } else if (keyCode == -2264) {
                    key.icon = deleteIcon;
                } else if (keyCode == -1) { // -1 Shift
                    // Repeats the true value already set at the top of the method, so a Shift key
                    // leaves the flag unchanged here.
                    isShiftLocked=true;
                    key.icon = altKeyIcon;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == -5) {
                    key.icon = deleteIcon;
                } else if (keyCode == -4) { // Enter
                    key.icon = enterIcon;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Needed because icons were assigned after setKeyboard; without this call the view could
        // draw keys without the new icons.
        keyboardView.invalidateAllKeys();
    }
    // Loads the unshifted variant and clears isShiftLocked; capsLocked is left as it was. It draws
    // from the same tables as rebuildKeyboardLayout, but also attaches the keyboard to the view
    // and sets key icons.
    public final void loadAltKeyboard() {
        isShiftLocked=false;
        if(KeyboardState.layoutType==0){
            currentKeyboard = new ScaledKeyboard(this, layoutResIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==1){
            currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==2){
            currentKeyboard = new ScaledKeyboard(this, layoutResIdsAlt[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==3) {
            currentKeyboard = new ScaledKeyboard(this, layoutResIdsBackup[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==4) {
            currentKeyboard = new ScaledKeyboard(this, layoutXmlIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }

        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int keyCode = Integer.parseInt(String.valueOf(key.codes[0]));
                if (keyCode == -978903) {
                    key.icon = altKeyIcon;
                } else if (keyCode == -2264) {
                    key.icon = deleteIcon;
                } else if (keyCode == -1) { // -1 Shift
                    isShiftLocked=false;
                    key.icon = altKeyIcon;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == -5) {
                    key.icon = deleteIcon;
                } else if (keyCode == -4) { // Enter
                    key.icon = enterIcon;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Runs after the code-based icon loop and before the redraw, so any icons it sets take
        // precedence over the loop's and are visible on the first redraw.
        assignKeyIcons();
        keyboardView.invalidateAllKeys();
    }
    // Loads a third variant from its own set of tables and clears isShiftLocked. Unlike
    // loadAltKeyboard, it does not call assignKeyIcons, so only the code-based icons below are
    // applied.
    public final void loadSecondaryKeyboard() {

        isShiftLocked=false;
        if(KeyboardState.layoutType==0){
            currentKeyboard = new ScaledKeyboard(this, capsLayouts[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==1){
            currentKeyboard = new ScaledKeyboard(this, capsLayouts3Key[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==2){
            currentKeyboard = new ScaledKeyboard(this, capsLayouts2[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==3) {
            currentKeyboard = new ScaledKeyboard(this, capsLayoutsSecond[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }else if (KeyboardState.layoutType==4) {
            currentKeyboard = new ScaledKeyboard(this, capsLayoutsThird[KeyboardState.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        }

        // Applies the same code-to-icon mapping as the other loaders, so a change to one mapping
        // has to be repeated in all three.
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int keyCode = Integer.parseInt(String.valueOf(key.codes[0]));
                if (keyCode == -978903) {
                    key.icon = altKeyIcon;
                } else if (keyCode == -2264) {
                    key.icon = deleteIcon;
                } else if (keyCode == -1) { // -1 Shift
                    isShiftLocked=false;
                    key.icon = altKeyIcon;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == -5) {
                    key.icon = deleteIcon;
                } else if (keyCode == -4) { // Enter
                    key.icon = enterIcon;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        keyboardView.invalidateAllKeys();
    }
    // Leaves isShiftLocked, capsLocked, key icons and the view untouched. A caller that wants the
    // new layout shown must call setKeyboard and redraw itself, and an out-of-range layoutType
    // keeps the previous keyboard.
    public void rebuildKeyboardLayout() {
        // Rebuilds the unshifted layout for the current layout type and language without attaching it to the view
        if(KeyboardState.layoutType==0){
            currentKeyboard = new ScaledKeyboard(this, layoutResIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
        }else if (KeyboardState.layoutType==1){
            currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[KeyboardState.languageIndex], currentLayoutIndex, 1);
        }else if (KeyboardState.layoutType==2){
            currentKeyboard = new ScaledKeyboard(this, layoutResIdsAlt[KeyboardState.languageIndex], currentLayoutIndex, 1);
        }else if (KeyboardState.layoutType==3) {
            currentKeyboard = new ScaledKeyboard(this, layoutResIdsBackup[KeyboardState.languageIndex], currentLayoutIndex, 1);
        }else if (KeyboardState.layoutType==4) {
            currentKeyboard = new ScaledKeyboard(this, layoutXmlIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
        }
    }
}
