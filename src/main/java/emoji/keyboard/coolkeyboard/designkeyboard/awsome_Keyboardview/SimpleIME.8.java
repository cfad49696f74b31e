/*
 * An Android input method service that builds the keyboard's toolbar, suggestion strip,
 * saved-template panel and emoji grid, and writes text into the focused field through the current
 * input connection. Most panels are switched by changing view visibilities, and the static flags
 * candidatesHidden and isCapsLocked are flipped at the same moments. Shared state sits in static
 * fields such as keyboardView, suggestionContainer and currentWord2, and in KeyboardState, whose
 * templates list feeds both the template panel and the saved "templates" preference set.
 * setupViews needs rootView already inflated, and its click handlers use keyboardView,
 * gridContainer, candidateLayout and bottomLayout when they run. keyDownUp and commitSuggestion
 * are the two paths here that edit the target field.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.textservice.SpellCheckerSession;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.HorizontalListView;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SearchActivity;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.feedback.ShakeDetector;
import app.feedback.VibratorHolder;
import app.keyboard.adapter.EmojiAdapter;
import app.keyboard.adapter.SuggestAdapter;
import app.keyboard.listeners.ScaledKeyboard;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Besides the input method service, the class is its own key-action listener, speech recognition
 * listener and spell-checker session listener, so all of those callbacks arrive on the service
 * instance.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {

    // Static, so the key view is reachable without a reference to the service; the close and
    // template handlers show, hide and reset it.
    public static MyKeyboardView keyboardView;
    public static FrameLayout suggestionContainer;
    // Set true when the template panel is shown and false when the search button, template toggle
    // or add-template hides it, so it follows that panel's visibility.
    public static boolean isCapsLocked;
    public static boolean candidatesHidden = true;
    public static boolean isCapsLocked2;
    // Text saved by the add-template button; one leading space is stripped before saving and the
    // field is emptied afterwards.
    public static String currentWord2 = "";

    public SuggestAdapter suggestionAdapter;
    public SharedPreferences.Editor prefsEditor;
    public RelativeLayout loadingLayout;
    // Subtracted from the key view's height to size the emoji grid.
    public int heightOffsetE;
    public RelativeLayout gridContainer;
    public View rootView;
    public LinearLayout candidateLayout;
    public LinearLayout addWordBar;
    public HorizontalListView suggestionList;
    public ScaledKeyboard currentKeyboard;
    public LinearLayout bottomLayout;
    public ListView suggestionList2;
    public AudioManager audioManager;
    public VibratorHolder vibrationHelper;
    public RelativeLayout fallbackLayout;
    public RelativeLayout customTextOptionPad;
    public RelativeLayout customMenuLayout;
    public SharedPreferences preferences;
    public ProgressBar progressBar;

    // Shared by the language button: closes the menu, then clears every child of customMenuLayout
    // so the next opening starts from an empty container.
    public View.OnClickListener closeMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            closeMenu();
            customMenuLayout.removeAllViews();
        }
    };

    public EmojiAdapter adapter2 = null;
    public ArrayList<ImageButton> imageButtons = new ArrayList<>();
    public boolean isSymbol = false;
    public GridView grid_view2 = null;
    public ArrayList<String> suggestionWords = null;
    public ArrayList<String> emojiList = new ArrayList<>();
    public boolean candidateMode = false;
    public String composingText = "";
    public boolean isPredicting = false;
    public boolean isVoiceActive = false;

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
                // Hides the keyboard with no flags and then resets session state: the caps flag,
                // the key view, any running search activity, the shake detector and the pending
                // composing text.
                requestHideSelf(0);
                isCapsLocked2 = false;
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

        ImageView customTextCloseBtn = rootView.findViewById(R.id.btn_theme);
        customTextCloseBtn.setOnClickListener(openAppListener);

        ImageView language_btn150 = rootView.findViewById(R.id.btn_language);
        language_btn150.setOnClickListener(closeMenuListener);

        ImageView voice_btn = rootView.findViewById(R.id.btn_voice);
        voice_btn.setOnClickListener(editToggleListener);

        // Replaced with a new list on every call, so calling setupViews again never keeps buttons
        // from an earlier view.
        imageButtons = new ArrayList<>();


        addWordBar = rootView.findViewById(R.id.hintword);
        suggestionList = (HorizontalListView) rootView.findViewById(R.id.horizontalListView1);
        suggestionList.setVisibility(View.VISIBLE);

        this.getResources().getDrawable(R.drawable.divider);

        int state = KeyboardState.currentMode;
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
            ImageView btnClipboard = rootView.findViewById(R.id.btn_Search);

            btnClipboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    candidatesHidden = true;
                    suggestionContainer.setVisibility(View.GONE);
                    isCapsLocked = false;


                    // When KeyboardState.searchBlocked is true, the panel still closes but no
                    // activity starts.
                    if (!KeyboardState.searchBlocked) {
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
                if(currentWord2.startsWith(" ")){
                    currentWord2 =  currentWord2.substring(1, currentWord2.length());
                }
                prefsEditor = preferences.edit();
                HashSet<String> hashSet = new HashSet<>();

                // The list can hold the same template twice, but the set written below keeps one
                // copy of each string.
                KeyboardState.templates.add(currentWord2);

                currentWord2 ="";
                isCapsLocked2 = true;

                candidatesHidden = true;
                loadingLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                isCapsLocked = false;


                // Reuses the list view that the template button looked up and shows it again with
                // an adapter on the updated list.
                suggestionList2.setVisibility(View.VISIBLE);
                // The whole templates list is copied, so the stored set replaces the previous one
                // instead of adding to it.
                hashSet.addAll(KeyboardState.templates);

                prefsEditor.putStringSet("templates", hashSet);
                // commit() writes synchronously, so the set is stored before the toast appears.
                prefsEditor.commit();
                suggestionAdapter = new SuggestAdapter( getApplicationContext(),  KeyboardState.templates);
                suggestionList2.setAdapter(suggestionAdapter);
                suggestionList2.setTextFilterEnabled(true);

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
        ImageView clipboardNight = rootView.findViewById(R.id.btn_template);
        clipboardNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> kaomoji = new ArrayList<>();
                candidatesHidden = true;
                candidateMode = false;
                isCapsLocked2 = false;
                // Removes the emoji grid so it cannot stay on screen with the template panel.
                gridContainer.removeView(grid_view2);
                gridContainer.removeView(null);
                gridContainer.removeView(null);
                candidateLayout.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);
                // Visibility decides the direction of the toggle, so two taps in a row open the
                // panel and then close it.
                if(suggestionContainer.getVisibility() == View.GONE) {
                    suggestionContainer.setVisibility(View.VISIBLE);
                    isCapsLocked = true;
                    keyboardView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    // suggestionList2 is looked up only here, and a new adapter on
                    // KeyboardState.templates is built each time the panel opens.
                    suggestionList2 = rootView.findViewById(R.id.list_view);



                    suggestionAdapter = new SuggestAdapter( getApplicationContext(),  KeyboardState.templates);
                    suggestionList2.setAdapter(suggestionAdapter);
                    suggestionList2.setTextFilterEnabled(true);

                }else{
                    suggestionContainer.setVisibility(View.GONE);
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

        // Detaches the previous grid before grid_view2 is replaced; this method does not attach
        // the new grid to any parent.
        gridContainer.removeView(grid_view2);

        grid_view2 = new GridView(this);
        grid_view2.setNumColumns(8);
        grid_view2.setGravity(Gravity.CENTER);
        // Height is the key view's height minus heightOffsetE, for example 600 - 100 = 500 pixels,
        // so it only makes sense once the key view has been measured.
        grid_view2.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - heightOffsetE));


        adapter2 = new EmojiAdapter( getApplicationContext(), emojiList,0);
        grid_view2.setAdapter(adapter2);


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
                    getCurrentInputConnection().commitText(finalOut, 0);
                    isVoiceActive = false;
                    composingText = "";
                    isPredicting = false;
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

}
