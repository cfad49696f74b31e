/*
 * Runs the home activity under Robolectric to check the agreement dialog that gates it, the
 * dictionary setup that accepting starts, its navigation buttons and exit dialog, and the toast
 * raised when the dictionary copy fails. AsyncTasks run inline, and the static KeyboardState
 * dictionary is cleared before each test because those statics outlive any one activity. Contacts
 * and the user dictionary come from one-row RoboCursor fakes, which are registered before accept
 * is clicked.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void runTasksInline() {
        // Runnable::run executes each AsyncTask at once on the thread that submits it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        KeyboardState.dictionaryWords.clear();
        KeyboardState.dictionaryLoaded = false;
    }

    @Test
    public void acceptingBuildsHomeWithDictionaryButtonsAndExitDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        awsome_HomeActivity home = Robolectric.buildActivity(awsome_HomeActivity.class).setup().get();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        // Until the agreement is accepted, the home buttons have no click listeners.
        assertFalse(home.findViewById(R.id.btn_wallpaper).hasOnClickListeners());
        shadowOf(home.getContentResolver()).setCursor(ContactsContract.Contacts.CONTENT_URI,
                cursor(ContactsContract.Contacts.DISPLAY_NAME, "Zoe Quill"));
        shadowOf(home.getContentResolver()).setCursor(UserDictionary.Words.CONTENT_URI, cursor("word", "zzyzx"));

        // Idling the main looper runs the work that accept posted; the copied file must then match
        // the english.txt asset byte for byte.
        agree.findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agree.isShowing());
        assertTrue(home.getSharedPreferences("PREF_PROFILE", 0).getBoolean("ISAGREE", false));
        byte[] asset;
        try (InputStream in = app.getAssets().open("english.txt")) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(new File(home.getFilesDir(), "dictionaries/English.txt").toPath()));
        // The word list starts with the contact's display name split into its two words, then the
        // user-dictionary word, then the asset's first word, "a".
        assertEquals(Arrays.asList("Zoe", "Quill", "zzyzx", "a"), KeyboardState.dictionaryWords.subList(0, 4));
        assertTrue(KeyboardState.dictionaryWords.contains("abacus"));
        assertTrue(KeyboardState.dictionaryLoaded);

        home.findViewById(R.id.btn_themestore).performClick();
        assertEquals(awsome_MainActivityWithFragment.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(awsome_WallpaperActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The first back press shows the exit dialog and "no" only dismisses it; a second back
        // press shows a new dialog, whose "yes" finishes the activity.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancellingClosesTheAppAndTheAgreementIsAskedUntilAccepted() {
        awsome_HomeActivity home = Robolectric.buildActivity(awsome_HomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(home.isFinishing());
        assertFalse(home.getSharedPreferences("PREF_PROFILE", 0).getBoolean("ISAGREE", false));

        Robolectric.buildActivity(awsome_HomeActivity.class).setup();
        // The second launch, still without ISAGREE, shows the dialog again, making two; once
        // ISAGREE is saved as true, a third launch shows none and its buttons have listeners.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        home.getSharedPreferences("PREF_PROFILE", 0).edit().putBoolean("ISAGREE", true).commit();
        awsome_HomeActivity agreed = Robolectric.buildActivity(awsome_HomeActivity.class).setup().get();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(agreed.findViewById(R.id.btn_wallpaper).hasOnClickListeners());
    }

    @Test
    public void aFailedCopyOnTheBackgroundThreadToastsOnTheMainThread() throws Exception {
        awsome_HomeActivity home = Robolectric.buildActivity(awsome_HomeActivity.class).setup().get();
        Throwable[] thrown = new Throwable[1];
        // a full disk: every write to /dev/full fails
        Thread copy = new Thread(() -> home.copyAssetToFile("english.txt", new File("/dev/full")));
        copy.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        copy.start();
        copy.join();
        assertNull(thrown[0]);
        // The toast exists only once the main looper is idled, so the failing copy hands it to the
        // main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Failed To Copy English Dictionary", ShadowToast.getTextOfLatestToast());
    }

    private static RoboCursor cursor(String column, String value) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(column));
        cursor.setResults(new Object[][]{{value}});
        return cursor;
    }
}
