/*
 * The home screen shows a privacy agreement dialog until an "ISAGREE" preference is stored. Once
 * agreement is already stored, initViews sets up dictionaries and navigation. Dictionary setup
 * records the files directory in KeyboardState and loads the selected language's word file when no
 * words are held. It also copies the bundled English list into files if absent and, unless already
 * loaded, runs LoadDictionaryTask. That task refills KeyboardState.dictionaryWords from contact
 * names, user dictionary entries and the English asset. Navigation buttons show an interstitial
 * first and act in its onAdClosed callback, and back opens an exit confirmation dialog.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

import app.feedback.KeyboardState;
import app.splash.AgreeClickListener;
import app.splash.ExitClickListener;
import app.splash.ExitDialogConfirmListener;
import app.splash.HomeDismissClickListener;
import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;
import app.language.io.LoadWordListTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class awsome_HomeActivity extends Activity {
    public RelativeLayout animationView;
    public GifImageView gifView;
    public AlertDialog agreeDialog;
    public boolean isAgreed;
    public TextView themeStoreButton, wallpaperButton, ringtoneButton;
    /**
     * Milliseconds between startTime from onCreate and the latest wallpaper or ringtone click. For
     * example, a start at 12.000 s and a click at 16.500 s give 4500.
     */
    public long elapsedMillis;
    public Date lastClickTime;
    public Date startTime;

    // Copies the bundled English word list if needed and loads it together with contact and user dictionary words
    public class LoadDictionaryTask extends AsyncTask<String, Integer, String> {
        /**
         * The value returned by doInBackground on success; onPostExecute turns any non-null result
         * into a loaded flag.
         */
        public String action = "load";

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                InputStream myInput = getAssets().open("english.txt");
                // dataDirectory must already hold the files directory; initViews sets it before
                // starting this task.
                File outFile = new File(KeyboardState.dataDirectory + "/dictionaries/English.txt");
                if (!outFile.getParentFile().exists()) {
                    outFile.getParentFile().mkdirs();
                }
                // An existing English.txt is never overwritten, so the copy happens at most once
                // per file. The asset is opened again below for reading either way.
                if (!outFile.exists()) {
                    OutputStream myOutput = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int length = myInput.read(buffer);
                        if (length == -1) {
                            break;
                        }
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();
                    myOutput.close();
                }
                myInput.close();
                InputStream mWordList = getAssets().open("english.txt");
                // This is set while the load is still running, and onPostExecute then overwrites
                // it with the real outcome.
                KeyboardState.dictionaryLoaded = true;
                KeyboardState.dictionaryWords.clear();
                // Contact and user words go in first; the asset lines that follow are added
                // without a contains check, so a word found in both sources can appear twice.
                addContactsAndUserWords();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mWordList));
                while (true) {
                    String word = reader.readLine();
                    if (word == null) {
                        break;
                    }
                    KeyboardState.dictionaryWords.add(word);
                }
                reader.close();
                mWordList.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy or read returns null, so the flag goes down and the next home
                // screen loads the list again.
                return null;
            }
            // Without an error this returns "load", whatever arguments were passed.
            return action;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

        @Override
        public void onPostExecute(String result) {
            KeyboardState.dictionaryLoaded = result != null;
        }
    }

    @SuppressLint("WrongConstant")
    public void copyAssetToFile(String asset, File targetFile) {
        InputStream myInput;
        try {
            myInput = this.getAssets().open(asset);
            OutputStream myOutput = new FileOutputStream(targetFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = myInput.read(buffer);
                    // read returns -1 only at end of stream, and that is the only path that closes
                    // both streams.
                    if (read == -1) {
                        myInput.close();
                        myOutput.close();
                        return;
                    } else {
                        myOutput.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                // The copy runs on a background thread, so the toast goes to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Failed To Copy English Dictionary", Toast.LENGTH_LONG).show();
                    }
                });
                return;  //exception copying asset
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two sources are read in separate try blocks, so a null cursor or a denied permission for
     * one source only skips that source. Each word is added only if not already present.
     */
    public void addContactsAndUserWords() {
        try {
            ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if (name.contains(" ")) {
                        // split(" ") cuts at every single space. "Ann Lee" gives "Ann" and "Lee",
                        // while "Ann  Lee" with two spaces also gives an empty string between
                        // them, which is then added.
                        String[] words = name.split(" ");
                        for (int i = 0; i < words.length; i++) {
                            if (!KeyboardState.dictionaryWords.contains(words[i])) {
                                KeyboardState.dictionaryWords.add(words[i]);
                            }
                        }
                    } else if (!KeyboardState.dictionaryWords.contains(name)) {
                        KeyboardState.dictionaryWords.add(name);
                    }
                }
            } else {
                // Reached when the contacts query returns zero rows.
                Log.w("msg", "Null");
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Cursor cursor = getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null);
            while (cursor.moveToNext()) {
                // The user dictionary entry text is read from its "word" column and split on
                // spaces the same way as contact names.
                String word = cursor.getString(cursor.getColumnIndex("word"));
                if (word.contains(" ")) {
                    String[] words = word.split(" ");
                    for (int i = 0; i < words.length; i++) {
                        if (!KeyboardState.dictionaryWords.contains(words[i])) {
                            KeyboardState.dictionaryWords.add(words[i]);
                        }
                    }
                } else if (!KeyboardState.dictionaryWords.contains(word)) {
                    KeyboardState.dictionaryWords.add(word);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the screen. The
        // non-cancellable dialog stays until its no or yes listener acts.
        Dialog exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.activity_exit);
        exitDialog.setCancelable(false);

        TextView txtNo = exitDialog.findViewById(R.id.no);
        txtNo.setOnClickListener(new HomeDismissClickListener(this, exitDialog));

        TextView txtYes = exitDialog.findViewById(R.id.yes);
        txtYes.setOnClickListener(new ExitDialogConfirmListener(this, exitDialog));

        exitDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home_activity);
        // Baseline for elapsedMillis, computed on later wallpaper and ringtone clicks.
        startTime = new Date();
        // ISAGREE defaults to false, so the agreement is shown until it is stored as true.
        isAgreed = this.getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE).getBoolean("ISAGREE", false);

        // initViews runs here only when agreement is already stored. Otherwise the screen stays
        // unwired behind the dialog and its accept and cancel listeners.
        if (!isAgreed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
            LayoutInflater inflaterForDialog = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customAgreeDialog = inflaterForDialog.inflate(R.layout.agree_dialog, null);
            TextView privacyText = customAgreeDialog.findViewById(R.id.txt2);
            privacyText.setText("Protecting your privacy is important to us. We hope the following statement will help you understand how Sample Studio deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            TextView txtAgree = customAgreeDialog.findViewById(R.id.accept);
            txtAgree.setOnClickListener(new AgreeClickListener(this));
            TextView txtCancel = customAgreeDialog.findViewById(R.id.cancel);
            txtCancel.setOnClickListener(new ExitClickListener(this));

            builder.setView(customAgreeDialog);
            agreeDialog = builder.create();
            agreeDialog.setCanceledOnTouchOutside(false);
            // Window setup and show are wrapped so that a failure to show the dialog is logged
            // instead of thrown.
            try {
                agreeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                agreeDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            initViews();

        }

        // Relies on awsome_ikeybord.instance already being set; a null instance would throw here.
        // A missing key yields an empty string.
        String noAdsStatus = awsome_ikeybord.instance.sharedPreferences.getString("moreAppList", "");
        if (!noAdsStatus.isEmpty()) {
        }

    }

    public final void initViews() {

        gifView = findViewById(R.id.my_gif_view);

        animationView = findViewById(R.id.animation_view);
        // The animation container and the GIF open the same link.
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("CheckClick", "onClick: 1");
                NativeAdHelper.openLink(awsome_HomeActivity.this, "https://PUBLISHER_ID.win.qureka.com");
            }
        });
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("CheckClick", "onClick: 2");
                NativeAdHelper.openLink(awsome_HomeActivity.this, "https://PUBLISHER_ID.win.qureka.com");
            }
        });

        this.themeStoreButton = findViewById(R.id.btn_themestore);
        this.wallpaperButton = findViewById(R.id.btn_wallpaper);
        this.ringtoneButton = findViewById(R.id.btn_ringtone);
        // The load and copy tasks below build paths from dataDirectory, so it is set before them.
        KeyboardState.dataDirectory = getFilesDir().getAbsolutePath();
        // The language file is loaded only while no dictionary words are held, for example on a
        // fresh process.
        if (KeyboardState.dictionaryWords.size() < 1) {
            try {
                String name = KeyboardState.selectedLanguageName;
                // The name is cut at the first "(" or, when it has a ".", at the first ".". For
                // example, "Deutsch(DE)" becomes "Deutsch" and "Hindi.v2.txt" becomes "Hindi",
                // giving files such as dictionaries/Deutsch.txt.
                if (name.contains("(")) {
                    name = name.substring(0, name.indexOf("(", 0));
                } else if (name.lastIndexOf(".") >= 0) {
                    name = name.substring(0, name.indexOf(".", 0));
                }
                File dictionaryFile = new File(KeyboardState.dataDirectory + "/dictionaries/" + name + ".txt");
                // If no such file exists, nothing is loaded for the selected language here.
                if (dictionaryFile.exists()) {
                    LoadWordListTask loadTask = new LoadWordListTask(getApplicationContext());
                    loadTask.execute(new File[]{dictionaryFile});
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        File dictionaries = new File(KeyboardState.dataDirectory + "/dictionaries");
        if (!dictionaries.exists()) {
            dictionaries.mkdirs();
        }
        final File englishFile = new File(dictionaries.getAbsolutePath() + "/English.txt");
        if (!englishFile.exists()) {
            // The copy runs on a background AsyncTask because it does file I/O. copyAssetToFile
            // posts its own error toast to the UI thread.
            new AsyncTask<Void, Void, Void>() {
                public Void doInBackground(Void[] voidArr) {
                    copyAssetToFile("english.txt", englishFile);
                    return null;
                }
            }.execute(new Void[0]);
        }
        // dictionaryLoaded is static, so after one successful load, later home screens in the same
        // process skip the task.
        if (!KeyboardState.dictionaryLoaded) {
            LoadDictionaryTask loadTask = new LoadDictionaryTask();
            loadTask.execute(new String[]{"load"});
        }

        themeStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialManager.getInstance().showInterstitial( awsome_HomeActivity.this,new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(awsome_HomeActivity.this, awsome_MainActivityWithFragment.class);
                        startActivity(intent);
                    }
                });

            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastClickTime = new Date();
                // The time since onCreate is recorded before the interstitial is shown.
                elapsedMillis = lastClickTime.getTime() - startTime.getTime();
                InterstitialManager.getInstance().showInterstitial( awsome_HomeActivity.this,new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        // Marks the wallpaper screen as opened from home rather than from the
                        // first step.
                        awsome_FirstStepActivity.openedFromWallpaper = false;
                        Intent intent = new Intent(awsome_HomeActivity.this, awsome_WallpaperActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        ringtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastClickTime = new Date();
                elapsedMillis = lastClickTime.getTime() - startTime.getTime();
                InterstitialManager.getInstance().showInterstitial( awsome_HomeActivity.this,new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        // After the ad closes, this path only resets the shared flag and opens no
                        // screen.
                        awsome_FirstStepActivity.openedFromWallpaper = false;
                    }
                });
            }
        });
        // Native ad slots are requested once, after all the buttons are wired.
        NativeAdHelper.getInstance().showNativeAdWithFacebook(this, findViewById(R.id.top_native), findViewById(R.id.top_fb_native),findViewById(R.id.Qureka_img));

    }
}
