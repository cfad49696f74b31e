/*
 * Screen with no layout that resets and initializes the static KeyboardState, starts loading the
 * English word list and closes itself at once. A worker thread only posts back to the UI thread,
 * where LoadWordsTask is executed and the activity finishes. The task reads words in the
 * background and, when done, marks the dictionary loaded and removes duplicates.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import app.feedback.KeyboardState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

@SuppressLint("DefaultLocale")
public class awsome_StartBootActivity extends Activity {
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so readers can tell that the list is still being filled; onPostExecute
        // sets it to true again.
        KeyboardState.dictionaryLoaded = false;
        KeyboardState.init(getApplicationContext());
        try {
            new Thread(new Runnable() {
                public void run() {

                    awsome_StartBootActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            new LoadWordsTask().execute(new String[]{"load"});
                            // finish() does not stop the task, which still fills
                            // KeyboardState.dictionaryWords afterwards.
                            finish();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animations make this screen open and close with no visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    /**
     * mode is returned unchanged by doInBackground; the string passed to execute is not read.
     */
    public class LoadWordsTask extends AsyncTask<String, String, String> {
        public String mode = "load";

        private LoadWordsTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                BufferedReader inputReader = new BufferedReader(new InputStreamReader(awsome_StartBootActivity.this.getAssets().open("english.txt")));
                while (true) {
                    String line = inputReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line of english.txt becomes one entry, appended to the shared static
                    // list from the background thread.
                    KeyboardState.dictionaryWords.add(line);
                }
                inputReader.close();

            } catch (IOException e) {

            }
            return this.mode;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
            KeyboardState.dictionaryLoaded = true;
            // remove duplicate words
            HashSet<String> uniqueWords = new HashSet<String>();
            uniqueWords.addAll(KeyboardState.dictionaryWords);
            KeyboardState.dictionaryWords.clear();
            KeyboardState.dictionaryWords.addAll(uniqueWords);
        }
    }
}
