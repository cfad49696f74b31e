/*
 * Checks that a keyboard started with French(AZERTY) selected loads dictionaries/French.txt from
 * the files dir into KeyboardState.dictionaryWords, keeping one copy of a repeated word. It also
 * checks that the load marks the dictionary as loaded, clears the matches left from the earlier
 * list and asks for a full search next time.
 */
package app.language.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LoadWordListTaskTest {

    /**
     * The static language state would otherwise carry French into later tests in the same JVM.
     */
    @After
    public void restoreLanguage() {
        KeyboardState.selectedLanguages.clear();
        KeyboardState.selectedLanguageName = "English";
    }

    @Test
    public void keyboardLoadsTheChosenLanguagesWordFileWithoutDuplicates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the loading task inline, so its words are in place by the time the harness
        // constructor returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("SelectedLanguages", "[\"English.0\",\"French(AZERTY).5\"]").putInt("SelectLang", 1).commit();
        File words = new File(app.getFilesDir(), "dictionaries/French.txt");
        words.getParentFile().mkdirs();
        // bonjour appears twice, so only two distinct words should load.
        Files.write(words.toPath(), "bonjour\nmerci\nbonjour\n".getBytes());
        KeyboardState.dictionaryWords.clear();
        KeyboardState.dictionaryLoaded = false;
        // Matches narrowed from the old word list are dropped.
        KeyboardState.filteredWords.add("hello");

        new ImeHarness();

        // The copy is sorted because the order of the stored words is not part of the check.
        List<String> loaded = new ArrayList<>(KeyboardState.dictionaryWords);
        Collections.sort(loaded);
        assertEquals(Arrays.asList("bonjour", "merci"), loaded);
        assertTrue(KeyboardState.dictionaryLoaded);
        assertTrue(KeyboardState.filteredWords.isEmpty());
        assertTrue(KeyboardState.needFullSearch);
    }
}
