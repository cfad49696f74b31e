/*
 * An input method service that swaps the keyboard view for an options menu, a custom text-option
 * pad or a suggestion strip, and turns taps on suggestions into edits in the focused editor. The
 * click listeners share the flags candidateMode, isNumericMode and isCandidateVisible, so one
 * panel's listener can tell whether another panel is open and close it correctly. A suggestion tap
 * either saves the typed word into KeyboardState.userWords or writes the chosen word through the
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
        SpellCheckerSession.SpellCheckerSessionListener {
    public boolean isCandidateVisible = false;
    // Static, so code outside this instance reaches the same view; the listeners hide and show it,
    // and the menu panel copies its current height.
    public static MyKeyboardView keyboardView;
    // Hidden whenever the options menu or the text-option pad opens; re-filtering after a
    // suggestion tap only runs while it is visible.
    public static FrameLayout suggestionContainer;
    public static boolean isShiftLocked;
    public static boolean isCapsLocked;
    public static boolean isSymbolMode;
    // Flipped by editToggleListener to record whether the custom text-option pad is open;
    // menuToggleListener clears it on every click.
    public boolean isNumericMode = false;
    public GridView emojiGrid = null;

    // Backing data for suggestions
    public ArrayList<String> candidates = null;
    // Its filter field drives re-filtering after a suggestion is committed; while this is null,
    // that step is skipped.
    public SuggestAdapter suggestionAdapter;
    // When true, a tapped suggestion is appended at the cursor instead of replacing the partly
    // typed word; the replacing branch sets it to true after it runs.
    public boolean isPredicting2 = false;
    // The entries checked for the "Touch to add" marker; saved words are appended here. It starts
    // null, so it must be assigned before a tap reaches the branch that calls contains on it.
    public ArrayList<String> suggestionList3 = null;
    // True while the options menu or the text-option pad stands in for the keyboard;
    // menuToggleListener reads it to choose between closing and opening.
    public boolean candidateMode = false;

    // Receives a copy of currentWord at the start of each suggestion tap that has a typed word.
    public String composingText = "";
    // The word being typed; an empty value makes a suggestion tap do nothing beyond clearing
    // isVoiceActive.
    public String currentWord = "";
    public boolean isVoiceActive = false;

    public AudioManager audioManager;

    // Static service reference used to read the editor's full extracted text while re-filtering
    // suggestions.
    public static InputMethodService inputService;
    public static boolean candidatesHidden = true;
    public static boolean isCapsLocked2;
    // Cached editor text that suggestions are filtered on; re-filtering only happens while it is
    // non-empty.
    public static String currentWord2 = "";

    public Intent recognizerIntent;

    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;

    public ListView emojiList2;

    public LinearLayout candidateLayout;
    public LinearLayout addWordBar;
    public View rootView;
    public RelativeLayout fallbackLayout;
    public RelativeLayout loadingLayout;

    public int gridHeightOffset;
    public long lastPressTime;
    public HorizontalListView suggestionList;
    public ListView suggestionList2;
    public RelativeLayout gridContainer;
    public RelativeLayout candidateContainer;
    public RelativeLayout customMenuLayout;
    public RelativeLayout customTextOptionPad;
    public TextView micStatusText;

    public ProgressBar progressBar;

    public ToggleButton languageToggle;
    public LinearLayout bottomLayout;
    public ScaledKeyboard currentKeyboard;
    public VibratorHolder vibratorHolder;
    // Runs refreshKeyboardState before emptying the menu panel, and leaves candidateMode as it is,
    // so the next menu toggle still takes its closing branch.
    public View.OnClickListener closeMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshKeyboardState();
            customMenuLayout.removeAllViews();
        }
    };
    public Drawable backgroundDrawable;
    public Drawable spaceIcon;
    public Drawable enterIcon;
    public Drawable altKeyIcon;
    public SpellCheckerSession spellChecker;

    public Drawable deleteIcon;
    // Opens the options menu in place of the keyboard, or closes it, depending on candidateMode.
    public View.OnClickListener menuToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These resets run in both directions, so opening or closing the menu always hides the
            // suggestion strip, clears the pad flag and marks the panel as changed.
            suggestionContainer.setVisibility(View.GONE);
            isCapsLocked2 = false;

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
                configureCustomTextOptionPad();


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
                    // Added to suggestionList3 only when userWords does not already hold it. Any
                    // exception from the add, such as a null list, is caught and printed, and the
                    // method goes on.
                    if (!KeyboardState.userWords.contains(currentWord.toLowerCase())) {
                        try {
                            suggestionList3.add(currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    KeyboardState.userWords.add(currentWord.toLowerCase());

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
                    if (suggestionList3.contains("Touch to add")) {
                        if (!KeyboardState.userWords.contains(currentWord.toLowerCase())) {
                            KeyboardState.userWords.add(currentWord.toLowerCase());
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
                        if (isPredicting2) {
                            CharSequence charSequence = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            String s = "" + charSequence;
                            wordToCommit = (("" + charSequence).trim().contains(" ") ? " " + selectedWord : selectedWord);
                            getCurrentInputConnection().commitText(wordToCommit, 1);
                        } else {
                            // Replace the partly typed word with the chosen suggestion
                            CharSequence charSequence = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            String textBeforeCursor2 = "";
                            textBeforeCursor2 = textBeforeCursor2 + charSequence;
                            String textBeforeCursor = ("" + charSequence).trim();
                            if (textBeforeCursor.contains(" ")) {
                                getCurrentInputConnection().deleteSurroundingText(textBeforeCursor.substring(textBeforeCursor.lastIndexOf(" "), textBeforeCursor.length()).length(), 1);
                                wordToCommit = ' ' + selectedWord;
                            } else {
                                getCurrentInputConnection().deleteSurroundingText(textBeforeCursor.length(), 1);
                                // substring(0, 1) requires the selected word to be non-empty.
                                wordToCommit = (selectedWord.substring(0, 1).toUpperCase() + selectedWord.substring(1, selectedWord.length()) + ' ');
                            }
                            getCurrentInputConnection().commitText(wordToCommit, 1);
                            isPredicting2 = true;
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
                        // non-empty currentWord2.
                        if (suggestionAdapter != null && suggestionContainer.getVisibility() == View.VISIBLE && currentWord2.length() > 0) {

                            suggestionList2.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            // When the cached text does not contain the editor's full extracted
                            // text, the cache is replaced by that text.
                            if (!currentWord2.contains((String) inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                currentWord2 = (String) inputService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            Filter filter = suggestionAdapter.filter;
                            // Filter on the text after the last sentence end
                            String sentence = currentWord2.trim();
                            // Filters on the text after whichever of '.' or '?' comes last;
                            // lastIndexOf gives -1 for an absent mark, so the one present wins.
                            // For "Hi. How are you? fine", '.' is at 2 and '?' at 15, so the
                            // filter gets "fine". With neither mark, the whole trimmed text is
                            // used.
                            if (currentWord2.contains(".") || currentWord2.contains("?")) {
                                if (currentWord2.lastIndexOf(".", currentWord2.length() - 1) > currentWord2.lastIndexOf("?", currentWord2.length() - 1)) {
                                    sentence = currentWord2.substring(currentWord2.lastIndexOf(".", currentWord2.length() - 1) + 1, currentWord2.length()).trim();
                                } else {
                                    sentence = currentWord2.substring(currentWord2.lastIndexOf("?", currentWord2.length() - 1) + 1, currentWord2.length()).trim();
                                }
                            }
                            filter.filter(sentence.trim());

                        }
                    }
                }
            }
        }
    };

    public Map<Keyboard.Key, View> keyViewMap;

    public boolean hasSearched = false;
    public EmojiAdapter emojiAdapter = null;
    public ArrayList<String> extraWords = new ArrayList<>();
    public ArrayList<ImageButton> imageButtons = new ArrayList<>();
    public boolean capsLocked = false;

}
