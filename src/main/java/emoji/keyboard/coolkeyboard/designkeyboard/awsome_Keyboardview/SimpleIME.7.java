/*
 * Runs an input method service whose keyboard view, emoji grid and voice panel share one root view
 * and a set of public fields holding layouts, drawables and preferences. Layout switches hide the
 * emoji grid and candidate strip, show the keyboard view, and record the chosen layout index in
 * both KeyboardState and the "layout" preference. If caps is on, they also clear it by feeding a
 * shift key to onKey. setupEmojiTabs wires the emoji tab buttons, each of which rebuilds emojiGrid
 * from a generated name list and an EmojiAdapter. showVoiceInput builds the speech panel and
 * starts a SpeechRecognizer that reports back to this service as its listener.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.keyboard.adapter.EmojiAdapter;
import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.keyboard.listeners.ScaledKeyboard;
import common.ui.anim.helper.ViewUtils;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import java.util.ArrayList;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {

    // Root of the input view; setupEmojiTabs looks up every tab button here, so it must be set
    // before that call.
    public View rootView;
    public RelativeLayout gridContainer;
    public RelativeLayout customTextOptionPad;
    public EmojiAdapter emojiAdapter = null;
    public RelativeLayout customMenuLayout;
    // Static, so it is shared by all instances of this service rather than held per instance; the
    // emoji button and the voice toggle both hide it.
    public static FrameLayout suggestionContainer;
    // Static like suggestionContainer; its current height sizes both the emoji grid and the voice
    // panel.
    public static MyKeyboardView keyboardView;
    // Both flags are cleared when a layout switch forces shift off, and capsLocked is also cleared
    // after the emoji button is handled.
    public boolean capsLocked = false, autoCapitalize = false;
    public LinearLayout candidateLayout;
    public SharedPreferences preferences;
    // When true, leaving the voice panel rebuilds currentKeyboard through rebuildKeyboardLayout
    // and sets it on keyboardView again.
    public boolean isCandidateVisible = false;
    // Toggled by the voice panel's btn_voiceabc button: set true when that button opens the panel,
    // false when it returns to the keyboard.
    public boolean isNumericMode = false;
    // Taken fresh from preferences.edit() on each layout switch; commit writes synchronously
    // before the switch continues.
    public SharedPreferences.Editor prefsEditor;
    public Drawable backgroundDrawable;
    public Drawable spaceIcon;
    public Drawable deleteIcon;
    public Drawable enterIcon;
    public LinearLayout bottomLayout;
    public GridView emojiGrid = null;
    public ArrayList<String> errorMessages = null;
    // Replaced by a new list on each tab click rather than cleared in place.
    public ArrayList<String> emojiList = new ArrayList<>();
    // Subtracted from keyboardView's height to size the emoji grid, e.g. a 600 px keyboard with an
    // offset of 100 gives a 500 px grid.
    public int gridHeightOffset;

    // Must be set before assignKeyIcons runs, since that method iterates its keys.
    public ScaledKeyboard currentKeyboard;

    public ToggleButton languageToggle;
    public TextView micStatusText;
    public ProgressBar progressBar;
    public Intent recognizerIntent;
    public boolean autoShiftActive = false;
    // Set true when the voice panel opens, and false on layout switches and when listening stops.
    public boolean candidateMode = false;
    // Null until showVoiceInput runs; each call to that method creates a new recognizer, which the
    // mic toggle then uses.
    public SpeechRecognizer speechRecognizer = null;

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
        // KeyboardState.layoutIndex, so both stay at 0 after this call.
        prefsEditor = preferences.edit();
        KeyboardState.layoutIndex = 0;
        prefsEditor.putInt("layout", 0);
        prefsEditor.commit();
        // If caps is on, clears both local caps flags and then sends a shift key through onKey;
        // the twelve -1 values fill its key-codes argument.
        if (!autoShiftActive && KeyboardState.capsOn) {
            autoCapitalize = false;
            capsLocked = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.animateView(this, R.anim.fadein, keyboardView);

    }

    // Repeats the steps of showPrimaryLayout for layout 1, but first hands key code -2830 to onKey
    // before any view changes.
    public void showSecondaryLayout() {
        candidateMode = false;
        autoShiftActive = false;

        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        bottomLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        gridContainer.removeView(emojiGrid);
        candidateLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        KeyboardState.layoutIndex = 1;
        prefsEditor.putInt("layout", 1);
        prefsEditor.commit();
        if (!autoShiftActive && KeyboardState.capsOn) {
            autoCapitalize = false;
            capsLocked = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.animateView(this, R.anim.fadein, keyboardView);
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
                    char char2 = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(char2)) {
                        Log.d("main", "isLetter");
                    } else {
                        if (Character.isISOControl(char2)) {
                            Log.d("main", "isIsoCHar");
                        } else {
                            if (Character.isDigit(char2)) {
                                Log.d("main", "isDigit");
                            }
                            if (Character.isHighSurrogate(char2)) {
                                Log.d("main", "isHigh Surrigate");
                            }
                            Character.isDefined(char2);
                            Log.d("main", "isDefined");
                            Character.isHighSurrogate(getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0));
                            // A char that is neither a letter nor an ISO control char leads to two
                            // chars being deleted, which for an emoji stored as a surrogate pair
                            // covers both halves.
                            getCurrentInputConnection().deleteSurroundingText(2, 0);
                            return;
                        }
                    }
                    // Letters and ISO control chars are removed one char at a time.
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
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.setMargins(0, 0, 0, 0);
        // Gravity 17 is CENTER and orientation 1 is VERTICAL, and both layout dimensions are
        // MATCH_PARENT.
        layout.setGravity(17);
        layout.setWeightSum(2.0f);
        layout.setLayoutParams(params);
        layout.setOrientation(1);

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
                    ViewUtils.animateView(SimpleIME.this, R.anim.fadein, keyboardView);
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

        // A new recognizer is made on every call, and this service receives its callbacks.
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

}
