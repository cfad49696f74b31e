/*
 * An input method service that swaps the keyboard view for an options menu, a custom text-option
 * pad or a suggestion strip, and turns taps on suggestions into edits in the focused editor. The
 * click listeners share the flags candidateMode, isNumericMode and isCandidateVisible, so one
 * panel's listener can tell whether another panel is open and close it correctly. A suggestion tap
 * either saves the typed word into KeyboardState.dictionaryWords or writes the chosen word through the
 * current input connection. It then re-filters suggestions on the text after the last sentence
 * end. Every layout field the listeners touch must be assigned before any of them runs, since none
 * is null-checked.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.textservice.SpellCheckerSession;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.HorizontalListView;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.feedback.VibratorHolder;
import app.keyboard.feedback.WordCorrections;
import app.keyboard.adapter.EmojiAdapter;
import app.keyboard.adapter.SuggestAdapter;
import app.keyboard.listeners.OpenMainActivityClickListener;
import app.keyboard.listeners.NoOpClickListener;
import app.keyboard.listeners.RateUsClickListener;
import app.keyboard.listeners.ShareAppClickListener;
import app.keyboard.listeners.ImeActionClickListener;
import app.keyboard.listeners.ToggleOptionsPopupClickListener;
import app.keyboard.listeners.ToggleEditorClickListener;
import app.keyboard.listeners.OpenSettingsClickListener;
import app.keyboard.listeners.ResetKeyboardClickListener;
import app.keyboard.listeners.ScaledKeyboard;
import java.util.ArrayList;
import java.util.Map;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import app.feedback.ShakeCallback;
import app.feedback.ShakeDetector;
import app.feedback.WordDictionary;
import app.keyboard.adapter.HintAdapter;
import app.language.io.LoadWordListTask;
import app.util.ViewUtils;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SearchActivity;
import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves as the key-action listener, the speech recognition listener, the
 * spell-checker session listener and the KeyboardActionHandler, so all of these callbacks see the
 * same fields.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener,
        KeyboardActionHandler,
        ShakeCallback,
        SpellCheckerSession.SpellCheckerSessionListener {
    // When true, leaving the voice panel rebuilds currentKeyboard through rebuildKeyboardLayout
    // and sets it on keyboardView again.
    public boolean isCandidateVisible = false;
    // Static, so code outside this instance reaches the same view; the listeners hide and show it,
    // and the menu panel copies its current height.
    // Static and shared by every instance; it must be assigned before any load method runs,
    // because each one calls setKeyboard and invalidateAllKeys on it directly.
    // Static like suggestionContainer; its current height sizes both the emoji grid and the voice
    // panel.
    // Static, so the key view is reachable without a reference to the service; the close and
    // template handlers show, hide and reset it.
	// Static, so it is shared with code outside this instance. It is replaced on every
	// onCreateInputView call with the view from the newly inflated layout.
	// Static, so this view, suggestionContainer, the two template flags, candidatesHidden and
	// templateFilterText are shared by every instance of the service. onKey makes this view visible
	// again at the start of each press.
	// Static so that the delayed runnable in onRelease and classes outside this one can reach the
	// view; onPress and onRelease use it without a null check.
    public static MyKeyboardView keyboardView;
    // Hidden whenever the options menu or the text-option pad opens; re-filtering after a
    // suggestion tap only runs while it is visible.
    // Static, so it is shared by all instances of this service rather than held per instance; the
    // emoji button and the voice toggle both hide it.
    public static FrameLayout suggestionContainer;
    // Static shift state written by the loaders: loadPrimaryKeyboard sets it true, while
    // loadAltKeyboard and loadSecondaryKeyboard set it false.
    public static boolean isShiftLocked;
    // Set true when the template panel is shown and false when the search button, template toggle
    // or add-template hides it, so it follows that panel's visibility.
    public static boolean templatePanelShown;
    public static boolean openSettingsTab;
    // Flipped by editToggleListener to record whether the custom text-option pad is open;
    // menuToggleListener clears it on every click.
    // Toggled by the voice panel's btn_voiceabc button: set true when that button opens the panel,
    // false when it returns to the keyboard.
	// Tracks whether the emoji grid is open. -5000 flips it.
    public boolean isNumericMode = false;
    public GridView emojiGrid = null;

    // Backing data for suggestions
    public ArrayList<String> candidates = null;
    // Its filter field drives re-filtering after a suggestion is committed; while this is null,
    // that step is skipped.
    public SuggestAdapter suggestionAdapter;
    // When true, a tapped suggestion is appended at the cursor instead of replacing the partly
    // typed word; the replacing branch sets it to true after it runs.
    // Starts false and is public, so any code holding the service can set it.
    public boolean suggestionCommitted = false;
    // The entries checked for the "Touch to add" marker; saved words are appended here. It starts
    // null, so it must be assigned before a tap reaches the branch that calls contains on it.
    // Set by doInBackground to the same list object as KeyboardState.filteredWords, so the
    // deduping, sorting and insertions done in onPostExecute also change the list the next
    // keystroke narrows from.
    public ArrayList<String> matchedWords = null;
    // True while the options menu or the text-option pad stands in for the keyboard;
    // menuToggleListener reads it to choose between closing and opening.
    // Set true when the voice panel opens, and false on layout switches and when listening stops.
    public boolean candidateMode = false;

    // Receives a copy of currentWord at the start of each suggestion tap that has a typed word.
	// Holds all text before the cursor, captured by the first delete after a character is typed.
    public String composingText = "";
    // The word being typed; an empty value makes a suggestion tap do nothing beyond clearing
    // isVoiceActive.
    // Word being typed; an empty string means the strip is shown blank and no lookup is made.
    public String currentWord = "";
    public boolean isVoiceActive = false;

    public AudioManager audioManager;

    // Static service reference used to read the editor's full extracted text while re-filtering
    // suggestions.
    // Set in the constructor, so it always refers to the most recently constructed instance of
    // this service.
    public static InputMethodService inputService;
    public static InputMethodService instance;
	// Preview popups are shown in onPress only while this is true.
    public static boolean candidatesHidden = true;
    public static boolean restartTemplateFilter;
    // Cached editor text that suggestions are filtered on; re-filtering only happens while it is
    // non-empty.
    // Text saved by the add-template button; one leading space is stripped before saving and the
    // field is emptied afterwards.
	// Static copy of the word being typed, cleared to an empty string on every rebuild.
	// The word typed so far, used by the suggestion filter. The character branch appends each
	// committed char while suggestionContainer is visible and resets the word otherwise. It is
	// also reset when restartTemplateFilter is set.
    public static String templateFilterText = "";

    public Intent recognizerIntent;

    public SharedPreferences preferences;
    // Taken fresh from preferences.edit() on each layout switch; commit writes synchronously
    // before the switch continues.
	// Used when the spell checker probe fails, to store that auto spell is off.
    public SharedPreferences.Editor prefsEditor;

    public ListView keyboardLanguageList;

    public LinearLayout candidateLayout;
    // Hidden, with fallbackLayout shown in its place, when arranging or displaying the suggestions
    // throws.
    public LinearLayout addWordBar;
    // Root of the input view; setupEmojiTabs looks up every tab button here, so it must be set
    // before that call.
    public View rootView;
    public RelativeLayout fallbackLayout;
    public RelativeLayout loadingLayout;

    // Subtracted from keyboardView's height to size the emoji grid, e.g. a 600 px keyboard with an
    // offset of 100 gives a 500 px grid.
	// Height of 40 dp converted to pixels for the current screen density.
    public int gridHeightOffset;
    public long lastPressTime;
    // Every SuggestionTask stage refills this strip by setting a new HintAdapter, passing the
    // strip's current width to each adapter.
    public HorizontalListView suggestionList;
    public ListView templateList;
    public RelativeLayout gridContainer;
    public RelativeLayout candidateContainer;
    public RelativeLayout customMenuLayout;
    public RelativeLayout customTextOptionPad;
    public TextView micStatusText;

    public ProgressBar progressBar;

    public ToggleButton languageToggle;
    public LinearLayout bottomLayout;
    // Must be set before assignKeyIcons runs, since that method iterates its keys.
    public ScaledKeyboard currentKeyboard;
    public VibratorHolder vibratorHolder;
    // Runs refreshKeyboardState before emptying the menu panel, and leaves candidateMode as it is,
    // so the next menu toggle still takes its closing branch.
    // Shared by the language button: closes the menu, then clears every child of customMenuLayout
    // so the next opening starts from an empty container.
    public View.OnClickListener closeMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshKeyboardState();
            customMenuLayout.removeAllViews();
        }
    };
	// Per-theme icons, loaded from the icon arrays by theme number before the layout is inflated.
	// The key loop at the end of onCreateInputView reads them.
    public Drawable backgroundDrawable;
    public Drawable spaceIcon;
    public Drawable enterIcon;
    public Drawable altKeyIcon;
	// Opened only when spell checking is enabled; it stays null if that call throws.
    // Must be open before a SuggestionTask runs with spell checking on in input modes 0 to 2,
    // because doInBackground calls it outside any try block.
    public SpellCheckerSession spellChecker;

    public Drawable deleteIcon;
    // Opens the options menu in place of the keyboard, or closes it, depending on candidateMode.
    public View.OnClickListener menuToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These resets run in both directions, so opening or closing the menu always hides the
            // suggestion strip, clears the pad flag and marks the panel as changed.
            suggestionContainer.setVisibility(View.GONE);
            restartTemplateFilter = false;

            isNumericMode = false;
            KeyboardState.panelChanged = true;
            if (customTextOptionPad.getVisibility() == View.VISIBLE) {
                customTextOptionPad.setVisibility(View.GONE);
            }
            customTextOptionPad.removeAllViews();
            // Closing branch: the menu, bottom bar, emoji grid and candidate layout are removed or
            // hidden, and the keyboard is shown again with a fade-in.
            if (candidateMode) {

                // The keyboard is rebuilt and reassigned only when isCandidateVisible is set;
                // otherwise the existing keyboard object is shown unchanged.
                if (isCandidateVisible) {
                    rebuildKeyboardLayout();
                    keyboardView.setKeyboard(currentKeyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), emoji.keyboard.coolkeyboard.designkeyboard.R.anim.fadein));


                }
                candidateMode = false;
                customMenuLayout.setVisibility(View.GONE);
                customMenuLayout.removeAllViews();
                bottomLayout.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), emoji.keyboard.coolkeyboard.designkeyboard.R.anim.fadein));
                keyboardView.setVisibility(View.VISIBLE);

                gridContainer.removeView(emojiGrid);
                candidateLayout.setVisibility(View.GONE);

            } else {
                // Show the options menu in place of the keyboard
                View candidatePopup = getLayoutInflater().inflate(emoji.keyboard.coolkeyboard.designkeyboard.R.layout.poup, null);
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnTheme).setOnClickListener(new OpenSettingsClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnSetting).setOnClickListener(new OpenMainActivityClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnFonts).setOnClickListener(new NoOpClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnrateus).setOnClickListener(new RateUsClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnshareapp).setOnClickListener(new ShareAppClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnLanguage).setOnClickListener(new ImeActionClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnEdit).setOnClickListener(new ResetKeyboardClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnLayout).setOnClickListener(new ToggleOptionsPopupClickListener(SimpleIME.this));
                candidatePopup.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.btnvoice).setOnClickListener(new ToggleEditorClickListener(SimpleIME.this));
                // Everything else in the keyboard area is hidden or detached before the menu is
                // added, so only the menu is visible.
                keyboardView.setVisibility(View.GONE);

                if (customTextOptionPad.getVisibility() == View.VISIBLE) {
                    customTextOptionPad.setVisibility(View.GONE);
                }
                customTextOptionPad.removeAllViews();
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.GONE);
                }
                gridContainer.removeView(emojiGrid);
                candidateLayout.setVisibility(View.GONE);

                customMenuLayout.setVisibility(View.VISIBLE);
                customMenuLayout.removeAllViews();
                customMenuLayout.setGravity(Gravity.CENTER);
                // -1 is MATCH_PARENT for the width; the height is copied from the keyboard view so
                // the menu fills the same area. Before the keyboard view has been laid out,
                // getHeight returns 0.
                customMenuLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight()));
                customMenuLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), emoji.keyboard.coolkeyboard.designkeyboard.R.anim.fadein));
                customMenuLayout.addView(candidatePopup);
                // Set last, so the next click on this listener takes the closing branch.
                candidateMode = true;

            }

        }
    };

    // Toggles the custom text-option pad on isNumericMode. Opening the pad also sets
    // candidateMode, so a later menu toggle click closes the pad and brings the keyboard back.
    public View.OnClickListener editToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isNumericMode) {
                isNumericMode = false;
                candidateMode = false;
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.GONE);
                }
                gridContainer.removeView(emojiGrid);
                gridContainer.removeView(null);
                gridContainer.removeView(null);
                candidateLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                customTextOptionPad.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), emoji.keyboard.coolkeyboard.designkeyboard.R.anim.fadein));

                // As when the menu closes, the keyboard is rebuilt only if isCandidateVisible is
                // set.
                if (isCandidateVisible) {
                    rebuildKeyboardLayout();
                    keyboardView.setKeyboard(currentKeyboard);
                }
            } else {
                // Opening branch: the keyboard and every other panel are hidden, and the pad is
                // emptied, before it is filled again.
                isNumericMode = true;
                candidateMode = true;
                KeyboardState.panelChanged = true;
                keyboardView.setVisibility(View.GONE);
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.GONE);
                }
                gridContainer.removeView(emojiGrid);
                gridContainer.removeView(null);
                gridContainer.removeView(null);
                candidateLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);
                customTextOptionPad.setVisibility(View.GONE);
                customTextOptionPad.removeAllViews();

                // Called with the pad already emptied and hidden, so it fills an empty container.
                showVoiceInput();


            }
        }
    };

    // Opens the main activity from the service. FLAG_ACTIVITY_NEW_TASK is needed because an
    // activity started from a non-Activity context has no task to join. The menu panel is emptied
    // afterwards.
    public View.OnClickListener openAppListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Context mContext = getApplicationContext();
            Intent i = new Intent(mContext, awsome_MainActivityWithFragment.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("flgbool", true);
            startActivity(i);
            customMenuLayout.removeAllViews();

        }
    };
    // Handles a tap in the suggestion list: it saves the typed word as a user word, or it commits
    // the chosen suggestion to the editor and re-filters.
    public AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            isVoiceActive = false;
            // The adapter's items must be Strings; any other item type fails this cast.
            String selectedWord = (String) parent.getItemAtPosition(position);
            if (!currentWord.equals("")) {
                composingText = currentWord;
                // "Touch to add" or a quoted entry saves the typed word
                if (selectedWord.equals("Touch to add") || (selectedWord.startsWith("\"") && selectedWord.endsWith("\""))) {
                    // Added to matchedWords only when dictionaryWords does not already hold it. Any
                    // exception from the add, such as a null list, is caught and printed, and the
                    // method goes on.
                    if (!KeyboardState.dictionaryWords.contains(currentWord.toLowerCase())) {
                        try {
                            matchedWords.add(currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    KeyboardState.dictionaryWords.add(currentWord.toLowerCase());

                    //Toast
                    LayoutInflater inflater = getLayoutInflater();
                    // The custom toast layout is inflated with the view found in rootView as its
                    // parent, and the toast is placed 150 pixels above the bottom edge.
                    View layout = inflater.inflate(emoji.keyboard.coolkeyboard.designkeyboard.R.layout.custom_toast, (ViewGroup) rootView.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.custom_toast_layout));
                    TextView text = (TextView) layout.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.txt_toast);
                    text.setText("Word Added Successfully");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(layout);

                    toast.show();

                    // After saving, the typed word is cleared and the add-word bar is swapped for
                    // the fallback layout.
                    currentWord = "";
                    addWordBar.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                } else {

                    //Add to Suggestion List for permanent
                    if (matchedWords.contains("Touch to add")) {
                        if (!KeyboardState.dictionaryWords.contains(currentWord.toLowerCase())) {
                            KeyboardState.dictionaryWords.add(currentWord.toLowerCase());
                        }

                        //Toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(emoji.keyboard.coolkeyboard.designkeyboard.R.layout.custom_toast, (ViewGroup) rootView.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.custom_toast_layout));
                        TextView text = (TextView) layout.findViewById(emoji.keyboard.coolkeyboard.designkeyboard.R.id.txt_toast);
                        text.setText("Word Added Successfully");

                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.BOTTOM, 0, 150);
                        toast.setView(layout);

                        toast.show();


                        currentWord = "";
                        addWordBar.setVisibility(View.GONE);
                        fallbackLayout.setVisibility(View.VISIBLE);
                    } else {
                        String wordToCommit;
                        // Append mode: getTextBeforeCursor with Integer.MAX_VALUE reads everything
                        // before the cursor. The word gets a leading space only if the trimmed
                        // text contains a space, so "hello world" plus "there" commits " there"
                        // while "hi" plus "there" commits "there".
                        if (suggestionCommitted) {
                            CharSequence charSequence = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            wordToCommit = (("" + charSequence).trim().contains(" ") ? " " + selectedWord : selectedWord);
                            getCurrentInputConnection().commitText(wordToCommit, 1);
                        } else {
                            // Replace the partly typed word with the chosen suggestion
                            CharSequence charSequence = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            String textBeforeCursor = ("" + charSequence).trim();
                            if (textBeforeCursor.contains(" ")) {
                                getCurrentInputConnection().deleteSurroundingText(textBeforeCursor.substring(textBeforeCursor.lastIndexOf(" "), textBeforeCursor.length()).length(), 0);
                                wordToCommit = ' ' + selectedWord;
                            } else {
                                getCurrentInputConnection().deleteSurroundingText(textBeforeCursor.length(), 0);
                                // substring(0, 1) requires the selected word to be non-empty.
                                wordToCommit = (selectedWord.substring(0, 1).toUpperCase() + selectedWord.substring(1, selectedWord.length()) + ' ');
                            }
                            getCurrentInputConnection().commitText(wordToCommit, 1);
                            suggestionCommitted = true;
                        }
                        currentWord = "";
                        // typedWords and correctedWords are parallel lists. The last index at
                        // which the selected word appears in typedWords picks its correction, and
                        // that correction becomes the new currentWord.
                        if (WordCorrections.typedWords.contains(selectedWord.trim())) {
                            String correctWord = WordCorrections.correctedWords.get(WordCorrections.typedWords.lastIndexOf(selectedWord.trim())).trim();
                            currentWord = correctWord;
                        } else {
                            currentWord = selectedWord.trim();
                        }
                        // Re-filtering needs an adapter, a visible suggestion strip and a
                        // non-empty templateFilterText.
                        if (suggestionAdapter != null && suggestionContainer.getVisibility() == View.VISIBLE && templateFilterText.length() > 0) {

                            templateList.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            // When the cached text does not contain the editor's full extracted
                            // text, the cache is replaced by that text.
                            if (!templateFilterText.contains((String) inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                templateFilterText = (String) inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            Filter filter = suggestionAdapter.filter;
                            // Filter on the text after the last sentence end
                            String sentence = templateFilterText.trim();
                            // Filters on the text after whichever of '.' or '?' comes last;
                            // lastIndexOf gives -1 for an absent mark, so the one present wins.
                            // For "Hi. How are you? fine", '.' is at 2 and '?' at 15, so the
                            // filter gets "fine". With neither mark, the whole trimmed text is
                            // used.
                            if (templateFilterText.contains(".") || templateFilterText.contains("?")) {
                                if (templateFilterText.lastIndexOf(".", templateFilterText.length() - 1) > templateFilterText.lastIndexOf("?", templateFilterText.length() - 1)) {
                                    sentence = templateFilterText.substring(templateFilterText.lastIndexOf(".", templateFilterText.length() - 1) + 1, templateFilterText.length()).trim();
                                } else {
                                    sentence = templateFilterText.substring(templateFilterText.lastIndexOf("?", templateFilterText.length() - 1) + 1, templateFilterText.length()).trim();
                                }
                            }
                            filter.filter(sentence.trim());

                        }
                    }
                }
            }
        }
    };

	// A new empty map is made on every rebuild, so entries from an earlier view never carry over.
    public Map<Keyboard.Key, View> keyViewMap;

    public boolean hasSearched = false;
    public EmojiAdapter emojiAdapter = null;
    // Lowercased spell-checker suggestions, fully replaced on each onGetSuggestions call.
    // Extra candidates merged into the strip. They are used only when the list holds at least two
    // entries, empty strings are skipped, and the list is cleared whenever the task finishes with
    // an empty currentWord.
    public ArrayList<String> extraWords = new ArrayList<>();
    public ArrayList<ImageButton> imageButtons = new ArrayList<>();
    // Cleared by loadPrimaryKeyboard; the other loaders shown here leave it unchanged.
    // Both flags are cleared when a layout switch forces shift off, and capsLocked is also cleared
    // after the emoji button is handled.
	// When true, letters from the character branch are committed in upper case.
    public boolean capsLocked = false;

/*
 * Defines an Android input method service that registers itself as the receiver of keyboard key
 * events, speech recognition callbacks, spell-checker results and KeyboardActionHandler calls, so
 * all of these arrive at one object. The fields hold three public tables of compiled XML keyboard
 * layout resource IDs, each with 46 entries. Two cover the shifted and caps-on states of the 3key
 * layout family, and one covers the caps-on state of the plain querty family. Because the tables
 * are instance fields, each service instance builds its own copies, and any code holding the
 * instance can read or replace them. A nested comparator orders strings by length before content.
 */
