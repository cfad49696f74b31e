/*
 * Checks that a boot-completed broadcast starts awsome_StartBootActivity, which loads the bundled
 * english.txt word list into KeyboardState and then finishes. The test runs async tasks inline and
 * clears the static word list. It then polls until the activity finishes and compares the loaded
 * words with the asset file, both as a set and by count.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.feedback.KeyboardState;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartBootActivityTest {

    @Test
    public void bootBroadcastLoadsEnglishWordsIntoTheKeyboardAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The executor runs each AsyncTask on the thread that submits it, so the load does not
        // depend on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The word list is static, so it is cleared to keep words from an earlier test out of the
        // size check.
        KeyboardState.dictionaryWords.clear();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(awsome_StartBootActivity.class.getName(), started.getComponent().getClassName());

        awsome_StartBootActivity boot = Robolectric.buildActivity(awsome_StartBootActivity.class, started).setup().get();
        // Polls up to 100 times, 20 ms apart, for the activity to finish.
        for (int i = 0; i < 100 && !boot.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(boot.isFinishing());
        assertTrue(KeyboardState.dictionaryLoaded);
        Set<String> words = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("english.txt")))) {
            for (String line; (line = reader.readLine()) != null; ) words.add(line);
        }
        assertEquals(words, new HashSet<>(KeyboardState.dictionaryWords));
        // Comparing the size with the set also requires the loaded list to hold each distinct line
        // of the file exactly once.
        assertEquals(words.size(), KeyboardState.dictionaryWords.size());
    }
}
