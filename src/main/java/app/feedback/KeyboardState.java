package app.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import app.keyboard.adapter.LanguageAdapter;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

/**
 * The app's shared keyboard state: the settings the screens write to the default
 * SharedPreferences, loaded back by init, loadKeyboardState and registerKeyboard, and the values
 * the keyboard service, its view and the screens hand to one another. Static only.
 */
public final class KeyboardState {

    private KeyboardState() {
    }

    // Label and key-preview text colours of the 21 themes, indexed by themeIndex. MyKeyboardView
    // uses the Alt entry unless the pair is equal.
    public static String[] keyboardTextColors = themeColors("#FFFFFF");
    public static String[] keyboardTextColorsAlt = themeColors("#FFFFFF");
    public static String[] previewTextColors = themeColors("#000000");
    public static String[] previewTextColorsAlt = themeColors("#000000");

    // Theme number 0..20 (preference "theme_no").
    public static int themeIndex = 0;
    // Position of the applied theme in the theme grid.
    public static int selectedThemePosition = 0;
    public static boolean skipThemeLoad = false;
    public static boolean useKeyboardImage = false;
    public static int boldStyle = 0;

    // Language index 0..45 into the language list and the 46-entry layout tables ("CurrLang").
    public static int languageIndex = 0;
    // Slot of the keyboard's language within selectedLanguages ("SelectLang").
    public static int selectedLanguage = 0;
    // Language name, cut at "(" or "."; also the base name of its dictionaries/<name>.txt.
    public static String selectedLanguageName = "English";
    // Chosen languages as "Name.N", N being the language index ("SelectedLanguages").
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    // List adapter of the keyboard's language panel, over selectedLanguages.
    public static LanguageAdapter languageAdapter;
    public static int pageIndex = 0;

    // Layout family 0..4 ("layout").
    public static int layoutType = 0;
    public static boolean layoutChanged = false;
    public static int savedLayout = 0;
    public static int selectedPanel = 0;
    public static int currentMode = 0;
    public static boolean invalidatePending = false;
    public static boolean voiceInputActive = false;
    public static boolean panelChanged = false;
    public static boolean panelOpened = false;

    // Settings screen switches.
    public static boolean suggestionsEnabled = true;
    public static boolean soundEnabled = false;
    public static boolean vibrationEnabled = false;
    public static boolean keyPreviewEnabled = true;
    public static boolean autoCapsEnabled = true;
    public static boolean spellCheckEnabled = true;
    public static int spellCheckLevel = 0;
    public static int lastSpellError = 0;
    // -1 lets AudioManager play key clicks at its default volume.
    public static float soundVolume = -1f;

    // Keyboard heights in pixels; -1 means none chosen yet ("keyboardHeight").
    public static int portraitKeyboardHeight = -1;
    public static int landscapeKeyboardHeight = -1;
    // Height screen's seek bar position ("progressDefault").
    public static int savedProgress = 25;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int windowHeightState = -1;
    public static int windowHeightLimit = 0;

    // The keyboard's input view, parent of the key-preview popup.
    public static View currentInputView;
    public static boolean keyboardReady = false;
    public static boolean ready = false;

    // Word list of the suggestions, and whether a load of it has finished.
    public static ArrayList<String> dictionaryWords = new ArrayList<>();
    public static boolean dictionaryLoaded = false;
    // Files directory holding dictionaries/<name>.txt.
    public static String dataDirectory;
    public static ArrayList<String> filteredWords = new ArrayList<>();
    public static boolean needFullSearch = true;
    public static String currentWord = "";
    public static String suggestionText = "";
    public static boolean wordChanged = false;
    public static int inputMode = 0;
    // Text templates of the template panel ("templates").
    public static ArrayList<String> templates = new ArrayList<>();

    // True while awsome_SearchActivity is open.
    public static boolean searchActive = false;

    public static int sdkInt = Build.VERSION.SDK_INT;
    public static int notificationId = 0;

    private static String[] themeColors(String color) {
        String[] colors = new String[21];
        Arrays.fill(colors, color);
        return colors;
    }

    public static void init(Context context) {
        loadKeyboardState(context);
        ready = true;
    }

    public static void registerKeyboard(SimpleIME ime) {
        loadKeyboardState(ime);
        languageAdapter = new LanguageAdapter(ime, selectedLanguages);
    }

    // Loads the saved settings; a key that was never saved leaves its field as it is.
    public static void loadKeyboardState(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        dataDirectory = context.getFilesDir().getAbsolutePath();
        themeIndex = prefs.getInt("theme_no", themeIndex);
        selectedThemePosition = themeIndex;
        layoutType = prefs.getInt("layout", layoutType);
        languageIndex = prefs.getInt("CurrLang", languageIndex);
        selectedLanguage = prefs.getInt("SelectLang", selectedLanguage);
        try {
            JSONArray languages = new JSONArray(prefs.getString("SelectedLanguages", "[]"));
            if (languages.length() > 0) {
                selectedLanguages.clear();
                for (int i = 0; i < languages.length(); i++) {
                    selectedLanguages.add(languages.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (selectedLanguage < selectedLanguages.size()) {
            String name = selectedLanguages.get(selectedLanguage);
            selectedLanguageName = name.substring(0, name.contains("(") ? name.indexOf("(") : name.indexOf("."));
        }
        portraitKeyboardHeight = prefs.getInt("keyboardHeight", portraitKeyboardHeight);
        savedProgress = prefs.getInt("progressDefault", savedProgress);
        Set<String> savedTemplates = prefs.getStringSet("templates", null);
        if (savedTemplates != null) {
            templates.clear();
            templates.addAll(savedTemplates);
        }
        spellCheckEnabled = prefs.getBoolean("isAutoSpellEnable", spellCheckEnabled);
        soundEnabled = prefs.getBoolean("soundEnable", soundEnabled);
        vibrationEnabled = prefs.getBoolean("vibEnable", vibrationEnabled);
        keyPreviewEnabled = prefs.getBoolean("prevEnable", keyPreviewEnabled);
        suggestionsEnabled = prefs.getBoolean("suggestionEnable", suggestionsEnabled);
        autoCapsEnabled = prefs.getBoolean("capsEnable", autoCapsEnabled);
    }

    public static void saveLanguages(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", new JSONArray(selectedLanguages).toString())
                .putInt("CurrLang", languageIndex)
                .putInt("SelectLang", selectedLanguage)
                .commit();
    }

    // Shows a changed selectedLanguages in the keyboard's language panel.
    public static void applySettings(Context context) {
        if (languageAdapter != null) {
            languageAdapter.notifyDataSetChanged();
        }
    }

    public static void loadTheme(Context context, int themeNo) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("theme_no", themeNo).commit();
        themeIndex = themeNo;
    }

    public static void initTemplates() {
        templates.addAll(Arrays.asList("Hello!", "How are you?", "Thank you", "On my way",
                "I will call you later", "See you soon", "Good morning", "Good night"));
    }

    // Matches narrowed from a word list that is being replaced are stale.
    public static boolean shouldReset() {
        return !filteredWords.isEmpty();
    }

    public static void resetData(Context context) {
        filteredWords = new ArrayList<>();
        needFullSearch = true;
    }

    // Without auto capitalisation the spell checker gets the word in lower case.
    public static boolean isLowerCaseInput() {
        return !autoCapsEnabled;
    }

    public static boolean isWordPairingEnabled() {
        return suggestionsEnabled;
    }

    // The last word is kept after a space for the add-word bar, which shows with suggestions on.
    public static boolean shouldClearWord() {
        return !suggestionsEnabled;
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPixels(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