/**
 * Silences Android lint's NewApi and WrongConstant checks for the whole class, so lint gives no
 * warning for calls to APIs newer than the minimum SDK or for int arguments outside a declared
 * constant set anywhere in this class.
 */

    // Orders strings by length, then alphabetically.
    // Orders strings by length from shortest to longest, and breaks ties with String.compareTo, so
    // distinct strings of equal length still get a fixed order.
    // Orders words by length, then alphabetically
    public class LengthComparator implements Comparator {
        /**
         * LengthComparator is a non-static inner class, so each instance keeps a reference to its
         * enclosing SimpleIME and can only be created through a service instance.
         */
        @Override
        public int compare(Object a, Object b) {
            // The raw Comparator type lets the compiler accept any Object, so a non-String
            // argument fails here with ClassCastException, and a null argument fails with
            // NullPointerException when length() is called.
            String sa = (String) a;
            String sb = (String) b;
            // Length decides first: "zz" against "abc" gives -1 because 2 < 3, even though z sorts
            // after a. Only equal lengths fall through to String.compareTo, so "abd" against "abc"
            // is positive and "abc" against itself is 0, which keeps the ordering consistent with
            // String equality.
            return sa.length() > sb.length() ? 1
                    : sa.length() < sb.length() ? -1 : sa.compareTo(sb);
        }

    }
    // Resource IDs of the shifted 3key layouts, 46 positions; Georgian, which has no 3key layout,
    // takes its plain one. Name for name, the order matches capsOnLayouts3Key, so one position
    // selects the shifted and caps-on forms of the same language.
    public int[] capsLayouts3Key = new int[]{
            R.xml.caps_eng_default_querty3key0,
            R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2,
            R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4,
            R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17,
            R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13,
            R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43,
            R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_greek_default_querty3key3,
            R.xml.caps_hebrew_default_querty3key9,
            R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21,
            R.xml.caps_indonesian_default_querty3key18,
            R.xml.caps_italian_default_querty3key19,
            R.xml.caps_japanese_default_querty3key39,
            R.xml.caps_korean_default_querty3key11,
            R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20,
            R.xml.caps_malay_default_querty3key22,
            R.xml.caps_norwe_default_querty3key24,
            R.xml.caps_persian_default_querty3key34,
            R.xml.caps_polish_default_querty3key25,
            R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27,
            R.xml.caps_russian_default_querty3key5,
            R.xml.caps_serbian_default_querty3key33,
            R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28,
            R.xml.caps_swedish_default_querty3key30,
            R.xml.caps_tagalog_default_querty3key31,
            R.xml.caps_thai_default_querty3key35,
            R.xml.caps_turkish_default_querty3key37,
            R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32,
            R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40,
            R.xml.caps_chai1_default_querty3key36,
            R.xml.caps_chai2_default_querty3key38,
            R.xml.caps_chai3_default_querty3key44,
    };
    // Caps-on counterparts of capsLayouts3Key, in the same order and with the same Georgian slot,
    // so position i in both tables names the same language and variant. An index checked
    // against capsLayouts3Key's length is therefore valid here too, and a new language has to be
    // added to both tables at the same position to keep them aligned.
    public int[] capsOnLayouts3Key = new int[]{
            R.xml.capson_eng_default_querty3key0,
            R.xml.capson_eng_default_querty3key1,
            R.xml.capson_eng_default_querty3key2,
            R.xml.capson_arabic_default_querty3key7,
            R.xml.capson_bulgarian_default_querty3key4,
            R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17,
            R.xml.capson_czech_default_querty3key41,
            R.xml.capson_danish_default_querty3key13,
            R.xml.capson_dutch_default_querty3key23,
            R.xml.capson_dutch1_default_querty3key43,
            R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty3key14,
            R.xml.capson_greek_default_querty3key3,
            R.xml.capson_hebrew_default_querty3key9,
            R.xml.capson_hindi_default_querty3key8,
            R.xml.capson_hun_default_querty3key21,
            R.xml.capson_indonesian_default_querty3key18,
            R.xml.capson_italian_default_querty3key19,
            R.xml.capson_japanese_default_querty3key39,
            R.xml.capson_korean_default_querty3key11,
            R.xml.capson_korean1_default_querty3key45,
            R.xml.capson_lithu_default_querty3key20,
            R.xml.capson_malay_default_querty3key22,
            R.xml.capson_norwe_default_querty3key24,
            R.xml.capson_persian_default_querty3key34,
            R.xml.capson_polish_default_querty3key25,
            R.xml.capson_portug_default_querty3key26,
            R.xml.capson_roman_default_querty3key27,
            R.xml.capson_russian_default_querty3key5,
            R.xml.capson_serbian_default_querty3key33,
            R.xml.capson_spanish_default_querty3key15,
            R.xml.capson_slovak_default_querty3key28,
            R.xml.capson_swedish_default_querty3key30,
            R.xml.capson_tagalog_default_querty3key31,
            R.xml.capson_thai_default_querty3key35,
            R.xml.capson_turkish_default_querty3key37,
            R.xml.capson_turkishfkey_default_querty3key42,
            R.xml.capson_ukrai_default_querty3key32,
            R.xml.capson_urdu_default_querty3key6,
            R.xml.capson_viet_default_querty3key40,
            R.xml.capson_chai1_default_querty3key36,
            R.xml.capson_chai2_default_querty3key38,
            R.xml.capson_chai3_default_querty3key44,
    };
    // Caps-on layouts for the querty family without the 3key suffix, also 46 entries long, in the
    // order of the 3key tables, so a shared position names the same language in all three tables.
    public int[]capsOnLayouts3 = new int[]{
        R.xml.capson_eng_default_querty0,
        R.xml.capson_eng_default_querty1,
        R.xml.capson_eng_default_querty2,
        R.xml.capson_arabic_default_querty7,
        R.xml.capson_bulgarian_default_querty4,
        R.xml.capson_catalan_default_querty12,
        R.xml.capson_croatian_default_querty17,
        R.xml.capson_czech_default_querty41,
        R.xml.capson_danish_default_querty13,
        R.xml.capson_dutch_default_querty23,
        R.xml.capson_dutch1_default_querty43,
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
        R.xml.capson_persian_default_querty34,
        R.xml.capson_polish_default_querty25,
        R.xml.capson_portug_default_querty26,
        R.xml.capson_roman_default_querty27,
        R.xml.capson_russian_default_querty5,
        R.xml.capson_serbian_default_querty33,
        R.xml.capson_spanish_default_querty15,
        R.xml.capson_slovak_default_querty28,
        R.xml.capson_swedish_default_querty30,
        R.xml.capson_tagalog_default_querty31,
        R.xml.capson_thai_default_querty35,
        R.xml.capson_turkish_default_querty37,
        R.xml.capson_turkishfkey_default_querty42,
        R.xml.capson_ukrai_default_querty32,
        R.xml.capson_urdu_default_querty6,
        R.xml.capson_viet_default_querty40,
        R.xml.capson_chai1_default_querty36,
        R.xml.capson_chai2_default_querty38,
        R.xml.capson_chai3_default_querty44,
};

/*
 * Holds, for an input method service, parallel tables of keyboard layout XML resource IDs, one
 * table per key state, each listing the same 46 layouts in the same language order from English
 * through the three chai entries. The tables line up by position, so index 3 means the Arabic
 * layout in every table, and index 45 is the last valid entry in each. The trailing number in a
 * resource name is not its position: index 3 holds the querty7 resource. Adding, removing or
 * reordering a layout means editing every table the same way, or an index will pick a different
 * language's layout from one table than from another.
 */
/**
 * The suppressed lint checks cover the whole class, so calls above the minimum API level and
 * constants outside lint's expected sets pass without warnings anywhere in it. As an
 * InputMethodService, the class receives key events from a KeyboardView, speech recognition
 * callbacks, spell checker session results and KeyboardActionHandler callbacks. The layout tables
 * are public, non-final instance fields, so any code holding the service can replace a whole array
 * or overwrite a single entry, and each service instance carries its own copy of the tables.
 */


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

/*
 * Defines an input method service that is at once a key-press listener, a speech recognition
 * listener, a spell-checker session listener and a KeyboardActionHandler, so one object receives
 * all of these callbacks. Its state is four parallel tables of keyboard XML resource ids and two
 * flags that start false. The tables share one language order, so a single index picks the
 * matching layout in each table. For example, indexes 0 to 2 are English variants in every table,
 * and index 3 is Arabic in every table. Because the arrays are read by the same index, adding,
 * removing or reordering a language means doing it at the same position in all four.
 */
/**
 * The annotation turns off the NewApi and WrongConstant lint checks for the whole class, including
 * any method placed in it. Lint will therefore not warn about calls above the minimum API level or
 * about int constants passed where an annotated set is expected, so any version guards have to be
 * written and checked by hand.
 */

    // Caps-on keyboard layouts, one per language, in the shared language order
    public int[] capsOnLayouts2 = new int[]{
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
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
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44
    };

    // Holds exactly the same 46 ids in the same order as capsOnLayouts2, so reading either array
    // at any index gives the same layout resource. A layout changed in one array must be changed
    // in the other, or the two will silently drift apart. Like the other tables, it is public and
    // not final, so the array or any element can be replaced at runtime by code that holds the
    // service.
    public int[] capsOnLayoutsAlt = new int[]{
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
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
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44
    };

    // Starts false. It is public and not final, so any code holding the service can change it, and
    // its value lasts only as long as this service instance.
	// When false, the next upper-case letter sets it true and schedules onKey(-1, ...) to toggle
	// shift off again. The result is a one-letter shift.
    public boolean autoCapitalize = false;
    // A third 46-entry table in the shared language order, built from the caps_ resource set
    // rather than the capson_ set. The trailing number in each resource name is not the array
    // index. For example, index 3 holds caps_arabic_default_querty7 and index 5 holds
    // caps_catalan_default_querty12. So entries must be looked up by position, never by that
    // suffix.
    public int[] capsLayouts2 = new int[]{
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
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
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44
    };
    // Starts false like autoCapitalize, is equally public and mutable, and shares the lifetime of
    // the service instance.
	// Set to true whenever a symbol or number layout is loaded. The delete branch skips
	// the shift re-check (-2830) while it is true, and -2831 and -2830 clear it.
    public boolean altLayoutEnabled = false;

    // A table of three-key layout ids, again with 46 entries, so any index that is in bounds for
    // the caps tables is also in bounds here. Entries for a given language carry the same suffix
    // number as in the caps tables. For example, Russian sits at index 31 as querty5 in the caps
    // tables and as querty3key5 here, and index 45 holds chai3 with suffix 44 in all four tables.
    public int[] threeKeyLayouts = new int[]{
            R.xml.eng_default_querty3key0,
            R.xml.eng_default_querty3key1,
            R.xml.eng_default_querty3key2,
            R.xml.arabic_default_querty3key7,
            R.xml.bulgarian_default_querty3key4,
            R.xml.catalan_default_querty3key12,
            R.xml.croatian_default_querty3key17,
            R.xml.czech_default_querty3key41,
            R.xml.danish_default_querty3key13,
            R.xml.dutch_default_querty3key23,
            R.xml.dutch1_default_querty3key43,
            R.xml.french_default_querty3key16,
            R.xml.finnish_default_querty3key29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty3key14,
            R.xml.greek_default_querty3key3,
            R.xml.hebrew_default_querty3key9,
            R.xml.hindi_default_querty3key8,
            R.xml.hun_default_querty3key21,
            R.xml.indonesian_default_querty3key18,
            R.xml.italian_default_querty3key19,
            R.xml.japanese_default_querty3key39,
            R.xml.korean_default_querty3key11,
            R.xml.korean1_default_querty3key45,
            R.xml.lithu_default_querty3key20,
            R.xml.malay_default_querty3key22,
            R.xml.norwe_default_querty3key24,
            R.xml.persian_default_querty3key34,
            R.xml.polish_default_querty3key25,
            R.xml.portug_default_querty3key26,
            R.xml.roman_default_querty3key27,
            R.xml.russian_default_querty3key5,
            R.xml.serbian_default_querty3key33,
            R.xml.spanish_default_querty3key15,
            R.xml.slovak_default_querty3key28,
            R.xml.swedish_default_querty3key30,
            R.xml.tagalog_default_querty3key31,
            R.xml.thai_default_querty3key35,
            R.xml.turkish_default_querty3key37,
            R.xml.turkishfkey_default_querty3key42,
            R.xml.ukrai_default_querty3key32,
            R.xml.urdu_default_querty3key6,
            R.xml.viet_default_querty3key40,
            R.xml.chai1_default_querty3key36,
            R.xml.chai2_default_querty3key38,
            R.xml.chai3_default_querty3key44
    };

