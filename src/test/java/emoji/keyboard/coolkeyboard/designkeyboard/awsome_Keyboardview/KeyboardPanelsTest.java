/*
 * Runs the keyboard service through ImeHarness and checks its panels end to end. It covers
 * suggestions drawn from a small English word file, adding unknown words, the emoji grid and its
 * tabs, templates, voice typing, key press feedback, shake to restore deletes, and the options
 * menu buttons. setUp resets the shared KeyboardState, writes the word file and makes the
 * suggestion task run inline, so each test builds a fresh harness on the same starting state.
 * Helpers read and tap the suggestion strip, find the live emoji grid, mount the input view, send
 * accelerometer events and wait for filter results to reach the main looper.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.feedback.EmojiData;
import app.feedback.KeyboardState;
import app.feedback.ShakeDetector;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** Issue 9, jobs 5, 6, 7, 9, 10, 11: the keyboard's panels, through the service as Android runs it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // restart resets the loader's fields; the dictionary, the search flag and resetData cover
        // the rest, so nothing from an earlier test shapes the suggestions.
        ImeHarness.restart();
        KeyboardState.dictionaryWords.clear();
        KeyboardState.searchActive = false;
        KeyboardState.resetData(app);
        // The suggestion task's background step runs at once; its result still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The word list the keyboard loads for English, as the home screen leaves it in the files dir.
        File dir = new File(app.getFilesDir(), "dictionaries");
        dir.mkdirs();
        // The words branch by prefix: g matches goal, good and goods, and do matches done and
        // dont.
        try (FileWriter w = new FileWriter(new File(dir, "English.txt"))) {
            w.write("hello\ngood\ngoods\ngoal\ndont\ndone\n");
        }
    }

    // Robolectric's spell checker gives no session, as a device with the spell checker off does.
    @Test
    public void typingShowsDictionaryWordsAndPairsAndATapCommitsOne() {
        ImeHarness h = new ImeHarness().type("g");
        // The matches come in sorted order: goal, then good, then goods.
        assertEquals(Arrays.asList("\"g\"", "goal", "good", "goods"), strip(h));
        h.type("oo");
        // A typed word that is no dictionary word leads in quotes; every match stays as the word grows.
        assertEquals(Arrays.asList("\"goo\"", "good", "goods"), strip(h));
        h.type("d");
        // Once the typed text is a dictionary word, it leads without quotes, and paired words
        // (luck, night, morning) come before the longer match goods.
        assertEquals(Arrays.asList("good", "luck", "night", "morning", "goods"), strip(h));
        // Text after the cursor stays when the word is replaced.
        h.ime.getCurrentInputConnection().commitText("!", 0);
        tap(h, "goods");
        // The tapped word is capitalised at the start of the text and followed by a space, which
        // gives "Goods !".
        assertEquals("Goods !", h.text());
        // A later word is looked up in the whole dictionary again.
        h.type("do");
        assertEquals(Arrays.asList("\"do\"", "done", "dont"), strip(h));
        // A new word is not narrowed from the matches of the word before.
        h.type(" goal go");
        // The space commits goal and go starts a new word, so all three g-words come back instead
        // of only goal.
        assertEquals(Arrays.asList("\"go\"", "goal", "good", "goods"), strip(h));
    }

    @Test
    public void suggestionTapsSaveUnknownWordsAndApplyCorrections() {
        // zq matches nothing, so the strip offers the word itself and an entry that adds it.
        ImeHarness h = new ImeHarness().type("zq");
        assertEquals(Arrays.asList("zq", "Touch to add"), strip(h));
        tap(h, "Touch to add");
        // Adding the word shows the custom toast layout, hides the add bar and leaves the typed
        // text unchanged.
        assertEquals("Word Added Successfully", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast)).getText().toString());
        assertEquals(View.GONE, h.ime.addWordBar.getVisibility());
        assertEquals("zq", h.text());
        // The added word is offered when it is typed again.
        h.press(-5, -5).type("zq");
        assertEquals(Arrays.asList("zq"), strip(h));

        h.press(-5, -5).type("don");
        assertEquals(Arrays.asList("\"don\"", "done", "dont"), strip(h));
        // The tapped word is committed; its correction becomes the current word.
        tap(h, "dont");
        assertEquals("Dont ", h.text());
        assertEquals("don't", h.ime.currentWord);
        // With spell checker words, a typed word in capitals that is the only match gives way to them.
        h.ime.extraWords.addAll(Arrays.asList("dote", "dona"));
        h.type("Done");
        // Only the extra words remain, in the order they were added.
        assertEquals(Arrays.asList("dote", "dona"), strip(h));
    }

    @Test
    public void emojiPanelTabsFillTheGridATapCommitsAndDeleteDeletes() {
        // Code -5000 opens the emoji panel, which hides the key view, shows the candidate area and
        // fills the grid with the first page's 133 emoji.
        ImeHarness h = new ImeHarness().press(-5000);
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        assertEquals(View.VISIBLE, h.ime.candidateLayout.getVisibility());
        assertEquals(133, grid(h).getAdapter().getCount());
        int[] tabs = {R.id.emojis_tab_1_flower, R.id.emojis_tab_1_bell, R.id.emojis_tab_1_car, R.id.emojis_tab_1_symbol, R.id.emojis_tab_1_people};
        // The counts follow the same order as the tab ids and the page arrays; the last tab brings
        // back the first page's 133.
        int[] counts = {110, 120, 70, 72, 133};
        String[][] pages = {EmojiData.secondPageEmoji, EmojiData.thirdPageEmoji, EmojiData.fourthPageEmoji, EmojiData.fifthPageEmoji, EmojiData.firstPageEmoji};
        for (int i = 0; i < tabs.length; i++) {
            h.ime.rootView.findViewById(tabs[i]).performClick();
            GridView grid = grid(h);
            assertEquals(counts[i], grid.getAdapter().getCount());
            View cell = grid.getAdapter().getView(1, null, grid);
            // The cell commits its emoji on ACTION_UP, so this one event inserts item 1 of the
            // page.
            cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertEquals(pages[i][1], h.text());
            // Delete removes the whole emoji just committed, which leaves the field empty for the
            // next tab.
            h.ime.rootView.findViewById(R.id.emojis_tab_1_delete).performClick();
            assertEquals("", h.text());
        }
        // A digit is one character: the one before it stays.
        h.ime.getCurrentInputConnection().commitText("a5", 1);
        h.ime.rootView.findViewById(R.id.emojis_tab_1_delete).performClick();
        assertEquals("a", h.text());
        // The emoji button switches back to the keys, and grid() returns null once the grid is out
        // of its container.
        h.ime.rootView.findViewById(R.id.btn_emoji).performClick();
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        assertNull(grid(h));
    }

    @Test
    public void templatesAreAddedFilteredAndInserted() {
        ImeHarness h = new ImeHarness();
        View panel = h.ime.rootView.findViewById(R.id.fl_template);
        h.ime.rootView.findViewById(R.id.btn_template).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        h.type("hi there");
        // Typing while the panel is open starts the template filter; the loading indicator shows
        // while it runs.
        await(() -> h.ime.loadingLayout.getVisibility() == View.VISIBLE);
        // addTemplate stores the typed text in KeyboardState.templates and in the saved string
        // set, closes the panel and leaves the text followed by a space.
        h.ime.rootView.findViewById(R.id.addTemplate).performClick();
        assertEquals(Arrays.asList("hi there"), KeyboardState.templates);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("templates", null).contains("hi there"));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("hi there ", h.text());

        // This second template doesn't match hi, so the filter below has one entry to drop.
        KeyboardState.templates.add("good night");
        h.ime.rootView.findViewById(R.id.btn_template).performClick();
        // A delete takes its letter off the word the list is filtered with.
        h.type("hix").press(-5);
        assertEquals("hi", SimpleIME.templateFilterText);
        ListAdapter list = h.ime.templateList.getAdapter();
        // Waits until the current word is hi and the filter has narrowed the two templates to one.
        await(() -> "hi".equals(KeyboardState.currentWord) && list.getCount() == 1);
        assertEquals("hi there", list.getItem(0));
        // Tapping the row replaces the filter word hi with the template and a space, then closes
        // the panel.
        list.getView(0, null, h.ime.templateList).findViewById(R.id.textView1).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The cursor stays after the inserted template.
        assertEquals("hi there hi there x", h.type("x").text());
    }

    @Test
    public void voiceTypingCommitsTheFirstResult() {
        ImeHarness h = new ImeHarness();
        // The voice button hides the keys and shows the voice controls in the menu layout.
        h.ime.rootView.findViewById(R.id.btn_voice).performClick();
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        h.ime.customMenuLayout.findViewById(R.id.toggleButton1).performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The recognizer is started with the web_search language model.
        assertEquals("web_search", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE_MODEL"));
        Bundle results = new Bundle();
        results.putStringArrayList("results_recognition", new ArrayList<>(Arrays.asList("see you soon", "sea you soon")));
        // Of the two results, only the first is committed.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("see you soon", h.text());

        TextView status = h.ime.customMenuLayout.findViewById(R.id.speacktext);
        // Errors only change the status text, which is chosen by error code.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS);
        assertEquals("Enable Voice Permission", status.getText().toString());
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        assertEquals("No Speech Input", status.getText().toString());

        // Voice delete removes one character before the cursor, so "see you soon" becomes "see you
        // soo".
        h.ime.customMenuLayout.findViewById(R.id.btn_voicedelete).performClick();
        assertEquals("see you soo", h.text());
        // The abc button brings back the keys and hides the voice layout.
        h.ime.customMenuLayout.findViewById(R.id.btn_voiceabc).performClick();
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        assertEquals(View.GONE, h.ime.customMenuLayout.getVisibility());
    }

    // The preview follows its own setting, sound and vibration theirs.
    @Test
    public void keyPressesShowThePreviewAndClickAndVibrateAsTheSettingsSay() {
        ImeHarness h = new ImeHarness();
        // The preview popup needs the key view laid out and on screen.
        MyKeyboardView view = showKeyboard(h);
        List<Integer> sounds = new ArrayList<>();
        // This AudioManager subclass records the effect ids instead of playing them, so the test
        // can read which sound each key chose.
        h.ime.audioManager = new AudioManager(h.ime) {
            @Override
            public void playSoundEffect(int effect, float volume) {
                sounds.add(effect);
            }
        };
        h.ime.onPress('q');
        // With restart's settings (preview on, sound off), pressing q shows its letter in a popup
        // and plays nothing.
        PopupWindow preview = shadowOf(app).getLatestPopupWindow();
        assertTrue(preview.isShowing());
        assertEquals("q", ((TextView) preview.getContentView()).getText().toString());
        assertTrue(sounds.isEmpty());
        h.ime.onRelease('q');
        // The popup hides after release once 30 ms of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertFalse(preview.isShowing());

        KeyboardState.keyPreviewEnabled = false;
        KeyboardState.soundEnabled = true;
        h.ime.onPress('w');
        h.ime.onPress(32);
        h.ime.onPress(-5);
        // With the preview off, no new popup is made, so the latest popup is still the earlier
        // one.
        assertEquals(preview, shadowOf(app).getLatestPopupWindow());
        // The sound depends on the key: a letter gives the standard click, 32 the spacebar sound
        // and -5 the delete sound.
        assertEquals(Arrays.asList(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_SPACEBAR, AudioManager.FX_KEYPRESS_DELETE), sounds);

        int[] haptic = {-1};
        // The subclass records the feedback constant it is asked for; -1 means it was never
        // called.
        SimpleIME.keyboardView = new MyKeyboardView(h.ime, null) {
            @Override
            public boolean performHapticFeedback(int feedback, int flags) {
                haptic[0] = feedback;
                return true;
            }
        };
        // Vibration is off after restart, so this press makes no haptic call.
        h.ime.onPress('e');
        assertEquals(-1, haptic[0]);
        KeyboardState.vibrationEnabled = true;
        h.ime.onPress('e');
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, haptic[0]);
        // keyboardView is static and shared with later tests, so the real view is put back.
        SimpleIME.keyboardView = view;
    }

    @Test
    public void shakeRestoresTheTextDeletedSinceTheFirstDelete() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor manager gets an accelerometer, and ShakeDetector.hasAccelerometer is reset to
        // null before the service starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeDetector.hasAccelerometer = null;
        ImeHarness h = new ImeHarness().type("hello world").press(-5, -5, -5);
        assertEquals("hello wo", h.text());
        // An x reading of 0 and then one of 25, 1000 ms apart, count as a shake; both carry 9.8 on
        // z for gravity.
        shake(sensors, 1000, 0f);
        shake(sensors, 2000, 25f);
        assertEquals("hello world", h.text());
        // The snapshot is taken again after typing, so a later shake restores only the new deletes.
        h.type("s").press(-5);
        // Going from the last reported 25 back to 0 is itself a large change, so this single
        // reading restores the deleted s.
        shake(sensors, 3000, 0f);
        assertEquals("hello worlds", h.text());
        // A change 50 ms after a reported one belongs to the same shake and restores nothing.
        h.press(-5);
        shake(sensors, 3050, 25f);
        assertEquals("hello world", h.text());
    }

    @Test
    public void optionsMenuButtonsOpenTheirScreensAndPanels() {
        ImeHarness h = new ImeHarness();
        Intent theme = menu(h, R.id.btnTheme);
        // The theme button opens the main screen with the flgbool extra set to true.
        assertEquals("emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment", theme.getComponent().getClassName());
        assertTrue(theme.getBooleanExtra("flgbool", false));
        // Settings, edit, layout, language and the search button: MainActivityWithFragmentTest,
        // KeyboardTypingTest, KeyboardViewTest, LanguageFragmentTest and SearchActivityTest.
        Intent rate = menu(h, R.id.btnrateus);
        // Rate us opens a view intent for the app's store page, found by its package id.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=emoji.keyboard.coolkeyboard.designkeyboard", rate.getDataString());
        Intent share = menu(h, R.id.btnshareapp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=emoji.keyboard.coolkeyboard.designkeyboard"));

        // Voice starts no activity; it switches the menu layout to the voice controls.
        assertNull(menu(h, R.id.btnvoice));
        assertNotNull(h.ime.customMenuLayout.findViewById(R.id.toggleButton1));

        h.ime.rootView.findViewById(R.id.closeImeButton).performClick();
        // The service asks the system to hide it (Robolectric's input window only logs the request).
        assertTrue(ShadowLog.getLogsForTag("ImeTracker").stream().anyMatch(l -> l.msg.contains("onRequestHide at ORIGIN_IME reason HIDE_SOFT_INPUT_FROM_IME")));
    }

    /** Opens the options menu if needed, clicks its button and returns the activity that it started. */
    private static Intent menu(ImeHarness h, int id) {
        // In the root view, the btnTheme id is the toggle that opens the options menu. It is
        // clicked at most twice, until the menu is visible and holds the wanted button.
        View toggle = h.ime.rootView.findViewById(R.id.btnTheme);
        for (int i = 0; i < 2 && !(h.ime.customMenuLayout.getVisibility() == View.VISIBLE && h.ime.customMenuLayout.findViewById(id) != null); i++) {
            toggle.performClick();
        }
        h.ime.customMenuLayout.findViewById(id).performClick();
        ImeHarness.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads every suggestion in adapter order, the order the strip shows.
     */
    private static List<String> strip(ImeHarness h) {
        ListAdapter adapter = h.ime.suggestionList.getAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) words.add((String) adapter.getItem(i));
        return words;
    }

    private static void tap(ImeHarness h, String word) {
        // Finds the word's position in the strip and clicks that row the way the list would.
        int position = strip(h).indexOf(word);
        h.ime.suggestionList.performItemClick(h.ime.suggestionList.getChildAt(position), position, position);
        ImeHarness.idle();
    }

    private static GridView grid(ImeHarness h) {
        // The grid field can outlive the panel, so the grid counts only while it is still inside
        // the grid container; otherwise this returns null.
        return h.ime.emojiGrid != null && h.ime.emojiGrid.getParent() == h.ime.gridContainer ? h.ime.emojiGrid : null;
    }

    /** Puts the keyboard's input view on screen, as the input window does, and draws its keys. */
    private static MyKeyboardView showKeyboard(ImeHarness h) {
        // The input view kept in KeyboardState replaces the harness's view in its parent, and idle
        // runs layout, so the key view has a size before it is drawn.
        View root = KeyboardState.currentInputView;
        ((ViewGroup) root.getParent()).removeView(root);
        ((ViewGroup) h.inputView.getParent()).addView(root);
        ImeHarness.idle();
        MyKeyboardView view = SimpleIME.keyboardView;
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view;
    }

    private static void shake(SensorManager sensors, int millis, float x) {
        // Timestamps are in nanoseconds, so milliseconds are multiplied by 1,000,000; 1000 ms
        // becomes 1,000,000,000 ns.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, 0f, 9.8f}).setTimestamp(millis * 1_000_000L).build());
        ImeHarness.idle();
    }

    /** Filtering runs on the filter's own thread: waits for its result to reach the main looper. */
    private static void await(BooleanSupplier condition) {
        // Polls up to 200 times, idling the main looper and sleeping 10 ms each round, about two
        // seconds in all; the final assertion fails if the condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ImeHarness.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
