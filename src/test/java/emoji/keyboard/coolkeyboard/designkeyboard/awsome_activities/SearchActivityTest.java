/*
 * Checks the search window that the keyboard opens. The keyboard's search button starts
 * awsome_SearchActivity as a new task, and the open window is recorded in the static
 * activeInstance and in KeyboardState.searchActive. The keyboard's search, back and close keys
 * then act on that state. openFromKeyboard performs the launch and builds the activity from the
 * captured intent, so each test uses the real start intent.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        // A window left open by another test is gone in a new process.
        KeyboardState.searchActive = false;
    }

    @Test
    public void keyboardOpensSearchWindowKnowsItIsOpenBacksAndClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ImeHarness keyboard = new ImeHarness();
        awsome_SearchActivity search = openFromKeyboard(keyboard, app);
        assertTrue(KeyboardState.searchActive);
        // The window published in activeInstance is the same object as the activity that was
        // built.
        assertEquals(search, awsome_SearchActivity.activeInstance);

        // While it is open the search button starts no second window.
        keyboard.inputView.findViewById(R.id.btn_Search).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The keyboard's back key is sent to the search window, which closes.
        keyboard.ime.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
        // Finishing clears both the flag and the instance. The second openFromKeyboard below
        // depends on this, because it expects a new start intent.
        assertFalse(KeyboardState.searchActive);
        assertNull(awsome_SearchActivity.activeInstance);

        // The keyboard's close button closes an open search window.
        search = openFromKeyboard(keyboard, app);
        keyboard.inputView.findViewById(R.id.closeImeButton).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void typingInTheSearchWindowAndPressingEnterSearchesTheWebAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ImeHarness keyboard = new ImeHarness();
        awsome_SearchActivity search = openFromKeyboard(keyboard, app);
        // After the text is typed into searchInput through the keyboard, pressing key -4 submits
        // the query and closes the window.
        keyboard.startInput(search.searchInput).type("weather oslo").press(-4);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The space in the query becomes %20 and is appended after the fixed q= parameter.
        assertEquals("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=weather%20oslo", web.getDataString());
        assertTrue(search.isFinishing());
    }

    private static awsome_SearchActivity openFromKeyboard(ImeHarness keyboard, Application app) {
        keyboard.inputView.findViewById(R.id.btn_Search).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(awsome_SearchActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a context that is not an activity, such as an input-method
        // service, requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(awsome_SearchActivity.class, started).setup().get();
    }
}