/*
 * Holds the state of an input method service: parallel tables of keyboard layout XML resources and
 * key drawables, plus flags and lists for emoji display, suggestions and the selected layout. The
 * class registers for keyboard view key actions, speech recognition callbacks, spell checker
 * session results and KeyboardActionHandler, so all of these callbacks can read and change the
 * same public fields. The three layout tables list the same 46 resources in the same order, so an
 * index chosen in one selects the same layout in the others.
 */
/**
 * Suppresses only the NewApi and WrongConstant lint checks for the whole class; it has no effect
 * at run time, so calls to newer platform APIs still run or fail according to the device's API
 * level.
 */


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
    // tables, so an index above 20, such as 21, throws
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
    // Replaced by a new list on each tab click rather than cleared in place.
    public ArrayList<String> emojiList = new ArrayList<>();

    // Starts false, so the emoji display is taken as hidden until some code sets it.
    public boolean isEmojiShown = false;

    // The keyboard height in pixels, copied from keyboardHeight in onCreateInputView.
    // Passed unchanged as the third ScaledKeyboard constructor argument in every loader.
	// Passed as the third argument to every ScaledKeyboard built here.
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

/*
 * Builds Android keyboard layouts and swaps them into a shared view for an input method service.
 * KeyboardState.layoutType picks one resource table per keyboard variant, and
 * KeyboardState.languageIndex picks the entry within it. Each of the three loaders first sets the
 * shift flags, then builds a ScaledKeyboard and attaches it to the static keyboardView. It then
 * walks every key, gives special keys an icon chosen by their first key code, and redraws all
 * keys. rebuildKeyboardLayout uses the same tables as loadAltKeyboard but only replaces
 * currentKeyboard.
 */
/**
 * One instance serves as the input method service and as the listener for keyboard actions, speech
 * recognition and spell-checker results, so all of these callbacks share the fields below.
 */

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

	// Read by the DEL branch and the dead-key step of onKeyDown, which drops its last char when
	// that char combines with the next key.
    public StringBuilder composingText2 = new StringBuilder();
	// A negative value selects the view's haptic tap in onPress; a value of zero or more is passed
	// to the vibrator as a duration in milliseconds.
    public long vibrationDuration = -1;
	// True while caps is locked rather than one-shot. It blocks the automatic one-shot shift after
	// Enter, after deleting a letter and on return to the letter layout.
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
	// Theme number read from the "theme_no" preference, 0 when unset; it picks both the icons and
	// the layout.
    // Passed unchanged to every HintAdapter the task creates.
    public int themeIndex = 0;

    public int[] unpressedThemeIcons = {
            R.drawable.emoji_unpresedtheme4,
            R.drawable.flower_unpresed4,
            R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4,
            R.drawable.sign_unpresed4
    };
	// The first delete sets this so that later deletes keep the earlier composingText. Any typed
	// character clears it.
    public boolean composingTextCaptured = false;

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


	// Shift state used only when suggestions are disabled. There, -1 alternates between the alt
	// keyboard and the primary keyboard with caps locked.
    public boolean capsLockOn = false;


    public int[] customKeyIconsC = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
    };

    // Null until showVoiceInput runs; each call to that method creates a new recognizer, which the
    // mic toggle then uses.
    public SpeechRecognizer speechRecognizer = null;

	// Gates both the key-to-character translation in onKeyDown and the meta tracking in onKeyUp.
    public boolean autoCorrectEnabled = true;

    // Publishes this instance through the static inputService field as soon as the system
    // constructs the service.
    public SimpleIME() {
        inputService = this;
        instance = this;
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
                } else if (keyCode == Keyboard.KEYCODE_SHIFT) {
                    // Repeats the true value already set at the top of the method, so a Shift key
                    // leaves the flag unchanged here.
                    isShiftLocked=true;
                    key.icon = altKeyIcon;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == Keyboard.KEYCODE_DELETE) {
                    key.icon = deleteIcon;
                } else if (keyCode == Keyboard.KEYCODE_DONE) {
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
                } else if (keyCode == Keyboard.KEYCODE_SHIFT) {
                    isShiftLocked=false;
                    key.icon = altKeyIcon;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == Keyboard.KEYCODE_DELETE) {
                    key.icon = deleteIcon;
                } else if (keyCode == Keyboard.KEYCODE_DONE) {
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
                } else if (keyCode == Keyboard.KEYCODE_SHIFT) {
                    isShiftLocked=false;
                    key.icon = altKeyIcon;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == Keyboard.KEYCODE_DELETE) {
                    key.icon = deleteIcon;
                } else if (keyCode == Keyboard.KEYCODE_DONE) {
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

/*
 * Runs an input method service whose keyboard view, emoji grid and voice panel share one root view
 * and a set of public fields holding layouts, drawables and preferences. Layout switches hide the
 * emoji grid and candidate strip, show the keyboard view, and record the chosen layout index in
 * both KeyboardState and the "layout" preference. If caps is on, they also clear it by feeding a
 * shift key to onKey. setupEmojiTabs wires the emoji tab buttons, each of which rebuilds emojiGrid
 * from a generated name list and an EmojiAdapter. showVoiceInput builds the speech panel and
 * starts a SpeechRecognizer that reports back to this service as its listener.
 */
    // Starts null; onError indexes entries 0 to 9, so it must hold at least ten strings before any
    // recognition error arrives.
    public ArrayList<String> errorMessages = null;

    // Returns to layout 0 by hiding the bottom bar and candidate strip, dropping the emoji grid
    // and showing the keyboard view with a fade-in.
    public void showPrimaryLayout() {
        candidateMode = false;
        autoShiftActive = false;
        bottomLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        // Leaves the container unchanged when the grid is not currently one of its children.
        gridContainer.removeView(emojiGrid);
        candidateLayout.setVisibility(View.GONE);
        // Persists the index under "layout" and mirrors it in the static
        // KeyboardState.layoutType, so both stay at 0 after this call.
        prefsEditor = preferences.edit();
        KeyboardState.layoutType = 0;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        prefsEditor.putInt("layout", 0);
        prefsEditor.commit();
        // If caps is on, clears both local caps flags and then sends a shift key through onKey;
        // the twelve -1 values fill its key-codes argument.
        if (!autoShiftActive && KeyboardState.autoCapsEnabled) {
            autoCapitalize = false;
            capsLocked = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.applyAnimation(this, R.anim.fadein, keyboardView);

    }

    // Repeats the steps of showPrimaryLayout for layout 1.
    public void showSecondaryLayout() {
        candidateMode = false;
        autoShiftActive = false;

        bottomLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        gridContainer.removeView(emojiGrid);
        candidateLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        KeyboardState.layoutType = 1;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        prefsEditor.putInt("layout", 1);
        prefsEditor.commit();
        if (!autoShiftActive && KeyboardState.autoCapsEnabled) {
            autoCapitalize = false;
            capsLocked = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.applyAnimation(this, R.anim.fadein, keyboardView);
    }


    // Attaches click listeners to the emoji panel's buttons, and each listener captures tabIndex
    // as the second argument of highlightTab. Run it once the views are inflated, since each call
    // replaces the listeners set by an earlier call.
    public final void setupEmojiTabs(final int tabIndex) {
        rootView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                bottomLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                highlightTab(0, tabIndex);
                // Hands code -5000 to onKey only after the bottom bar and suggestions are hidden
                // and tab 0 is highlighted, then clears capsLocked.
                onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                capsLocked = false;

            }
        });
        rootView.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Reads the single char before the cursor; if nothing precedes it, the lookup
                    // throws and the catch logs it instead of deleting.
                    char prevChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(prevChar)) {
                        Log.d("main", "isLetter");
                    } else {
                        if (Character.isISOControl(prevChar)) {
                            Log.d("main", "isIsoCHar");
                        } else {
                            if (Character.isDigit(prevChar)) {
                                Log.d("main", "isDigit");
                            }
                            if (Character.isHighSurrogate(prevChar)) {
                                Log.d("main", "isHigh Surrigate");
                            }
                            Character.isDefined(prevChar);
                            Log.d("main", "isDefined");
                            // An emoji stored as a surrogate pair, or ending in a variation
                            // selector, loses both of its chars; any other char goes alone.
                            if (Character.isHighSurrogate(getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0)) || prevChar == '\uFE0F') {
                                getCurrentInputConnection().deleteSurroundingText(2, 0);
                                return;
                            }
                        }
                    }
                    // Letters, ISO control chars and other single chars are removed one at a time.
                    getCurrentInputConnection().deleteSurroundingText(1, 0);
                } catch (Exception e) {
                    Log.d("main", "Exception deleting no char " + e);
                }
            }
        });

        rootView.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Every category tab follows the same steps: build a fresh list of prefixed,
                // numbered names, drop the old grid, and create an 8-column grid sized from
                // keyboardView. It then binds an EmojiAdapter with that category's third argument,
                // attaches the grid and highlights the tab.
                emojiList = null;
                emojiList = new ArrayList<>();
                gridContainer.removeView(emojiGrid);
                // Builds the names fl1 through fl110; these 110 names fill 13 rows of 8, plus a
                // 14th row holding 6.
                for (int i = 1; i <= 110; i++) {
                    emojiList.add("fl" + i);
                }
                emojiGrid = null;
                emojiGrid = new GridView(SimpleIME.this);
                emojiGrid.setNumColumns(8);
                // A width of -1 is MATCH_PARENT; the height is read at click time, so the grid
                // follows the keyboard's current size.
                emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - gridHeightOffset));
                emojiAdapter = new EmojiAdapter(getApplicationContext(), emojiList, 1);
                emojiGrid.setAdapter(emojiAdapter);
                gridContainer.addView(emojiGrid);

                // The tab's view tag must be a numeric string, or parseInt throws.
                highlightTab(Integer.parseInt((String) view.getTag()), tabIndex);

            }
        });

        rootView.findViewById(R.id.emojis_tab_1_car).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                emojiList = null;
                emojiList = new ArrayList<>();
                gridContainer.removeView(emojiGrid);
                // Builds tr1 through tr70 with adapter argument 3; these 70 names make 9 rows, the
                // last holding 6.
                for (int i = 1; i <= 70; i++) {
                    emojiList.add("tr" + i);
                }
                emojiGrid = null;
                emojiGrid = new GridView(SimpleIME.this);
                emojiGrid.setNumColumns(8);
                emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - gridHeightOffset));
                emojiAdapter = new EmojiAdapter(getApplicationContext(), emojiList, 3);
                emojiGrid.setAdapter(emojiAdapter);
                gridContainer.addView(emojiGrid);

                highlightTab(Integer.parseInt((String) view.getTag()), tabIndex);

            }
        });

        rootView.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                emojiList = null;
                emojiList = new ArrayList<>();
                gridContainer.removeView(emojiGrid);
                // Builds sy1 through sy72 with adapter argument 4, which fills exactly 9 rows of
                // 8.
                for (int i = 1; i <= 72; i++) {
                    emojiList.add("sy" + i);
                }
                emojiGrid = null;
                emojiGrid = new GridView(SimpleIME.this);
                emojiGrid.setNumColumns(8);
                emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - gridHeightOffset));
                emojiAdapter = new EmojiAdapter(getApplicationContext(), emojiList, 4);
                emojiGrid.setAdapter(emojiAdapter);
                gridContainer.addView(emojiGrid);

                highlightTab(Integer.parseInt((String) view.getTag()), tabIndex);

            }
        });

        rootView.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                emojiList = null;
                emojiList = new ArrayList<>();
                gridContainer.removeView(emojiGrid);
                // Builds fg1 through fg120 with adapter argument 2, which fills exactly 15 rows of
                // 8.
                for (int i = 1; i <= 120; i++) {
                    emojiList.add("fg" + i);
                }
                emojiGrid = null;
                emojiGrid = new GridView(SimpleIME.this);
                emojiGrid.setNumColumns(8);
                emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - gridHeightOffset));
                emojiAdapter = new EmojiAdapter(getApplicationContext(), emojiList, 2);
                emojiGrid.setAdapter(emojiAdapter);
                gridContainer.addView(emojiGrid);

                highlightTab(Integer.parseInt((String) view.getTag()), tabIndex);

            }
        });

        rootView.findViewById(R.id.emojis_tab_1_people).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                emojiList = null;
                emojiList = new ArrayList<>();
                gridContainer.removeView(emojiGrid);
                // Highlights the tab first, then relies on setupEmojiGrid to leave a grid in
                // emojiGrid before the next line attaches it; this listener itself leaves
                // emojiList empty.
                highlightTab(Integer.parseInt((String) view.getTag()), tabIndex);
                setupEmojiGrid();
                gridContainer.addView(emojiGrid);

            }
        });
    }

    // Replaces the content of customMenuLayout with the inflated voice panel, creates a fresh
    // recognizer and intent, and shows the panel at keyboardView's height.
    @SuppressLint("WrongConstant")
    public void showVoiceInput() {
        customMenuLayout.removeAllViews();
        LinearLayout layout = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        layout.setGravity(Gravity.CENTER);
        layout.setWeightSum(2.0f);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setBackgroundResource(R.drawable.popup_bg);
        View customView = getLayoutInflater().inflate(R.layout.voice_input_layout, null);
        ToggleButton toggleButton = (ToggleButton) customView.findViewById(R.id.toggleButton1);
        ((RelativeLayout) customView.findViewById(R.id.btn_voiceabc)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Acts as a toggle: with isNumericMode true it restores the keyboard and returns,
                // otherwise it sets the voice flags, hides the other views and rebuilds this
                // panel.
                if (isNumericMode) {
                    isNumericMode = false;
                    candidateMode = false;
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        bottomLayout.setVisibility(View.GONE);

                    }
                    gridContainer.removeView(emojiGrid);
                    gridContainer.removeView(null);
                    gridContainer.removeView(null);
                    candidateLayout.setVisibility(View.GONE);
                    suggestionContainer.setVisibility(View.GONE);
                    customMenuLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    customTextOptionPad.setVisibility(View.GONE);
                    ViewUtils.applyAnimation(SimpleIME.this, R.anim.fadein, keyboardView);
                    // Only when isCandidateVisible is set is the keyboard rebuilt and handed to
                    // the view again.
                    if (isCandidateVisible) {
                        rebuildKeyboardLayout();
                        keyboardView.setKeyboard(currentKeyboard);

                    }

                    return;
                }
                isNumericMode = true;
                candidateMode = true;
                KeyboardState.voiceInputActive = true;
                keyboardView.setVisibility(View.GONE);

                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.GONE);
                }
                gridContainer.removeView(emojiGrid);
                gridContainer.removeView(null);
                gridContainer.removeView(null);
                candidateLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);

                customTextOptionPad.setVisibility(View.GONE);
                customTextOptionPad.removeAllViews();
                // Running this method again clears customMenuLayout, refills it and creates a new
                // recognizer.
                showVoiceInput();
            }
        });
        ((RelativeLayout) customView.findViewById(R.id.btn_voicedelete)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deletes exactly one char before the cursor, whatever that char is.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });

        languageToggle = toggleButton;
        languageToggle.setBackgroundResource(R.drawable.speakpressxml);
        languageToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton toggleButton, boolean isChecked) {
                // When checked, starts listening with recognizerIntent and shows an indeterminate
                // progress bar; when unchecked, stops listening and hides the bar.
                if (isChecked) {
                    micStatusText.setText("Listening ...");
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    speechRecognizer.startListening(recognizerIntent);
                    languageToggle.setBackgroundResource(R.drawable.speak_presed);
                    return;
                }

                candidateMode = false;
                micStatusText.setText("Please Wait");
                progressBar.setIndeterminate(false);
                progressBar.setVisibility(View.INVISIBLE);
                speechRecognizer.stopListening();
                languageToggle.setBackgroundResource(R.drawable.speak_unpresed);
            }
        });
        micStatusText = (TextView) customView.findViewById(R.id.speacktext);
        progressBar = (ProgressBar) customView.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.INVISIBLE);

        // A new recognizer is made on every call, the previous one released, and this service
        // receives its callbacks.
        if (speechRecognizer != null) speechRecognizer.destroy();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        // Uses the standard recognizer action and extras: an English language preference, the
        // calling package, the web-search language model and at most 3 results.
        recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en");
        recognizerIntent.putExtra("calling_package", getPackageName());
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
        recognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);
        errorMessages = null;
        // Ten fixed messages are rebuilt on each call, always in this order.
        errorMessages = new ArrayList<>();
        errorMessages.add("Audio Recording Error");
        errorMessages.add("Couldn't Connect");
        errorMessages.add("Enable Voice Permission");
        errorMessages.add("Network Error");
        errorMessages.add("Network Timeout");
        errorMessages.add("Tap Mic & Speak");
        errorMessages.add("Service Nusy");
        errorMessages.add("Server Not Responding");
        errorMessages.add("No Speech Input");
        errorMessages.add("Please ! Try Again");
        layout.addView(customView);
        layout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
        // The panel takes keyboardView's current height, so it fills the same area the keyboard
        // occupies.
        customMenuLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight()));
        customMenuLayout.setBackgroundDrawable(null);
        customMenuLayout.setVisibility(View.VISIBLE);
        customMenuLayout.addView(layout);
    }


    // Sets the custom icons of the special keys by their key code
    public void assignKeyIcons() {
        // Matches each key on key.codes[0] alone. backgroundDrawable serves both -978903 and
        // shift, and deleteIcon serves both -2264 and KEYCODE_DELETE. Keys with any other code
        // keep their existing icon.
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            // Converting the int to a string and back yields the same value, e.g. -2264 stays
            // -2264.
            int intValue = Integer.parseInt(String.valueOf(key.codes[0]));
            if (intValue == -978903) {
                key.icon = this.backgroundDrawable;
            } else if (intValue == -2264) {
                key.icon = deleteIcon;
            } else if (intValue == Keyboard.KEYCODE_SHIFT) {
                key.icon = backgroundDrawable;
            } else if (intValue == 32) {
                key.icon = spaceIcon;
            } else if (intValue == Keyboard.KEYCODE_DELETE) {
                key.icon = deleteIcon;
            } else if (intValue == Keyboard.KEYCODE_DONE) {
                key.icon = enterIcon;
            }
        }
    }

