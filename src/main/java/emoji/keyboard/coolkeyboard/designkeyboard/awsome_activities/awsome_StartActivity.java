/*
 * Screen that guides the user to enable this app's keyboard and then pick it as the current input
 * method, and moves on to the home screen once it is the default. onCreate sets up the image
 * loader and records the screen size. It also seeds default languages and templates into shared
 * preferences and the static KeyboardState, wires the buttons and loads a native ad.
 * onWindowFocusChanged refreshes the two keyboard flags that drive the button animations and the
 * jump to home. onPause, onStop and onDestroy read those same flags to post a reminder through
 * showInputNotification when the keyboard is enabled but not selected. Permission requests can
 * repeat through checkPermissions and onRequestPermissionsResult.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;


import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;
import app.feedback.KeyboardState;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.io.File;
import java.util.HashSet;

import org.json.JSONArray;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint({"NewApi", "DefaultLocale", "WrongConstant"})
public class awsome_StartActivity extends Activity implements View.OnClickListener {
    public TextView enableKeyboardButton;
    // Set on each focus change when the enabled input method list mentions this package; onPause,
    // onStop and onDestroy read it to decide on the reminder notification.
    public boolean imeEnabled;
    public ImageView toggleImage;
    // True when the system default input method is the SimpleIME component; refreshed together
    // with imeEnabled in onWindowFocusChanged.
    public boolean defaultImeSelected;
    public TextView setInputButton;

    // Set to 6 just before the input method settings screen is opened from onClick.
    public int storedActivity;
    public SharedPreferences prefs;
    // Taken from prefs in onCreate, and taken again before the templates are written.
    public SharedPreferences.Editor editor;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards to super only for a result that is not OK or for request code 6; an OK result
        // for any other code, such as 99 from the settings screen, ends here.
        if (resultCode != RESULT_OK || requestCode == 6) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // The screen finishes only after the interstitial closes, so it stays up while the ad is
        // shown.
        InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {

        // The set-input button and the toggle image both open the system picker for the current
        // keyboard; when the manager is null, only an error toast appears.
        if (v.getId() == R.id.btnSetInputForStartActivity) {
            InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
                return;
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (v.getId() == R.id.img_toggle) {
            InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
                return;
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            // Any other clicked view, here the enable button, opens the system list of input
            // methods where the keyboard can be switched on, with request code 99.
            storedActivity = 6;
            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 99);
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startactivity);
        // Permissions are requested before the rest of setup; the answer arrives later in
        // onRequestPermissionsResult, so setup does not wait for it.
        checkPermissions();

        // Universal Image Loader setup: thread priority 3, one cached size per image in memory,
        // MD5-based disk file names and last-in-first-out task order.
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration config = configBuilder.build();
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().init(config);

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
        } else {
            new File(getFilesDir(), "temp_photo.jpeg");
        }

        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The screen size in pixels is stored in static KeyboardState fields for other code to
        // read.
        KeyboardState.screenHeight = displaymetrics.heightPixels;
        KeyboardState.screenWidth = displaymetrics.widthPixels;
        this.enableKeyboardButton = this.findViewById(R.id.btnEnableKeyboardForStartActivity);
        this.setInputButton = this.findViewById(R.id.btnSetInputForStartActivity);
        this.toggleImage = this.findViewById(R.id.img_toggle);
        // Compares the toggle's layout drawable with swith_btn through their constant states; a
        // match keeps swith_btn, and anything else shows img_toggleoff.
        if (this.toggleImage.getDrawable().getConstantState().equals(this.getResources().getDrawable(R.drawable.swith_btn).getConstantState())) {
            this.toggleImage.setImageResource(R.drawable.swith_btn);
        } else {
            this.toggleImage.setImageResource(R.drawable.img_toggleoff);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();

        // Seeds three default languages only when the static list is empty. They are saved to
        // preferences as a JSON array string with both language indexes at 0, so English.0 is
        // current. commit writes synchronously; an exception is printed and onCreate goes on.
        if(KeyboardState.selectedLanguages.size()<=0) {
            try {
                KeyboardState.selectedLanguages.add("English.0");
                KeyboardState.selectedLanguages.add("English(AZERTY).1");
                KeyboardState.selectedLanguages.add("English(QWERTZ).2");
                editor.putString("SelectedLanguages", new JSONArray(KeyboardState.selectedLanguages).toString());
                editor.putInt("CurrLang", 0);
                editor.putInt("SelectLang", 0);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Templates are built by KeyboardState.initTemplates only when none are loaded, then
        // stored as a string set; the HashSet drops duplicates and keeps no order.
        if(KeyboardState.templates.size()<=0) {
            try {
                KeyboardState.initTemplates();
                // A fresh editor is taken for the template write.
                editor = prefs.edit();
                HashSet<String> t = new HashSet<>();
                t.addAll(KeyboardState.templates);
                editor.putStringSet("templates", t);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.enableKeyboardButton.setOnClickListener(this);
        this.setInputButton.setOnClickListener(this);

        new File(getFilesDir().getAbsolutePath() + "/keyboard_image.png");

        // Fills this layout's top ad containers through the shared NativeAdHelper.
        NativeAdHelper.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.top_native),(NativeAdLayout)findViewById(R.id.top_fb_native),(GifImageView)findViewById(R.id.Qureka_img) );
    }

    @Override
    public void onDestroy() {
        // If the screen is destroyed while the keyboard is enabled but not the default, a reminder
        // notification is left behind.
        if (this.imeEnabled && !this.defaultImeSelected) {
            showInputNotification();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Decides whether the app has left the foreground. Above API 20 it takes the name of the
        // first running app process; otherwise it takes the package of the top activity in the
        // first running task. If that name differs from this package and the keyboard is enabled
        // but not selected, the reminder is posted.
        if (!(Build.VERSION.SDK_INT > 20 ? activityManager.getRunningAppProcesses().get(0).processName : activityManager.getRunningTasks(1).get(0).topActivity.getPackageName()).equals(getApplicationContext().getPackageName()) && this.imeEnabled && !this.defaultImeSelected) {
            showInputNotification();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the first permission was denied, the check runs again while the system would still
        // ask. Only the first result is looked at.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[0])) {
            checkPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Runs the same foreground check and reminder as onPause, again when the screen stops.
        if (!(Build.VERSION.SDK_INT > 20 ? activityManager.getRunningAppProcesses().get(0).processName : activityManager.getRunningTasks(1).get(0).topActivity.getPackageName()).equals(getApplicationContext().getPackageName()) && this.imeEnabled && !this.defaultImeSelected) {
            showInputNotification();
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Enabled means the string form of the enabled input method list contains this package
        // name, so any enabled input method from this package counts.
        this.imeEnabled = ((InputMethodManager) getSystemService (Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList ().toString ().contains (getApplicationContext ().getPackageName ());
        // Default means that the secure setting default_input_method, unflattened to a component,
        // equals the SimpleIME component of this app.
        this.defaultImeSelected = new ComponentName (getApplicationContext (), SimpleIME.class).equals (ComponentName.unflattenFromString (Settings.Secure.getString (getApplicationContext ().getContentResolver (), "default_input_method")));
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttonanimation);
        // If the keyboard is not enabled, the enable button is animated. If it is enabled and
        // default, an ad is shown when the window gains focus, then home opens and this screen
        // closes; losing focus, as to the ad itself, asks for nothing. If it is enabled but not
        // default, the enable button is disabled and the set-input button is animated.
        if (!this.imeEnabled) {
            this.enableKeyboardButton.startAnimation(startAnimation);
        } else if (this.defaultImeSelected) {

            this.setInputButton.clearAnimation();

            if (hasFocus) {
                InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        // Home opens only after the ad closes, and this screen then finishes, so
                        // back does not return to it.
                        startActivity(new Intent(awsome_StartActivity.this, awsome_HomeActivity.class));
                        finish();
                    }
                });
            }

        } else {
            this.enableKeyboardButton.clearAnimation();
            // The enable step is already done, so that button stops responding and the user is
            // pointed at the set-input step.
            this.enableKeyboardButton.setClickable(false);
            this.toggleImage.setImageResource(R.drawable.img_toggleoff);
            this.setInputButton.startAnimation(startAnimation);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public final boolean checkPermissions() {
        // Returns true below API 23 or when READ_EXTERNAL_STORAGE, the first one asked for, is
        // already granted. Otherwise it requests the listed permissions with code 101 and returns
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.VIBRATE"}, 101);
        return false;
    }

    public void showInputNotification() {
        // Builds a reminder whose tap reopens this screen with the extra fromNotifClick set to
        // true; auto-cancel removes it once tapped.
        Notification.Builder builder = new Notification.Builder (this);
        builder.setSmallIcon (R.drawable.app_icon);
        Intent targetIntent = new Intent (getApplicationContext (), awsome_StartActivity.class);
        targetIntent.putExtra ("fromNotifClick", true);
        builder.setContentIntent (PendingIntent.getActivity (this, 0, targetIntent, 0));
        Bitmap largeIcon = null;
        Bitmap icon = BitmapFactory.decodeResource (getResources (), R.drawable.app_icon);
        if (icon != null) {
            largeIcon = icon;
            // The large icon is resized only below API 27; newer versions get the decoded icon as
            // it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                // scale the large icon down to the maximum notification icon size
                Resources res = getResources ();
                int width = res.getDimensionPixelSize ( R.dimen.compat_notification_large_icon_max_width);
                int height = res.getDimensionPixelSize (R.dimen.compat_notification_large_icon_max_height);
                if (icon.getWidth () > width || icon.getHeight () > height) {
                    double widthRatio = ((double) width) / ((double) Math.max (1, icon.getWidth ()));
                    double heightRatio = ((double) height) / ((double) Math.max (1, icon.getHeight ()));
                    // The smaller ratio keeps the aspect ratio while fitting both limits. Example:
                    // a 300 by 150 icon with a 200 by 200 limit gives ratios 0.667 and 1.333, so
                    // 0.667 is used and the icon becomes 200 by 100. Math.max(1, ...) keeps a zero
                    // side from dividing by zero.
                    double ratio = Math.min (widthRatio, heightRatio);
                    largeIcon = Bitmap.createScaledBitmap (icon, (int) Math.ceil (((double) icon.getWidth ()) * ratio), (int) Math.ceil (((double) icon.getHeight ()) * ratio), true);
                }
            }
        }
        builder.setLargeIcon (largeIcon);
        builder.setContentTitle ("Set Input Method");
        builder.setContentText ("error setting emoji method...");
        builder.setSubText ("Tap to set it now.");
        builder.setAutoCancel (true);
        NotificationManager notificationManager = (NotificationManager) getSystemService (Context.NOTIFICATION_SERVICE);
        // Notification id 0 means each reminder replaces the previous one rather than adding
        // another; the device then vibrates for 600 ms.
        notificationManager.notify (0, builder.build());
        ((Vibrator) getSystemService (Context.VIBRATOR_SERVICE)).vibrate (600);
    }


}