/*
 * An Android input method service that builds the keyboard's toolbar, suggestion strip,
 * saved-template panel and emoji grid, and writes text into the focused field through the current
 * input connection. Most panels are switched by changing view visibilities, and the static flags
 * candidatesHidden and templatePanelShown are flipped at the same moments. Shared state sits in static
 * fields such as keyboardView, suggestionContainer and templateFilterText, and in KeyboardState, whose
 * templates list feeds both the template panel and the saved "templates" preference set.
 * setupViews needs rootView already inflated, and its click handlers use keyboardView,
 * gridContainer, candidateLayout and bottomLayout when they run. keyDownUp and commitSuggestion
 * are the two paths here that edit the target field.
 */
/**
 * Besides the input method service, the class is its own key-action listener, speech recognition
 * listener and spell-checker session listener, so all of those callbacks arrive on the service
 * instance.
 */
    // Subtracted from the key view's height to size the emoji grid.
    public int peopleGridHeightOffset;
    public VibratorHolder vibrationHelper;

    public EmojiAdapter peopleAdapter = null;
    public boolean isSymbol = false;
    public GridView peopleGrid = null;
    public ArrayList<String> suggestionWords = null;

    // Most views are looked up in rootView, but the five emoji tab buttons come from v, so they
    // must be inside the view passed in.
    public final void setupViews(View v) {

        suggestionContainer = rootView.findViewById(R.id.fl_template);

        loadingLayout = rootView.findViewById(R.id.templateLayout);
        customMenuLayout = rootView.findViewById(R.id.customMenulay);
        customTextOptionPad = rootView.findViewById(R.id.customText_option_pad);

        ImageView closeImeButton = rootView.findViewById(R.id.closeImeButton);
        closeImeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard with no flags and then resets session state: the template flag,
                // the key view, any running search activity, the shake detector and the pending
                // composing text.
                requestHideSelf(0);
                restartTemplateFilter = false;
                keyboardView.closing();
                if (awsome_SearchActivity.activeInstance != null)
                    awsome_SearchActivity.activeInstance.finish();
                if (ShakeDetector.active)
                    ShakeDetector.stop();
                composingText = "";
            }
        });

        Button setKeyboardLay1Btn = rootView.findViewById(R.id.setKeyboardLay1Btn);
        setKeyboardLay1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrimaryLayout();
            }
        });

        Button setKeyboardLay2Btn = rootView.findViewById(R.id.setKeyboardLay2Btn);
        setKeyboardLay2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSecondaryLayout();
            }
        });

        ImageView menuToggleBtn = rootView.findViewById(R.id.btnTheme);
        menuToggleBtn.setOnClickListener(menuToggleListener);

        ImageView openAppButton = rootView.findViewById(R.id.btn_theme);
        openAppButton.setOnClickListener(openAppListener);

        ImageView languageButton = rootView.findViewById(R.id.btn_language);
        languageButton.setOnClickListener(closeMenuListener);

        ImageView voiceButton = rootView.findViewById(R.id.btn_voice);
        voiceButton.setOnClickListener(editToggleListener);

        // Replaced with a new list on every call, so calling setupViews again never keeps buttons
        // from an earlier view.
        imageButtons = new ArrayList<>();


        addWordBar = rootView.findViewById(R.id.hintword);
        suggestionList = (HorizontalListView) rootView.findViewById(R.id.horizontalListView1);
        suggestionList.setVisibility(View.VISIBLE);

        this.getResources().getDrawable(R.drawable.divider);

        // The horizontal suggestion strip gets a 2 pixel gap between items, and a tap is routed to
        // suggestionClickListener.
        suggestionList.setDividerWidth(2);

        suggestionList.setOnItemClickListener(suggestionClickListener);


        // Insertion order is people, flower, bell, car, symbol; highlightTab matches buttons by
        // their numeric tag, not by this order.
        imageButtons.add((ImageButton) v.findViewById(R.id.emojis_tab_1_people));
        imageButtons.add((ImageButton) v.findViewById(R.id.emojis_tab_1_flower));
        imageButtons.add((ImageButton) v.findViewById(R.id.emojis_tab_1_bell));
        imageButtons.add((ImageButton) v.findViewById(R.id.emojis_tab_1_car));
        imageButtons.add((ImageButton) v.findViewById(R.id.emojis_tab_1_symbol));


        // VibratorHolder.INSTANCE is a shared holder, and the system vibrator is fetched only when
        // its field is still null, so it is set once and reused.
        vibrationHelper = VibratorHolder.INSTANCE;

        if (vibrationHelper.vibrator ==null) {
            vibrationHelper.vibrator = ( Vibrator ) getSystemService(VIBRATOR_SERVICE);
        }
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        fallbackLayout = rootView.findViewById(R.id.mainMenuLay);


            // The search button closes the template panel and clears its flags before it may start
            // the search screen.
            ImageView searchButton = rootView.findViewById(R.id.btn_Search);

            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    candidatesHidden = true;
                    suggestionContainer.setVisibility(View.GONE);
                    templatePanelShown = false;


                    // When KeyboardState.searchActive is true, the panel still closes but no
                    // activity starts.
                    if (!KeyboardState.searchActive) {
                        Intent intent = new Intent(getApplicationContext(),
                                awsome_SearchActivity.class);

                        // A service has no activity task of its own, so NEW_TASK is required to
                        // start an activity from it; CLEAR_TASK also clears any task the activity
                        // already had.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        intent.putExtra("fontflg", true);
                        startActivity(intent);
                    }


                }
            });



        Button btnAddTemplate = rootView.findViewById(R.id.addTemplate);
        btnAddTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one leading space is removed: " hello" becomes "hello", while "  hi"
                // becomes " hi".
                if(templateFilterText.startsWith(" ")){
                    templateFilterText =  templateFilterText.substring(1, templateFilterText.length());
                }
                prefsEditor = preferences.edit();
                HashSet<String> hashSet = new HashSet<>();

                // The list can hold the same template twice, but the set written below keeps one
                // copy of each string.
                KeyboardState.templates.add(templateFilterText);

                templateFilterText ="";
                restartTemplateFilter = true;

                candidatesHidden = true;
                loadingLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                templatePanelShown = false;


                // Reuses the list view that the template button looked up and shows it again with
                // an adapter on the updated list.
                templateList.setVisibility(View.VISIBLE);
                // The whole templates list is copied, so the stored set replaces the previous one
                // instead of adding to it.
                hashSet.addAll(KeyboardState.templates);

                prefsEditor.putStringSet("templates", hashSet);
                // commit() writes synchronously, so the set is stored before the toast appears.
                prefsEditor.commit();
                suggestionAdapter = new SuggestAdapter( getApplicationContext(),  KeyboardState.templates);
                templateList.setAdapter(suggestionAdapter);
                templateList.setTextFilterEnabled(true);

                // A single space is typed into the field once the template is saved.
                getCurrentInputConnection().commitText(" ", 1);

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) rootView.findViewById(R.id.custom_toast_layout));

                TextView text = (TextView) layout.findViewById(R.id.txt_toast);
                text.setText("Template Added Successfully");

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                // The custom toast shows at the bottom of the screen, lifted 150 pixels.
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(layout);
                toast.show();
            }

        });

        // Toggles the template panel: if it is hidden it is shown in place of the key view,
        // otherwise it is hidden and the current keyboard goes back on the key view.
        ImageView templateButton = rootView.findViewById(R.id.btn_template);
        templateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> kaomoji = new ArrayList<>();
                candidatesHidden = true;
                candidateMode = false;
                restartTemplateFilter = false;
                // Removes the emoji grid so it cannot stay on screen with the template panel.
                gridContainer.removeView(emojiGrid);
                gridContainer.removeView(null);
                gridContainer.removeView(null);
                candidateLayout.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);
                // Visibility decides the direction of the toggle, so two taps in a row open the
                // panel and then close it.
                if(suggestionContainer.getVisibility() == View.GONE) {
                    suggestionContainer.setVisibility(View.VISIBLE);
                    templatePanelShown = true;
                    keyboardView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    // templateList is looked up only here, and a new adapter on
                    // KeyboardState.templates is built each time the panel opens.
                    templateList = rootView.findViewById(R.id.list_view);



                    suggestionAdapter = new SuggestAdapter( getApplicationContext(),  KeyboardState.templates);
                    templateList.setAdapter(suggestionAdapter);
                    templateList.setTextFilterEnabled(true);

                }else{
                    suggestionContainer.setVisibility(View.GONE);
                    templatePanelShown = false;
                    keyboardView.setKeyboard(currentKeyboard);
                    keyboardView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    // Builds the names "emoji1" to "emoji133" and puts them in an eight-column grid, which gives
    // 17 rows, the last holding 5 items (16 full rows of 8 is 128, then 5 more).
    public void setupEmojiGrid(){

        emojiList = new ArrayList<>();
        for (int i = 1;i <= 133;i++){
            emojiList.add("emoji" + i);

        }

        // Detaches the previous grid before peopleGrid is replaced; this method does not attach
        // the new grid to any parent.
        gridContainer.removeView(peopleGrid);

        peopleGrid = new GridView(this);
        peopleGrid.setNumColumns(8);
        peopleGrid.setGravity(Gravity.CENTER);
        // Height is the key view's height minus peopleGridHeightOffset, for example 600 - 100 = 500 pixels,
        // so it only makes sense once the key view has been measured.
        peopleGrid.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - peopleGridHeightOffset));


        peopleAdapter = new EmojiAdapter( getApplicationContext(), emojiList,0);
        peopleGrid.setAdapter(peopleAdapter);
        emojiGrid = peopleGrid;
        emojiAdapter = peopleAdapter;


    }

    // Sends a down event and then an up event, so the field receives one complete press; for
    // example keyDownUp(KeyEvent.KEYCODE_ENTER) gives a single Enter.
    public final void keyDownUp(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    // Replaces the word before the cursor with the pending composing text.
    public void commitSuggestion(float confidence){
        // Does nothing while composingText is empty, and it also skips the edit when the field's
        // whole text has no space.
        if(!composingText.equals("")) {
            try {
                ExtractedTextRequest r = new ExtractedTextRequest();
                CharSequence s = getCurrentInputConnection().getExtractedText(r, 0).text;
                if (s.toString().contains(" ")) {
                    CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    // Deletes as many characters before the cursor as the whole field holds, so
                    // with the cursor at the end the field is emptied before the rebuilt text is
                    // committed.
                    getCurrentInputConnection().deleteSurroundingText(s.toString().length(), 0);
                    String finalOut = "";
                    // Voice input commits only the composing text; typed input keeps everything
                    // before the last space. For example, with "good mornin" and composingText
                    // "morning", temp is "good" and "good morning" is committed.
                    if (isVoiceActive)
                        finalOut = composingText;
                    else if (textBeforeCursor.toString().contains(" ")) {
                        String temp = textBeforeCursor.toString().substring(0, textBeforeCursor.toString().lastIndexOf(" "));
                        finalOut = temp + " " + composingText;
                    } else
                        finalOut = composingText;
                    getCurrentInputConnection().commitText(finalOut, 1);
                    isVoiceActive = false;
                    composingText = "";
                    composingTextCaptured = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();}
        }
    }

    // Every button's tag must be a numeric string that is a valid index into both icon arrays. The
    // button whose tag equals tab gets pressedThemeIcons[tab], and each other button gets
    // unpressedThemeIcons of its own tag. For example, with tab 2 the button tagged "2" shows
    // pressed icon 2 and the button tagged "0" shows unpressed icon 0. Modes 0 to 8 all take the
    // same loop, and any other mode changes nothing.
    public void highlightTab(int tab, int mode) {
        if (mode == 0) {
            try {
                for (ImageButton ib : imageButtons) {
                    // A missing or non-numeric tag throws NumberFormatException, which ends the
                    // loop, so the buttons after it keep their old backgrounds.
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 1) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 2) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 3) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 4) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 5) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 6) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 7) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if (mode == 8) {
            try {
                for (ImageButton ib : imageButtons) {
                    int tag = Integer.parseInt((String) ib.getTag());
                    if (tag == tab) {
                        ib.setBackgroundResource(pressedThemeIcons[tab]);
                    } else {
                        ib.setBackgroundResource(unpressedThemeIcons[tag]);
                    }
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    // Speech recognition reports that the user began speaking; the progress bar stops being
    // indeterminate and gets a range of 0 to 10.
    @Override
    public void onBeginningOfSpeech() {
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

/*
 * Builds the on-screen keyboard each time the input method asks for its view. onCreateInputView
 * sizes the keyboard from the display and orientation, resets the typing state, and reads the
 * saved theme number. Then, in order, it loads the word list in the background if none is loaded,
 * opens and probes a spell checker session, and picks the per-theme icons. After that it inflates
 * the theme's layout, lays a user-chosen background image over it, and puts the icons on the
 * special keys. Much of this state sits in static fields here and in KeyboardState, so other
 * classes can read the current view, keyboard and flags.
 */
/**
 * Input method service that also handles key presses, speech recognition callbacks and spell
 * checker results. Only the view-building entry point is defined here.
 */
	// Static flags set back to their start values each time the input view is rebuilt.
	public static boolean inputViewActive=true;
	public RelativeLayout containerLayout;
	public LinearLayout candidateListView1;
	public SharedPreferences prefs;
	// onKey uses this as a selection toggle. -2254 flips it, and while it is true -2259 and -2257
	// select text instead of only moving the cursor. Most other editing keys set it back to false.
	public boolean selectionMode = false;
	// Pixel height picked in onCreateInputView: a saved height when one exists, otherwise a share
	// of the screen height.
	public int keyboardHeight = 0;
	public boolean hasCurrentWord = false;
	

	// Called by the system whenever it needs a keyboard view, including after a configuration
	// change. Each call builds a whole new view tree, icon set and key map, and resets the typing
	// flags.
	@Override
	public View onCreateInputView()
	{
		// The saved settings (height, language, layout family) come first: the sizes and the keys below use them.
		KeyboardState.loadKeyboardState(getApplicationContext());
		// Display metrics give the full screen height in pixels, which the default keyboard height
		// is taken from.
		WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// -1 means no portrait height has been saved, so a third of the screen is used. For
			// example, 1920 px tall gives 640 px.
			if (KeyboardState.portraitKeyboardHeight == -1) {
				keyboardHeight = metrics.heightPixels / 3;
			} else
				keyboardHeight=KeyboardState.portraitKeyboardHeight;
	}
		else
		{
			// With no saved landscape height, half the screen is used and also stored in
			// KeyboardState.landscapeKeyboardHeight. For example, 1080 px gives 540 px for both.
			if (KeyboardState.landscapeKeyboardHeight== -1) {
				KeyboardState.landscapeKeyboardHeight= metrics.heightPixels /2;
				keyboardHeight= metrics.heightPixels /2;
			} else
				keyboardHeight=KeyboardState.landscapeKeyboardHeight;
			
		}
		currentLayoutIndex = keyboardHeight;
		
		// The typing state below is reset on every rebuild, so nothing from an earlier input view
		// survives.
		inputViewActive = true;
		restartTemplateFilter = false;
		int height = KeyboardState.dpToPx( getApplicationContext(), 40);
		gridHeightOffset = height;
		peopleGridHeightOffset = height;
        
		autoCorrectEnabled = true;
		
		 isNumericMode = false;
		 suggestionCommitted = false;
		 candidateMode = false;
		 hasCurrentWord = false;
		 composingTextCaptured = false;
		 composingText = "";
		 // Marks the keyboard as ready in the shared state before the rest of the view is built.
		 KeyboardState.keyboardReady = true;
		 isVoiceActive = false;
       
		 templateFilterText= "";
		
		
		// Preferences are fetched once and kept, so later rebuilds reuse the same object.
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}
		preferences = prefs;
		prefsEditor = preferences.edit();
		
		
		
		
		// Runs before the key loop at the end of this method, which walks the keys of
		// currentKeyboard.
		rebuildKeyboardLayout();
		
		
		// The theme number is kept as read, in both themeIndex and KeyboardState.themeIndex.
		int i = prefs.getInt("theme_no", 0);
		 themeIndex = i;
		KeyboardState.themeIndex =i;
		 
		// load the dictionary only when no words are loaded yet
		if(KeyboardState.dictionaryWords.size()<1)
	{
	// The saved dictionary name is cut at the first "(" or, failing that, at the first "." to get
	// the file's base name. For example, "English(US)" and "English.dic" both give "English", so
	// the file sought is dataDirectory/dictionaries/English.txt.
	try{
		String dictionaryName = KeyboardState.selectedLanguageName;
		String dicName=dictionaryName;
		if(dictionaryName.contains("(")){
		dicName=dictionaryName.substring(0, dictionaryName.indexOf("(",0));}
		else if(dictionaryName.indexOf(".",0)>=0){
			dicName=dictionaryName.substring(0, dictionaryName.indexOf(".",0));
		}
		File dictionaryFile = new File(KeyboardState.dataDirectory+"/dictionaries/"+dicName+".txt");
		// Logs whether the file exists and its full path. Nothing else is done when the file is
		// absent.
		Log.d("main", "file exist? "+dictionaryFile.exists()+"  FilePAth: "+dictionaryFile.getAbsolutePath());
		// The word list is loaded by an async task, so building the view does not wait for it. The
		// size check above skips loading when words are already present.
		if (dictionaryFile.exists())
			new LoadWordListTask(getApplicationContext()).execute(dictionaryFile);
	}
	catch(Exception e){
		// Any failure in building the name or starting the task is only printed; the view is still
		// built, just without a dictionary.
		e.printStackTrace();
	}
	
	}
		
		if(KeyboardState.spellCheckEnabled){
			try {
				// The session is opened for English, with this service as the listener that
				// receives the results.
				TextServicesManager tsm = (TextServicesManager) getSystemService(TEXT_SERVICES_MANAGER_SERVICE);
				if (spellChecker != null) spellChecker.close();
				spellChecker = tsm.newSpellCheckerSession(null,Locale.ENGLISH,this, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		// probe the spell checker; if it fails, auto spell is switched off
		String checkWord = "hellp";
		// The probe only runs for spell check levels 0 to 2. Suggestions come back later through
		// the session listener, and the probe clears extraWords. If the session is null because
		// opening it failed, the call throws and the catch below runs.
		try {
			if (KeyboardState.spellCheckEnabled
					&& (KeyboardState.spellCheckLevel == 0 || KeyboardState.spellCheckLevel == 1 || KeyboardState.spellCheckLevel == 2)) {
				spellChecker.getSuggestions(new TextInfo(checkWord), 5);
				extraWords.clear();
			}
		} catch (Exception ex) {
			// On failure, spell checking is turned off for this run and the "isAutoSpellEnable"
			// preference is saved as false. A long toast asks the user to enable the system spell
			// checker.
			KeyboardState.spellCheckEnabled = false;
			prefsEditor.putBoolean("isAutoSpellEnable", false);
			prefsEditor.commit();
			Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
		}
		
		// Each icon comes from its own array, indexed by the theme number, and the same index also
		// picks the layout below.
		backgroundDrawable = getResources().getDrawable(customKeyIconsA[i]);
		altKeyIcon = getResources().getDrawable(customKeyIconsB[i]);
		spaceIcon = getResources().getDrawable(customKeyIconsC[i]);
		enterIcon = getResources().getDrawable(keyBackgroundIds[i]);
		deleteIcon = getResources().getDrawable(keyIconIds[i]);

		// A new key-to-view map for the keys of this view.
		keyViewMap = new HashMap<Keyboard.Key, View>();

		selectionMode = false;
		// Registers this service with KeyboardState before the layout is inflated.
		KeyboardState.registerKeyboard(this);

		//**************LAYOUT INFLATE***********		
	    
			altLayoutEnabled = false;
			// Each theme number 0 to 20 inflates its own layout, mykeyboard0 to mykeyboard20.
			// Every layout must have the same view ids, because each case looks up the same ids
			// before setupViews gets the root. The four layout fields must be set before
			// setupViews runs. Any other number falls back to layout 0.
			switch (i) {
			case 0:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard0, null);
				
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				// keyboardView is set before setupViews, so setupViews sees the view from this
				// layout and not one from an earlier build.
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				
				setupViews(rootView);


				// The tab setup takes the same number as the layout, so each theme shows its own
				// emoji tab styling.
				setupEmojiTabs(0);
				
				break;
			case 1:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard1, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				setupViews(rootView);

				setupEmojiTabs(1);
				
				break;
			case 2:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard2, null);


				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				setupViews(rootView);


				setupEmojiTabs(2);
				
				break;
			case 3:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard3, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				
				setupViews(rootView);


				setupEmojiTabs(3);
				
				break;
			case 4:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard4, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(4);
				
				break;
			
			case 5:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard5, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				
				setupViews(rootView);

				setupEmojiTabs(5);
				
				break;
			case 6:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard6, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(6);
				
				break;
			case 7:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard7, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(7);
				
				break;
			case 8:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard8, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(8);
				
				break;
			case 9:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard9, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(9);
				
				break;
			case 10:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard10, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(10);
				
				break;
			case 11:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard11, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(11);
				
				break;
			case 12:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard12, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(12);
				
				break;
			case 13:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard13, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(13);
				
				break;
			case 14:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard14, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(14);
				
				break;
			case 15:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard15, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(15);
				
				break;
			case 16:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard16, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(16);
				
				break;
			case 17:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard17, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(17);
				
				break;
			case 18:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard18, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(18);
				
				break;
			case 19:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard19, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(19);
				
				break;
			case 20:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard20, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(20);
				
				break;
			
			// An unknown theme number falls back to layout 0 and tab setup 0. The icons above are
			// still read with the original number.
			default:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard0, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				setupViews(rootView);
				setupEmojiTabs(0);


				break;
			}
			candidateLayout = candidateListView1;
			candidateContainer = containerLayout;
			popupCache = keyViewMap;
			mainLayout = fallbackLayout;
			
			
			
			
		// custom background image chosen by the user, per orientation
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
		
			// decodeFile returns null when the image file is missing or cannot be decoded. In that
			// case the layout keeps its own background.
			Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath()+"/keyboard_image.png");
			if ( bitmap != null){
				containerLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			
			}
		else
		{

			// Landscape uses its own image file, so each orientation can have its own picture.
			Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath()+"/keyboard_image_land.png");
			if ( bitmap != null){
				containerLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			
		}
		

		// Only keys whose first code matches a case below get a new icon; all other keys keep the
		// icon from the keyboard definition. Two codes share backgroundDrawable, and two share
		// deleteIcon. Code 32 is the space character.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			try {
				switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
				case -978903:
					key.icon = backgroundDrawable;
					break;
				case -2264:
					key.icon=deleteIcon;
					break;
				case Keyboard.KEYCODE_SHIFT:
					key.icon = backgroundDrawable;
					break;
				case 32:
					key.icon = spaceIcon;
					break;
				case Keyboard.KEYCODE_DONE:
					key.icon = enterIcon;
					break;
					
				case Keyboard.KEYCODE_DELETE:
					key.icon = deleteIcon;
					
					break;
					
				default:
					break;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// A BitmapDrawable with no bitmap draws nothing, so the keyboard view's own background is
		// cleared.
		keyboardView.setBackgroundDrawable(new BitmapDrawable());
		// The keyboard is attached only after its key icons have been replaced, and invalidate
		// makes the view redraw with them.
		keyboardView.setKeyboard(currentKeyboard);
		// Key presses from the new view are sent to this service.
		keyboardView.setOnKeyboardActionListener(this);
		keyboardView.invalidate();
		
		// Stored in shared state so other code can reach the view that is now showing, then
		// returned to the system for display.
		KeyboardState.currentInputView =rootView;
		return rootView;
		}

/*
 * An input method service that also receives speech-recognition and spell-checker callbacks. The
 * view fields must be assigned before these callbacks arrive, since each one writes to them
 * directly. Recognition errors are turned into text on micStatusText, and the language toggle is
 * reset. The keyboard background is reloaded from saved image files whenever the system decides
 * whether to show the input view. Spell-checker suggestions refill extraWords on every batch.
 */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shake detector only while its shared active flag is set.
        if (ShakeDetector.active) {
            ShakeDetector.stop();
        }
        // Clears the composing text so none carries over to a later instance.
        composingText = "";
    }

    @Override
    public void onEndOfSpeech() {
        // After speech ends, the bar spins indeterminately while the result is pending, and the
        // toggle is unchecked.
        this.progressBar.setIndeterminate(true);
        this.languageToggle.setChecked(false);
    }

    // Maps the recognizer's error code to the matching message
    @Override
    public void onError(int errorCode) {
        // Each code maps to a fixed index: code 6 shows entry 8 and code 3 shows entry 0. Any code
        // outside 1 to 9 falls through to entry 9. The toggle is released first, so that its
        // "Please Wait" does not replace the message.
        this.languageToggle.setChecked(false);
        micStatusText.setText(
                errorCode == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ? this.errorMessages.get(8) :
                errorCode == SpeechRecognizer.ERROR_AUDIO ? this.errorMessages.get(0) :
                errorCode == SpeechRecognizer.ERROR_NETWORK ? this.errorMessages.get(3) :
                errorCode == SpeechRecognizer.ERROR_NETWORK_TIMEOUT ? this.errorMessages.get(4) :
                errorCode == SpeechRecognizer.ERROR_CLIENT ? this.errorMessages.get(1) :
                errorCode == SpeechRecognizer.ERROR_SERVER ? this.errorMessages.get(7) :
                errorCode == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ? this.errorMessages.get(2) :
                errorCode == SpeechRecognizer.ERROR_RECOGNIZER_BUSY ? this.errorMessages.get(6) :
                errorCode == SpeechRecognizer.ERROR_NO_MATCH ? this.errorMessages.get(5) :
                        this.errorMessages.get(9));
        this.languageToggle.setBackgroundResource(emoji.keyboard.coolkeyboard.designkeyboard.R.drawable.speakpressxml);
    }

    // Applies the saved background image for the current orientation
    @Override
    public boolean onEvaluateInputViewShown() {
        // Before the input view exists there is no container to decorate, so the background step
        // is skipped.
        if (rootView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // decodeFile returns null when the file is missing or cannot be decoded, and then
                // the current background stays.
                Bitmap portraitBitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
                if (portraitBitmap != null)
                candidateContainer.setBackgroundDrawable(new BitmapDrawable(portraitBitmap));
            } else {
                Bitmap landscapeBitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");
                if (landscapeBitmap != null)
                candidateContainer.setBackgroundDrawable(new BitmapDrawable(landscapeBitmap));
            }
        }
        // The show decision itself is left to the superclass.
        return super.onEvaluateInputViewShown();
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // Clearing first means extraWords reflects only the latest batch.
        this.extraWords.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < results.length; i++) {
            int len = results[i].getSuggestionsCount();
            for (int j = 0; j < len; j++) {
                sb.append(results[i].getSuggestionAt(j) + ",");
                // Only non-empty suggestions are kept, lowercased, so "Hello" is stored as
                // "hello". Duplicates across results are all kept.
                if (results[i].getSuggestionAt(j).length() > 0 && results[i].getSuggestionAt(j) != null) {
                    this.extraWords.add(results[i].getSuggestionAt(j).toLowerCase());
                }
            }
        }
    }

/*
 * Handles every key press of an input method service. onKey takes the pressed code and does one of
 * four things: it swaps the layout shown in the shared keyboardView, edits text or moves the
 * cursor through the current InputConnection, toggles the emoji grid, or commits a character. Case
 * state lives in capsLocked, autoCapitalize, autoShiftActive and capsLockOn. Several branches call
 * onKey(-1, ...) again, either directly or after a Handler delay, to flip shift. Each press first
 * resets the candidate and emoji views, and a pending flag in KeyboardState can make one press
 * redraw the keys first. While the suggestion container is visible, typed characters are appended
 * to templateFilterText and passed to the suggestion adapter's filter.
 */
	// The cursor-movement and selection keys clear this map. onKey never adds entries to it.
	public Map<Keyboard.Key, View> popupCache;
	public RelativeLayout mainLayout;
	public String pendingWord = "";

	// Dispatches through three nested switches: the outer one handles a few layout codes, the
	// middle one the text-editing keys, and the innermost one everything else, ending with
	// character input. keyCodes is never read, so recursive calls fill it with -1 values.
	@Override
	@SuppressLint({ "NewApi", "ResourceType" })
	public void onKey(int primaryCode, int[] keyCodes) {
		// Captured once at the start. Some branches use this reference and others call
		// getCurrentInputConnection() again.
		InputConnection ic = this.getCurrentInputConnection();
		this.candidateMode = false;
		this.suggestionCommitted = false;
		// Every press removes the emoji grid and hides candidateLayout, so any key closes the
		// grid. The -5000 branch reopens it when it was closed.
		this.gridContainer.removeView(this.emojiGrid);
		keyboardView.setVisibility(View.VISIBLE);
		if (this.candidateLayout.getVisibility() == View.VISIBLE) {
			this.candidateLayout.setVisibility(View.GONE);
		}

		// A failed delete sets invalidatePending. The next press then first redraws all keys and
		// clears the flag, and goes on with that key's own action.
		if (KeyboardState.invalidatePending) {
			keyboardView.invalidateAllKeys();
			KeyboardState.invalidatePending = false;
		}

		switch(primaryCode) {
			// Loads the primary keyboard with caps locked. capsLocked, autoCapitalize and
			// autoShiftActive are all set true, so letters stay upper case until -1 is pressed.
			case -978903:{
				KeyboardState.layoutChanged = true;
				loadPrimaryKeyboard();
				capsLocked = true;
				autoCapitalize = true;
				autoShiftActive = true;
				break;
			}
			// Every symbol-layout case follows the same sequence. It marks the layout as changed,
			// flags the alt layout, builds a ScaledKeyboard from the XML and hands it to the view.
			// It then calls assignKeyIcons and finally redraws all keys.
			case -978902:{
				KeyboardState.layoutChanged = true;
				altLayoutEnabled = true;
				currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1,currentLayoutIndex, 1);
				keyboardView.setKeyboard(currentKeyboard);
				this.assignKeyIcons();
				keyboardView.invalidateAllKeys();
				break;
			}
			case -978901:{
				KeyboardState.layoutChanged = true;
				altLayoutEnabled = true;
				currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex, 1);
				keyboardView.setKeyboard(currentKeyboard);
				this.assignKeyIcons();
				keyboardView.invalidateAllKeys();
				break;
			}

			default:{
				// Text editing keys
				switch(primaryCode) {
					// Sends backspace as a key event, ACTION_DOWN only. Before that, it restores
					// mainLayout if the add-word bar replaced it and clears the shift and sym meta
					// states.
					case -2264:{
						if (this.mainLayout.getVisibility() == View.GONE) {
							this.addWordBar.setVisibility(View.GONE);
							this.mainLayout.setVisibility(View.VISIBLE);
						}
						this.selectionMode = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						break;
					}
					case -2263:{
						this.selectionMode = false;
						this.getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						InputConnection inputConnection = this.getCurrentInputConnection();
						inputConnection.setSelection(inputConnection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
						popupCache.clear();
						break;
					}
					// Paste, cut and copy run through the editor's context-menu actions. Meta
					// states are cleared first so that a shift sent by -2254 does not carry into
					// them.
					case -2262:{
						this.selectionMode = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
						break;
					}
					case -2261:{
						this.selectionMode = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
						break;
					}
					case -2260:{
						this.selectionMode = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
						break;
					}
					// With the selection toggle on, this selects from the selection start to the
					// end of the text. Otherwise the cursor moves past the text after it, up to the
					// 1024 characters read. For example, "a|bc" gives start 2 plus 1 before the
					// cursor, so the cursor goes to 3.
					case -2259:{
						popupCache.clear();
						if (this.selectionMode) {
							this.selectionMode = true;
							InputConnection inputConnection = this.getCurrentInputConnection();
							ExtractedText extractedText = inputConnection.getExtractedText(new ExtractedTextRequest(), InputConnection.GET_EXTRACTED_TEXT_MONITOR);
							inputConnection.setSelection(extractedText.selectionStart, extractedText.text.length());
							break;
						}
						if (getCurrentInputConnection() != null) {
							CharSequence sel = getCurrentInputConnection().getTextAfterCursor(1024, 0);
							int start = 1024;
							if (!TextUtils.isEmpty(sel) && start >= sel.length()) {
								if (start > sel.length()) {
									start = sel.length();
								}
								try {
									CharSequence preEditable = getCurrentInputConnection()
											.getTextBeforeCursor(Integer.MAX_VALUE, 0);
									if (!TextUtils.isEmpty(preEditable)) {
										start += preEditable.length();
									}
									getCurrentInputConnection().setSelection(start, start);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						break;
					}
					// Moves the cursor down one line with a DPAD key event. Any exception, such as
					// from a missing connection, is dropped.
					case -2258:
						try {
							this.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
							popupCache.clear();
						} catch (Exception ignored) {
						}
						break;
					// With the selection toggle on, this selects from the cursor back to the
					// start, anchored at the cursor's offset with the end at 0. Otherwise it puts
					// the cursor at 0.
					case -2257:{
						if (this.selectionMode) {
							this.selectionMode = true;
							String textBefore = this.getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
							if (textBefore.length() > 0) {
								this.getCurrentInputConnection().setSelection(textBefore.length(), 0);
							}
						} else {
							this.getCurrentInputConnection().setSelection(0, 0);
						}
						popupCache.clear();
						break;
					}
					// Closes the custom menu and the text-option pad and empties both, then hides
					// bottomLayout. It then rebuilds the layout, puts currentKeyboard back on the
					// view and fades the keyboard in.
					case -2256:{
						this.selectionMode = false;
						this.getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						this.customMenuLayout.setVisibility(View.GONE);
						this.customMenuLayout.removeAllViews();
						this.customTextOptionPad.setVisibility(View.GONE);
						this.customTextOptionPad.removeAllViews();
						this.bottomLayout.setVisibility(View.GONE);
						keyboardView.setVisibility(View.VISIBLE);
						this.rebuildKeyboardLayout();
						keyboardView.setKeyboard(this.currentKeyboard);
						ViewUtils.applyAnimation(this, R.anim.fadein, keyboardView);
						this.isCandidateVisible = false;
						break;
					}
					// Moves right only when the text before the cursor is shorter than the whole
					// field, meaning the cursor is not at the end. For "ab|c", 2 is less than 3,
					// so the cursor moves. Exceptions, such as from null extracted text, are
					// dropped.
					case -2255: {
						try {
							CharSequence textBefore = ic.getTextBeforeCursor(Integer.MAX_VALUE, InputConnection.GET_TEXT_WITH_STYLES);
							ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 0);

							if(textBefore.toString().length() != extractedText.text.toString().length()) {
								ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
								popupCache.clear();
							}
						} catch (Exception ignored) {
						}
						break;
					}
					// The first press turns on the selection toggle and sends a left-shift key
					// down. The second press turns it off, clears popupCache and clears the meta
					// states. Each change is shown in a toast.
					case -2254:{
						boolean wasSelecting = this.selectionMode;

						if(!wasSelecting) {
							this.selectionMode = true;
							getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
							Toast.makeText(getApplicationContext(), "Shift on", 100).show();
							break;
						}

						if(wasSelecting) {
							this.selectionMode = false;
							popupCache.clear();
							getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
							Toast.makeText(getApplicationContext(), "Shift off", 100).show();
						}
						break;
					}
					// Moves left only if some text comes before the cursor.
					case -2253: {
						try {
							CharSequence textBefore = ic.getTextBeforeCursor(Integer.MAX_VALUE, InputConnection.GET_TEXT_WITH_STYLES);

							if (textBefore.toString().length() > 0) {
								ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
								popupCache.clear();
							}
						} catch (Exception ignored) {
						}
						break;
					}
					// Clears the whole field by selecting all and then committing an empty string
					// over the selection.
					case -2252:{
						this.selectionMode = false;
						this.getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						ic.performContextMenuAction(android.R.id.selectAll);
						ic.commitText("", 1);
						break;
					}
					// Moves up only when a newline comes before the cursor, meaning the cursor is
					// not on the first line.
					case -2251:{
						if(ic.getTextBeforeCursor(Integer.MAX_VALUE, InputConnection.GET_TEXT_WITH_STYLES).toString().contains("\n")) {
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
						}
						break;
					}
					// Selects the whole text, from 0 to its length.
					case -2250:{
						ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(),
								InputConnection.GET_EXTRACTED_TEXT_MONITOR).text.length());
						break;
					}
					default:{
						switch(primaryCode) {
							// Picks the shifted numeric layout for KeyboardState.layoutType 0, 2,
							// 3 or 4. For any other style, currentKeyboard is not rebuilt and the
							// previous keyboard is set on the view again. Caps is turned off in
							// every case.
							case -1763:{
								altLayoutEnabled = true;
								KeyboardState.layoutChanged = true;

								if(KeyboardState.layoutType == 0){
									currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_shift_querty, currentLayoutIndex, 1);
								} else if (KeyboardState.layoutType == 2) {
									currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_shift_querty, currentLayoutIndex, 1);
								} else if (KeyboardState.layoutType == 3) {
									currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_shift_querty, currentLayoutIndex, 1);
								} else if (KeyboardState.layoutType == 4) {
									currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_shift_querty, currentLayoutIndex, 1);
								}
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							case -1762: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							case -6002: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								// Unlike the other numeric cases, this one loads the same layout
								// whatever the layoutType.
								currentKeyboard = new ScaledKeyboard(this, R.xml.num_querty, currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							// Uses the same style-to-layout choice as -1763, but with the
							// unshifted numeric layouts.
							case -6003: {
								altLayoutEnabled = true;
								KeyboardState.layoutChanged = true;
								int style = KeyboardState.layoutType;

								if (style == 0) {
									currentKeyboard = new ScaledKeyboard(
											this,
											R.xml.numeric_querty,
											currentLayoutIndex, 1);
								} else if (style == 2) {
									currentKeyboard = new ScaledKeyboard(
											this,
											R.xml.layout3_numeric_querty,
											currentLayoutIndex, 1);
								} else if (style == 3) {
									currentKeyboard = new ScaledKeyboard(
											this,
											R.xml.right_numeric_querty,
											currentLayoutIndex, 1);
								} else {
									if (style == 4) {
										currentKeyboard = new ScaledKeyboard(
												this,
												R.xml.left_numeric_querty,
												currentLayoutIndex, 1);
									}
								}
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							// Returns to the letter layout, clearing altLayoutEnabled. The layout
							// comes from the array for the current layoutType, indexed by
							// KeyboardState.languageIndex. Only style 0 works out the case of the
							// next letter.
							case -2831: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = false;
								if (KeyboardState.layoutType == 0) {
									currentKeyboard = new ScaledKeyboard(this, layoutResIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
									keyboardView.setKeyboard(currentKeyboard);
									this.assignKeyIcons();
									keyboardView.invalidateAllKeys();
									// With caps locked, this reloads the primary keyboard. If caps
									// is not locked, suggestions are on and the char before the
									// cursor is an upper-case letter, capsLocked is cleared and
									// onKey(-1) is called. That call flips capsLocked back to true
									// and loads the secondary keyboard, so the next letter is a
									// one-shot capital.
									try {
										if (autoShiftActive) {
											loadPrimaryKeyboard();
											autoCapitalize = true;
											capsLocked = true;
										}
										char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
										if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !autoShiftActive && KeyboardState.suggestionsEnabled) {
											autoCapitalize = false;
											capsLocked = false;
											onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
										}
									} catch (Exception e) {
										if (!autoShiftActive) {
											capsLocked = true;
											autoCapitalize = false;
											loadSecondaryKeyboard();
										}
									}
								} else {
									if (KeyboardState.layoutType == 1) {
										currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutType == 2) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsAlt[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutType == 3) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsBackup[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutType == 4) {
										currentKeyboard = new ScaledKeyboard(this, layoutXmlIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									keyboardView.setKeyboard(currentKeyboard);
								}
								break;
							}
							// Behaves the same as -2831.
							case -2830: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = false;
								if (KeyboardState.layoutType == 0) {
									currentKeyboard = new ScaledKeyboard(this, layoutResIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
									keyboardView.setKeyboard(currentKeyboard);
									this.assignKeyIcons();
									keyboardView.invalidateAllKeys();
									try {
										if (autoShiftActive) {
											loadPrimaryKeyboard();
											autoCapitalize = true;
											capsLocked = true;
										}
										char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
										if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !autoShiftActive && KeyboardState.suggestionsEnabled) {
											autoCapitalize = false;
											capsLocked = false;
											onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
										}
									} catch (Exception e) {
										if (!autoShiftActive) {
											capsLocked = true;
											autoCapitalize = false;
											loadSecondaryKeyboard();
										}
									}
								} else {
									if (KeyboardState.layoutType == 1) {
										currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutType == 2) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsAlt[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutType == 3) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsBackup[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutType == 4) {
										currentKeyboard = new ScaledKeyboard(this, layoutXmlIds[KeyboardState.languageIndex], currentLayoutIndex, 1);
									}
									keyboardView.setKeyboard(currentKeyboard);
								}
								break;
							}

							case Keyboard.KEYCODE_DONE: {
								KeyboardState.layoutChanged = true;

								if (this.mainLayout.getVisibility() == View.GONE) {
									this.addWordBar.setVisibility(View.GONE);
									this.mainLayout.setVisibility(View.VISIBLE);
								}

								// The mask includes IME_FLAG_NO_ENTER_ACTION. When an editor sets
								// that flag, the value matches none of the action cases, so a
								// plain Enter key is sent.
								int action = this.getCurrentInputEditorInfo().imeOptions
										& (EditorInfo.IME_MASK_ACTION
										| EditorInfo.IME_FLAG_NO_ENTER_ACTION);

								switch (action) {
									case EditorInfo.IME_ACTION_GO:

										// When search is enabled, GO opens a web search for the
										// whole field text instead of running the editor action.
										// Any running awsome_SearchActivity instance is finished
										// first. FLAG_ACTIVITY_NEW_TASK is required because the
										// activity is started from a service context.
										if (KeyboardState.searchActive) {
											Activity searchActivity = awsome_SearchActivity.activeInstance;
											if (searchActivity != null) {
												searchActivity.finish();
											}
											// Open a google search activity
											Intent callSearchIntent = new Intent(
													Intent.ACTION_VIEW);
											callSearchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											callSearchIntent
													.setData(Uri
															.parse(ViewUtils.builderWith(
																	"http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=")
																	.append(Uri.encode(getCurrentInputConnection()
																			.getExtractedText(
																					new ExtractedTextRequest(),
																					0).text.toString())).toString()));

											startActivity(callSearchIntent);
											break;
										}
										ic.performEditorAction(EditorInfo.IME_ACTION_GO);
										break;
									case EditorInfo.IME_ACTION_SEARCH:
										ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
										break;
									case EditorInfo.IME_ACTION_SEND:
										ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
										break;
									case EditorInfo.IME_ACTION_NEXT:
										ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
										break;
									case EditorInfo.IME_ACTION_DONE:
										ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
										break;
									// Sends a plain Enter. The new line starts with a one-shot
									// capital when caps is not locked and suggestions are on, and
									// pendingWord is emptied.
									default:
										ic.sendKeyEvent(new KeyEvent(
												KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
										if (!autoShiftActive
												&& KeyboardState.suggestionsEnabled) {
											autoCapitalize = false;
											capsLocked = true;
											pendingWord = "";
											loadSecondaryKeyboard();
										}
										break;
								}
								break;
							}

							case -9789020:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -9789001:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								// Loads the same layout as -9789020.
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -972550:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -99255:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -97890:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -97255:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}

							case -5000: {
								// Toggles the emoji grid
								candidatesHidden = true;
								suggestionContainer.setVisibility(View.GONE);
								templatePanelShown = false;
								restartTemplateFilter = false;
								// Closing the grid: the top of onKey already removed it and hid
								// candidateLayout. This branch only resets the flags, empties the
								// text-option pad and fades the keyboard in. If isCandidateVisible
								// is set, it also rebuilds the keyboard and sets it on the view
								// again.
								if (isNumericMode) {

									if (customTextOptionPad.getVisibility() == View.VISIBLE) {
										customTextOptionPad.removeAllViews();
										customTextOptionPad.setVisibility(View.GONE);
									}
									isNumericMode = false;
									candidateMode = false;
									ViewUtils.applyAnimation(this, R.anim.fadein, keyboardView);
									if (isCandidateVisible) {
										rebuildKeyboardLayout();
										keyboardView.setKeyboard(currentKeyboard);
									}
								} else {
									// Opening the grid: restores mainLayout and hides the bottom
									// bar, custom menu and text-option pad. It then shows
									// candidateLayout, builds the grid, hides the keyboard and
									// adds the grid with a fade-in.
									isNumericMode = true;
									candidateMode = true;
									KeyboardState.layoutChanged = true;

									if (mainLayout.getVisibility() == View.GONE) {
										addWordBar.setVisibility(View.GONE);
										mainLayout.setVisibility(View.VISIBLE);
									}

									if (bottomLayout.getVisibility() == View.VISIBLE) {
										bottomLayout.setVisibility(View.GONE);
									}

									if (customMenuLayout.getVisibility() == View.VISIBLE) {
										customMenuLayout.setVisibility(View.GONE);
									}

									if (customTextOptionPad.getVisibility() == View.VISIBLE) {
										customTextOptionPad.removeAllViews();
										customTextOptionPad.setVisibility(View.GONE);
									}

									this.candidateLayout.setVisibility(View.VISIBLE);
									setupEmojiGrid();

									keyboardView.setVisibility(View.GONE);

									final Animation fadeIn = AnimationUtils
											.loadAnimation(getApplicationContext(),
													android.R.anim.fade_in);
									gridContainer.setAnimation(fadeIn);
									gridContainer.addView(emojiGrid);

								}
								break;
							}
							// Handles shift. With suggestions on, each press clears
							// autoShiftActive and flips capsLocked. True loads the secondary
							// keyboard as a one-shot capital; false loads the alt keyboard. With
							// suggestions off, capsLockOn alternates between the alt keyboard with
							// caps off and the primary keyboard with caps locked.
							case Keyboard.KEYCODE_SHIFT: {
								KeyboardState.layoutChanged = true;
								if (KeyboardState.suggestionsEnabled) {

									autoShiftActive = false;

									capsLocked = !capsLocked;

									if (capsLocked) {
										loadSecondaryKeyboard();
										autoCapitalize = false;
									} else {
										loadAltKeyboard();
										autoCapitalize = true;
									}
									keyboardView.invalidateAllKeys();
								} else {
									if (capsLockOn) {
										capsLockOn = false;
										loadAltKeyboard();
										capsLocked = false;

										autoCapitalize = true;
										autoShiftActive = false;
										keyboardView.invalidateAllKeys();
									} else {
										capsLockOn = true;
										loadPrimaryKeyboard();
										capsLocked = true;
										autoCapitalize = true;
										autoShiftActive = true;
									}
								}
								break;
							}
							// Key code 66 is handled like a delete
							case Keyboard.KEYCODE_DELETE:
							// Handles delete. Nothing is deleted when the field is empty. If the
							// field has text but the cursor is at 0, the text before the cursor is
							// empty and charAt throws. The catch then sets invalidatePending, so
							// the next press first redraws the keys.
							case 66: {
								KeyboardState.layoutChanged = true;
								if (this.mainLayout.getVisibility() == View.GONE) {
									this.addWordBar.setVisibility(View.GONE);
									this.mainLayout.setVisibility(View.VISIBLE);
								}

								try {
									CharSequence fieldText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
									int length = fieldText.length();

									if (length >= 1) {
										CharSequence cs = ic.getTextBeforeCursor(1, 0);
										char lastChar = cs.charAt(0);

										// The first delete after typing copies everything before
										// the cursor into composingText. Later deletes skip this
										// step until a character is typed.
										if (!composingTextCaptured) {
											isVoiceActive = true;
											CharSequence textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
											composingText = textBefore.toString();

											composingTextCaptured = true;
										}

										// When the suggestion container is visible and the word is
										// not empty, templateFilterText loses its last char and the
										// suggestions are filtered again with it.
										if (suggestionAdapter != null && suggestionContainer.getVisibility() == View.VISIBLE && templateFilterText.length() > 0) {
											templateList.setVisibility(View.VISIBLE);
											loadingLayout.setVisibility(View.GONE);

											templateFilterText = templateFilterText.substring(0, templateFilterText.length() - 1);
											suggestionAdapter.filter.filter(templateFilterText);
										}

										// A letter is removed as one char. The shift state is re-checked through -2830
										// then called only when the editor has none of the five
										// actions, caps is not locked, the letter layout is loaded
										// and suggestions are on.
										if (Character.isLetter(lastChar)) {
											Log.d("main","isLetter");
											ic.deleteSurroundingText(1, 0);

											int action = this.getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

											if (action != EditorInfo.IME_ACTION_GO
													&& action != EditorInfo.IME_ACTION_SEARCH
													&& action != EditorInfo.IME_ACTION_SEND
													&& action != EditorInfo.IME_ACTION_NEXT
													&& action != EditorInfo.IME_ACTION_DONE
													&& !autoShiftActive
													&& !altLayoutEnabled
													&& KeyboardState.suggestionsEnabled) {
												ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();

												onKey(-2830, keyCodes);
											}
										}else {
											// Any other character is checked by reading two chars
											// before the cursor. If the first is a high surrogate,
											// both chars are deleted together, so a surrogate-pair
											// emoji goes in one press. When only one char exists,
											// that char is read and deleted alone.
											CharSequence characters = ic.getTextBeforeCursor(2, 0);

											if (Character.isHighSurrogate(characters.charAt(0))) {
												// is an emoji
												Log.d("main","isEmoji");
												ic.deleteSurroundingText(2, 0);
											}else {
												ic.deleteSurroundingText(1, 0);
											}
										}
									}
								} catch (Exception e) {
									KeyboardState.invalidatePending = true;
									Log.d("main", "Exception deleting no char " + e);
								}
								break;
							}

							default:{

								// When restartTemplateFilter is set, a new word is started here.
								if (restartTemplateFilter) {
									templateFilterText = "";
									restartTemplateFilter = false;
								}

								// Any other code is committed as the char with that value.
								char charAfter = (char) primaryCode;


								// Cleared so that the next delete captures composingText again.
								this.composingTextCaptured = false;

								// A shifted letter is committed in upper case. If autoCapitalize
								// is false, the shift is one-shot. For example, with capsLocked
								// true and autoCapitalize false, "a" commits "A", sets
								// autoCapitalize true and posts onKey(-1). That call flips
								// capsLocked to false and loads the alt keyboard.
								if (Character.isLetter(charAfter) && capsLocked) {
									charAfter = Character.toUpperCase(charAfter);

									ic.commitText(String.valueOf(charAfter), 1);

									if (!autoCapitalize) {
										// The delay is 800 ms only in layout style 1 with caps not
										// locked, and 0 otherwise. A delay of 0 still runs the
										// toggle after this onKey returns, because it is posted to
										// the Handler.
										int delayShift = 0;

										if (KeyboardState.layoutType == 1) {

											if (!autoShiftActive) {
												delayShift = 800;
											}
										}
										autoCapitalize = true;

										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												// suggestionsEnabled is read when the runnable runs,
												// not when it was posted.
												if (KeyboardState.suggestionsEnabled) {
													SimpleIME.this.onKey(Keyboard.KEYCODE_SHIFT,
															new int[]{-1,
																	-1, -1,
																	-1, -1,
																	-1, -1,
																	-1, -1,
																	-1, -1,
																	-1});
												}
											}
										}, delayShift);
									}

									Log.d("tag", ViewUtils.builderWith("SuggestionView : ").append(KeyboardState.suggestionText).toString());
									Log.d("tag","tmpShowSuggestion : " + autoCorrectEnabled);

									if (suggestionAdapter != null
											&& suggestionContainer.getVisibility() == View.VISIBLE) {
										templateFilterText = "" + templateFilterText
												+ charAfter;
										suggestionAdapter.filter
												.filter(templateFilterText);

									} else {
										templateFilterText = "";
									}

								}else {
									// regular chars
									ic.commitText(String.valueOf(charAfter), 1);

									if (suggestionAdapter != null
											&& suggestionContainer.getVisibility() == View.VISIBLE) {
										templateFilterText = "" + templateFilterText
												+ charAfter;
										suggestionAdapter.filter
												.filter(templateFilterText);
									} else {
										templateFilterText = "";
									}

									// Masked the same way as for Enter. A set
									// IME_FLAG_NO_ENTER_ACTION therefore makes the value differ
									// from all five actions.
									int action = this.getCurrentInputEditorInfo().imeOptions
											& (EditorInfo.IME_MASK_ACTION
											| EditorInfo.IME_FLAG_NO_ENTER_ACTION);

									// A period starts a new sentence
									if (action != EditorInfo.IME_ACTION_GO
											&& action != EditorInfo.IME_ACTION_SEARCH
											&& action != EditorInfo.IME_ACTION_SEND
											&& action != EditorInfo.IME_ACTION_NEXT
											&& action != EditorInfo.IME_ACTION_DONE
											&& primaryCode == 46
											&& KeyboardState.suggestionsEnabled && autoCorrectEnabled) {
										// Starts a one-shot capital: the secondary keyboard is
										// loaded and the next letter resets shift.
										capsLocked = true;
										autoCapitalize = false;
										loadSecondaryKeyboard();
									}

									// Runs after the commit, with the same code and connection.
									updateCurrentWord(primaryCode, ic);

									Log.d("tag","SuggestionView : " + KeyboardState.suggestionText);
									Log.d("tag","tmpShowSuggestion : " + autoCorrectEnabled);

									// Codes 97 through 122 set autoCapitalize true. While it stays
									// true, the shifted-letter branch does not schedule the shift
									// reset.
									if (primaryCode >= 97 && primaryCode <= 122) {
										autoCapitalize = true;

									}
								}
								break;
							}
						}
					}
				}
			}
		}
	}

/*
 * Runs an Android input method that turns hardware key events and touches on a custom keyboard
 * view into text in the focused field, and commits the first speech recognition result. Hardware
 * keys pass through MetaKeyKeyListener meta tracking and dead-key combining, then reach onKey as
 * single code points. Touch presses drive key previews, key sounds and vibration, and a delayed
 * task on release clears the preview. Each time an input view starts, the accelerometer listener
 * of ShakeDetector is registered and the input view is rebuilt. Static fields and shared
 * KeyboardState and ShakeDetector statics carry state between this service, the view and other
 * classes.
 */
/**
 * Of the listener interfaces it implements, only the keyboard and spell checker callbacks used
 * here have bodies; the swipe, text and most speech callbacks are empty.
 */
	public boolean toggleState = false;
	// Holds the packed meta state that MetaKeyKeyListener reads and returns, not a clock time; it
	// is reset to 0 when an input view starts fresh.
	public long metaState;

	public final void noOp() {
	}

	public void onText(CharSequence charSequence) {
	}

	public void onBufferReceived(byte[] bArr) {
	}

	public void onEvent(int i, Bundle bundle) {
	}

	public void onPartialResults(Bundle bundle) {
	}

	public void onReadyForSpeech(Bundle bundle) {
	}

	public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] sentenceSuggestionsInfoArr) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Only the first back event is offered to the view, so a held back key is not
				// consumed again on each repeat.
				if (event.getRepeatCount() == 0) {
					MyKeyboardView inputView = keyboardView;
					if (inputView != null && inputView.handleBack()) {
						return true;
					}
				}
				return super.onKeyDown(keyCode, event);
			case KeyEvent.KEYCODE_SPACE:
				// Alt+Space types the word "android"
				if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
					InputConnection ic = getCurrentInputConnection();
					if (ic != null) {
						ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						keyDownUp(KeyEvent.KEYCODE_A);
						keyDownUp(KeyEvent.KEYCODE_N);
						keyDownUp(KeyEvent.KEYCODE_D);
						keyDownUp(KeyEvent.KEYCODE_R);
						keyDownUp(KeyEvent.KEYCODE_O);
						keyDownUp(KeyEvent.KEYCODE_I);
						keyDownUp(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_ENTER:
				// Returning false leaves Enter unhandled by this method, so it goes on to the app.
				return false;
			case KeyEvent.KEYCODE_DEL:
				// Delete goes to onKey only while there is composing text; otherwise the default
				// handling deletes in the field.
				if (composingText2.length() > 0) {
					onKey(Keyboard.KEYCODE_DELETE, null);
					return true;
				}
				return super.onKeyDown(keyCode, event);
		}
		// Space without Alt and every key not named in the switch arrive here.
		if (autoCorrectEnabled) {
			boolean handled = false;
			// The meta state is updated with this key, used to pick the character, then cleared of
			// one-shot modifiers, so a single Shift press affects only the next char.
			metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
			int codePoint = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
			metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
			InputConnection ic = getCurrentInputConnection();
			if (codePoint != 0 && ic != null) {
				handled = true;
				// A dead-key result carries the accent flag; masking it keeps only the accent code
				// point.
				if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
					codePoint &= KeyCharacterMap.COMBINING_ACCENT_MASK;
				}
				if (composingText2.length() > 0) {
					char previousChar = composingText2.charAt(composingText2.length() - 1);
					// When the last composing char and the new one combine into one character, the
					// last char is removed and the combined char is sent instead of both.
					int combined = KeyEvent.getDeadChar(previousChar, codePoint);
					if (combined != 0) {
						composingText2.setLength(composingText2.length() - 1);
						codePoint = combined;
					}
				}
				onKey(codePoint, null);
			}
			if (handled) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		// Fires on release of the back key while the search screen instance exists and is marked
		// visible.
		if (awsome_SearchActivity.activeInstance != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getRepeatCount() != 0) && keyEvent.getAction() == KeyEvent.ACTION_UP && KeyboardState.searchActive) {
			awsome_SearchActivity.activeInstance.onBackPressed();
		}
		// Any key release stops shake detection.
		if (ShakeDetector.active) {
			ShakeDetector.stop();
		}
		composingText = "";
		if (autoCorrectEnabled) {
			metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, keyEvent);
		}
		return super.onKeyUp(keyCode, keyEvent);
	}

	public void onPress(int keyCode) {
			// The view's own preview is turned off and the popup is shown by hand, so only keys
			// outside the list below get one.
			if (KeyboardState.keyPreviewEnabled && candidatesHidden) {
				keyboardView.setPreviewEnabled(false);
				MyKeyboardView view = keyboardView;
				// Special keys get no preview popup
				if (keyCode != Keyboard.KEYCODE_SHIFT && keyCode != Keyboard.KEYCODE_DELETE && keyCode != -978903 && keyCode != Keyboard.KEYCODE_DONE && keyCode != 32
						&& keyCode != -2830 && keyCode != -2831 && keyCode != -6002 && keyCode != -6003
						&& keyCode != -1762 && keyCode != -1763 && keyCode != -1764 && keyCode != -1765
						&& keyCode != -97890 && keyCode != -9789001 && keyCode != -972550 && keyCode != -978901
						&& keyCode != -978902 && keyCode != -9789020 && keyCode != -99255 && keyCode != -97255
						&& keyCode != -2250 && keyCode != -2251 && keyCode != -2252 && keyCode != -2264
						&& keyCode != -2253 && keyCode != -2254 && keyCode != -2255 && keyCode != -2256
						&& keyCode != -2257 && keyCode != -2258 && keyCode != -2259 && keyCode != -2260
						&& keyCode != -2261 && keyCode != -2262 && keyCode != -2263) {
					List<Keyboard.Key> keys = view.keyList;
					if (keys != null) {
						try {
							// Every key whose first code matches gets a preview; an exception
							// while iterating is printed and swallowed.
							for (Keyboard.Key key : keys) {
								if (key.codes[0] == keyCode) {
									view.showPreview(key);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				keyboardView.setPreviewEnabled(false);
			}
			if (KeyboardState.soundEnabled) {
				int soundEffect;
				// Space, delete and done each get their own AudioManager effect id, and every
				// other key gets the standard one.
				switch (keyCode) {
					case 32:
						soundEffect = AudioManager.FX_KEYPRESS_SPACEBAR;
						break;
					case Keyboard.KEYCODE_DELETE:
						soundEffect = AudioManager.FX_KEYPRESS_DELETE;
						break;
					case Keyboard.KEYCODE_DONE:
						soundEffect = AudioManager.FX_KEYPRESS_RETURN;
						break;
					default:
						soundEffect = AudioManager.FX_KEYPRESS_STANDARD;
						break;
				}
				audioManager.playSoundEffect(soundEffect, KeyboardState.soundVolume);
			}
		if (KeyboardState.vibrationEnabled) {
			long delay = vibrationDuration;
			if (delay < 0L) {
				KeyboardView keyboardView = SimpleIME.keyboardView;
				if (keyboardView != null) {
					keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
							HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				}
			} else if (vibrationHelper != null) {
				vibrationHelper.vibrator.vibrate(delay);
			}
		}
	}

	public void onRelease(int i) {
		// The Handler posts to the calling thread's looper; after 22 ms the preview is dismissed
		// and the view redrawn, whatever key was released.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				keyboardView.dismissPreview();
				keyboardView.invalidate();
			}
		}, 22);
	}

	public void swipeDown() {
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeUp() {
	}

	public void onResults(Bundle bundle) {
		// Takes the first recognised phrase, or the empty string when the list is empty, and
		// commits it with the cursor placed after it.
		Iterator<String> it = bundle.getStringArrayList("results_recognition").iterator();
		String str = "";
		if (it.hasNext()) {
			str = it.next();
		}
		micStatusText.setText("Tap Mic & Speak");
		languageToggle.setBackgroundResource(R.drawable.speakpressxml);
		getCurrentInputConnection().commitText(str, 1);
	}

	public void onRmsChanged(float f) {
		// The casting drops the fraction, so an RMS of 7.8 sets progress 7.
		progressBar.setProgress((int) f);
	}

	@SuppressLint({"NewApi"})
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// On a restart the meta state is kept, so a pending Shift survives re-binding to the same
		// field.
		if (!restarting) {
			metaState = 0;
		}
		ShakeDetector.context = this;
		// hasAccelerometer caches whether any accelerometer exists; it is computed once and reused
		// by later starts.
		if (ShakeDetector.hasAccelerometer == null) {
			try {
				ShakeDetector.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				boolean hasAccelerometer = ShakeDetector.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() > 0;
				ShakeDetector.hasAccelerometer = new Boolean(hasAccelerometer);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (ShakeDetector.hasAccelerometer) {
			ShakeDetector.sensorManager = (SensorManager) ShakeDetector.context.getSystemService(SENSOR_SERVICE);
			List<Sensor> sensors = ShakeDetector.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			if (sensors.size() > 0) {
				try {
					ShakeDetector.accelerometer = sensors.get(0);
					// active records whether the listener is registered (a second registration
					// fails while the first holds), and onKeyUp reads it to stop detection;
					// simpleIme lets the listener reach this service.
					ShakeDetector.active = ShakeDetector.sensorManager.registerListener(ShakeDetector.shakeListener, ShakeDetector.accelerometer, SensorManager.SENSOR_DELAY_GAME) || ShakeDetector.active;
					ShakeDetector.simpleIme = this;
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		Log.d("main", "start inpitview");
		Log.d("tag2", "PopupView");
		// A new input view is built on every start rather than reused.
		setInputView(onCreateInputView());
	}

	public void refreshKeyboardState() {
		int g = KeyboardState.languageIndex;
		// These layout numbers hide the second-layout button; any other shows it again.
		if (g == 3 || g == 13 || g == 17 || g == 21 || g == 37 || g == 32 || g == 22 || g == 23 || g == 27 || g == 45 || g == 41 || g == 42 || g == 43 || g == 44) {
			rootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
		} else if (rootView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
			rootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.VISIBLE);
		}
		altLayoutEnabled = false;
		keyboardLanguageList = rootView.findViewById(R.id.keyboardlang);
		if (KeyboardState.languageAdapter != null) {
			keyboardLanguageList.setAdapter(KeyboardState.languageAdapter);
		}
		try {
			if (autoShiftActive) {
				capsLocked = true;
				autoCapitalize = true;
			} else {
				// With no text before the cursor, charAt throws and the catch below locks caps and
				// loads the secondary keyboard, so an empty field starts shifted.
				char prevChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
				// An uppercase letter just before the cursor, with auto caps on, clears both flags
				// and sends a shift key with a codes array of -1 entries.
				if (Character.isLetter(prevChar) && Character.isUpperCase(prevChar) && KeyboardState.autoCapsEnabled) {
					autoCapitalize = false;
					capsLocked = false;
					onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
				}
			}
		} catch (Exception e) {
			if (!autoShiftActive) {
				capsLocked = true;
				autoCapitalize = false;
				loadSecondaryKeyboard();
			}
		}
		if (customMenuLayout.getVisibility() == View.VISIBLE) {
			customMenuLayout.setVisibility(View.GONE);
		}

		// Toggles panels: a visible bottom panel is hidden and the keys return; otherwise the
		// bottom panel fades in and the keys, suggestions, candidates and emoji grid are hidden.
		if (bottomLayout.getVisibility() != View.GONE) {
			bottomLayout.setVisibility(View.GONE);
			keyboardView.setVisibility(View.VISIBLE);
		} else {
			try {
				bottomLayout.setVisibility(View.VISIBLE);
				suggestionContainer.setVisibility(View.GONE);
				bottomLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
				keyboardView.setVisibility(View.GONE);
				gridContainer.removeView(emojiGrid);
				candidateLayout.setVisibility(View.GONE);
				capsLocked = false;
			} catch (Resources.NotFoundException e1) {
				e1.printStackTrace();
			}
		}
	}

	@SuppressLint({"WrongConstant"})
	public void updateCurrentWord(int primaryCode, InputConnection inputConnection) {
		currentWord = "";
		CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
		if (textBeforeCursor != null) {
			String text = textBeforeCursor.toString();
			// Newline, full stop and comma end a word, so the add-word bar gives way to the
			// fallback layout.
			if (primaryCode == 10 || primaryCode == 46 || primaryCode == 44) {
				KeyboardState.wordChanged = true;
				if (KeyboardState.suggestionsEnabled) {
					addWordBar.setVisibility(View.GONE);
					fallbackLayout.setVisibility(View.VISIBLE);
				}
			} else if (primaryCode != 32) {
				KeyboardState.wordChanged = true;
				if (text.contains(" ")) {
					// The last space-separated token is the word: "hello wor" gives "wor".
					currentWord = text.substring(text.lastIndexOf(" ") + 1, text.length());
				} else {
					currentWord = text;
				}
				currentWord = currentWord.trim();
				if (KeyboardState.suggestionsEnabled) {
					addWordBar.setVisibility(View.VISIBLE);
					fallbackLayout.setVisibility(View.GONE);
				}
				if (currentWord.length() < 1) {
					return;
				}
				// An empty word returns before this check, and a word longer than 20 chars hides
				// the bar and starts no suggestion lookup.
				if (currentWord.length() > 20) {
					addWordBar.setVisibility(View.GONE);
					fallbackLayout.setVisibility(View.VISIBLE);
					return;
				}
				new SuggestionTask().execute();
			} else if (KeyboardState.suggestionsEnabled) {
				// After a space the word is taken from the trimmed, lowercased text, so "Hi There
				// " gives "there". When suggestions are off it stays empty.
				String lowerCase = text.trim().toLowerCase();
				if (lowerCase.contains(" ")) {
					currentWord = lowerCase.substring(lowerCase.lastIndexOf(" ") + 1, lowerCase.length());
				} else {
					currentWord = lowerCase;
				}
				if (KeyboardState.shouldClearWord()) {
					currentWord.toCharArray();
					currentWord = "";
				}
				currentWord = currentWord.trim();
			}
		}
	}

/*
 * Builds the keyboard's word-suggestion strip. A SuggestionTask first blanks the strip. On a
 * worker thread it then asks the spell checker for up to five suggestions and narrows the
 * dictionary to words starting with currentWord. Back on the main thread it reorders those matches
 * and sets them on suggestionList through a HintAdapter. The task and its host share state through
 * public fields (currentWord, matchedWords, extraWords) and through static KeyboardState
 * fields, whose filteredWords list carries over from one keystroke to the next; LengthComparator
 * gives the shortest-first order used for display.
 */



    // Runs once per refresh: onPreExecute blanks the strip on the main thread, doInBackground
    // computes matches on a worker thread, and onPostExecute arranges and shows them on the main
    // thread, so both threads read currentWord and matchedWords.
    public class SuggestionTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... params) {
            if (!currentWord.equals("")) {
                if (KeyboardState.isLowerCaseInput()) {
                    if (KeyboardState.suggestionsEnabled) {
                        if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {
                            if (KeyboardState.spellCheckEnabled) {
                                // The request is asynchronous, so results arrive through a
                                // SpellCheckerSessionListener callback rather than here.
                                // Lower-case input sends the trimmed word lower-cased; the else
                                // branch sends it trimmed with its case kept.
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);

                            }
                        }
                    }
                } else {

                    if (KeyboardState.suggestionsEnabled) {
                        if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {

                            if (KeyboardState.spellCheckEnabled) {
                                spellChecker.getSuggestions(new TextInfo(currentWord.trim()), 5);

                            }
                        }
                    }
                }


                // With suggestions off the word is dropped, which skips the filtering below and
                // makes onPostExecute show an empty strip.
                if (!KeyboardState.suggestionsEnabled) {
                    currentWord = "";
                }
                // A one-character word starts a fresh search; a longer one narrows the last matches.
                if (currentWord.length() > 0) {
                    String word = currentWord;
                    ArrayList<String> matches;
                    try {
                        int length = word.length();
                        int i = 0;
                        if (length == 1 || word.equals("")) {
                            KeyboardState.filteredWords = null;
                            KeyboardState.filteredWords = new ArrayList<>();
                            for (; i < KeyboardState.dictionaryWords.size(); i++) {
                                if (KeyboardState.dictionaryWords.get(i).toLowerCase().startsWith(word.toLowerCase())) {
                                    KeyboardState.filteredWords.add(KeyboardState.dictionaryWords.get(i));
                                }
                            }
                            matches = KeyboardState.filteredWords;
                        } else {
                            // Narrow the previous matches first, then fall back to the whole dictionary
                            ArrayList<String> previousMatches = KeyboardState.filteredWords;
                            KeyboardState.filteredWords = null;
                            KeyboardState.filteredWords = new ArrayList<>();
                            // Prefix tests lower-case both sides, so word "Ca" keeps both "cat"
                            // and "CAR" from the previous matches.
                            if (previousMatches != null) {
                                for (int j = 0; j < previousMatches.size(); j++) {
                                    if (previousMatches.get(j).toLowerCase().startsWith(word.toLowerCase())) {
                                        KeyboardState.filteredWords.add(previousMatches.get(j));
                                    }
                                }
                            }
                            // The whole dictionary is scanned only when narrowing the previous
                            // matches found nothing.
                            if (KeyboardState.filteredWords.size() <= 0) {
                                for (int j = 0; j < KeyboardState.dictionaryWords.size(); j++) {
                                    if (KeyboardState.dictionaryWords.get(j).toLowerCase().startsWith(word.toLowerCase())) {
                                        KeyboardState.filteredWords.add(KeyboardState.dictionaryWords.get(j));
                                    }
                                }
                            }
                            // Whether this pass found anything is kept in needFullSearch.
                            if (KeyboardState.filteredWords.size() > 0) {
                                KeyboardState.needFullSearch = false;
                            } else {
                                KeyboardState.needFullSearch = true;
                            }
                            matches = KeyboardState.filteredWords;
                        }
                    } catch (Exception e) {
                        // Any failure while filtering yields an empty match list, which
                        // onPostExecute turns into the quoted word plus extras, or a "Touch to
                        // add" hint.
                        matches = new ArrayList<>();
                    }
                    matchedWords = matches;

                }

            }

            return null;
        }


        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            try {
                // The blank strip holds one empty string rather than no items.
                if (currentWord.equals("")) {
                    ArrayList<String> emptyList = new ArrayList<String>();
                    emptyList.add("");
                    suggestionList.setAdapter(new HintAdapter(getApplicationContext(), emptyList, themeIndex, suggestionList.getWidth()));
                    extraWords.clear();

                } else {
                    // For a non-empty result, the branch taken depends on whether the lower-cased
                    // typed word is itself among the matches.
                    if (matchedWords.size() >= 1 && matchedWords != null) {
                        try {
                            if (matchedWords.contains(currentWord.toLowerCase())) {
                                // Copying through a HashSet removes duplicates but loses order, so
                                // the sort right after restores a fixed order: shortest first,
                                // then alphabetical.
                                HashSet<String> hs = new HashSet<>();
                                hs.addAll(matchedWords);
                                matchedWords.clear();
                                matchedWords.addAll(hs);
                                Log.w("msgt", "result " + matchedWords);
                                Collections.sort(matchedWords, new LengthComparator());

                                if (KeyboardState.isWordPairingEnabled()) {

                                    // Insert each paired word right after its first word
                                    for (int i = 0; i < WordDictionary.pairFirstWords.size(); ++i) {
                                        String word = WordDictionary.pairFirstWords.get(i);
                                        if (matchedWords.contains(word)) {
                                            // Each paired word goes right after its first word
                                            // unless it is already listed. For example, the pair
                                            // ("good", "morning") turns [go, goal, good] into [go,
                                            // goal, good, morning].
                                            int i2 = matchedWords.indexOf(word);
                                            if (!matchedWords.contains(WordDictionary.pairSecondWords.get(i))) {
                                                matchedWords.add(i2 + 1, WordDictionary.pairSecondWords.get(i));
                                            }
                                        }

                                    }
                                }
                                if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {

                                    if (KeyboardState.suggestionsEnabled) {
                                        // Extras start at index 1 so the first remaining match
                                        // stays in front, or at 0 when the typed word was the only
                                        // match. For example, with currentWord "ca", removing it
                                        // from [ca, car, cat] and adding extras [can, cab] gives
                                        // [car, can, cab, cat].
                                        int addedItems = matchedWords.size() > 1 ? 1 : 0;
                                        if (extraWords.size() >= 2) {
                                            matchedWords.remove(currentWord.toLowerCase());
                                            for (int i = 0; i < extraWords.size(); ++i) {
                                                String word = extraWords.get(i);
                                                if (word.length() > 0) {
                                                    matchedWords.add(addedItems, extraWords.get(i));
                                                    ++addedItems;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The typed word is not among the matches: the same dedupe and
                                // sort runs, extras are inserted without removing anything, then
                                // the word itself goes in front in quotes.
                                HashSet<String> hs = new HashSet<>();
                                hs.addAll(matchedWords);
                                matchedWords.clear();
                                matchedWords.addAll(hs);
                                Collections.sort(matchedWords, new LengthComparator());

                                // Failures while adding extras are ignored, so the quoted word and
                                // the adapter update still happen.
                                try
                                {
                                    if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || KeyboardState.inputMode == 2) {
                                        if (KeyboardState.suggestionsEnabled) {
                                            int addedItems = 1;
                                            if (extraWords.size() >= 2) {
                                                for (int i = 0; i < extraWords.size(); ++i) {
                                                    String word = extraWords.get(i);
                                                    if (word.length() > 0) {
                                                        matchedWords.add(addedItems, extraWords.get(i));
                                                        ++addedItems;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception e){

                                }
                                // For example, "Ca" is shown first as "ca" wrapped in double
                                // quotes.
                                matchedWords.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                suggestionList.setAdapter(new HintAdapter(getApplicationContext(), matchedWords, themeIndex, suggestionList.getWidth()));
                            }

                        } catch (Exception e) {
                            // Any failure leaves matchedWords null, so the adapter below is not
                            // replaced.
                            matchedWords = null;
                        }
                        if (matchedWords != null) {
                            // Runs after both branches, so the not-found branch sets an adapter
                            // twice with the same list.
                            suggestionList.setAdapter(new HintAdapter(getApplicationContext(), matchedWords, themeIndex, suggestionList.getWidth()));

                        }
                    } else {
                        if (matchedWords.size() <= 0) {
                            matchedWords = null;
                            matchedWords = new ArrayList<>();
                            // The match list is empty here. Modes 0 and 1 always take this path,
                            // while mode 2 also needs suggestions enabled.
                            if (KeyboardState.inputMode == 0 || KeyboardState.inputMode == 1 || (KeyboardState.inputMode == 2 && KeyboardState.suggestionsEnabled)) {
                                if (extraWords.size() >= 2) {
                                    for (int i = 0; i < extraWords.size(); ++i) {
                                        String word = extraWords.get(i);
                                        if (word.length() > 0) {
                                            matchedWords.add(extraWords.get(i));
                                        }
                                    }
                                    // Dropping the lower-cased word before adding it in quotes
                                    // keeps it from appearing twice.
                                    if (matchedWords.contains(currentWord.toLowerCase())) {
                                        matchedWords.remove(currentWord.toLowerCase());
                                    }
                                    matchedWords.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                } else {
                                    // With fewer than two extras, the strip offers the typed word
                                    // and a "Touch to add" entry.
                                    matchedWords.add(currentWord.toLowerCase());
                                    matchedWords.add("Touch to add");
                                }
                            } else {
                                matchedWords.add(currentWord.toLowerCase());
                                matchedWords.add("Touch to add");
                            }
                            suggestionList.setAdapter(new HintAdapter(getApplicationContext(), matchedWords, themeIndex, suggestionList.getWidth()));

                        }
                    }

                }
                super.onPostExecute(result);
            } catch (Exception e) {
                // Any failure while displaying resets the word and swaps the add-word bar for
                // fallbackLayout.
                currentWord = "";
                addWordBar.setVisibility(View.GONE);
                fallbackLayout.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onPreExecute() {
            // Blanks the strip with one empty entry before the background work starts, so earlier
            // suggestions are not left showing while it runs.
            ArrayList<String> emptyList = new ArrayList<String>();
            emptyList.add("");
            suggestionList.setAdapter(new HintAdapter(getApplicationContext(), emptyList, themeIndex, suggestionList.getWidth()));
            Log.w("msgt", "hlist " + suggestionList);
            super.onPreExecute();
        }
    }
}
