/*
 * Shows the splash layout and sets up ad and config state at start. onCreate puts the Facebook ads
 * SDK in test mode and writes a status flag and three ad unit ids from string resources into
 * awsome_ikeybord's shared preferences. It then attaches FirebaseConfigListener to a Realtime
 * Database reference, which onDestroy removes. Each onStart asks Play Core for app update info and
 * hands a successful result to UpdateAvailableListener on the main thread.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.firebase.client.Firebase;
import com.firebase.client.ValueEventListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

import app.splash.FirebaseConfigListener;
import app.splash.UpdateAvailableListener;

public class awsome_SplashScreenActivity extends Activity {

    /**
     * Opened in onCreate from the private file named "prefs".
     */
    public SharedPreferences prefs = null;
    public Firebase databaseRef;
    public ValueEventListener configListener;
    public static String interstitialUnitId2 = "";
    public static String nativeUnitId1 = "";
    public static String nativeUnitId2 = "";
    public static String adCooldownSeconds = "";
    public static String unityPlacementId;
    public static String interstitialUnitId1 = "";
    public static String unityAppId = "YOUR_APP_ID";
    public static String ironSourceAppKey = "YOUR_APP_KEY";
    public Task<AppUpdateInfo> updateTask;
    public AppUpdateManager updateManager;
    public int requestCode = 11;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.splashscreenactivity);
        AdInternalSettings.setTestMode(true);
        prefs = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = awsome_ikeybord.instance.sharedPreferences.edit();
        editor.putString("adstatus", "1");
        editor.putString("fbbanner", this.getString(R.string.Fb_banner_id));
        editor.putString("fbnative", this.getString(R.string.Fb_native_id));
        editor.putString("fbinter", this.getString(R.string.Fb_int_id));
        // commit() writes synchronously, so the values are stored before the config listener is
        // attached.
        editor.commit();



        // The listener gets each value change while attached. It holds this activity, so
        // onDestroy removes it.
        databaseRef = new Firebase("https://keyboard-config.example/admob");
        configListener = databaseRef.addValueEventListener(new FirebaseConfigListener(this));

    }

    @Override
    public void onDestroy() {
        databaseRef.removeEventListener(configListener);
        super.onDestroy();
    }


    public void onStart() {
        // This runs on every start, so each return to the foreground creates a new manager and
        // repeats the update check.
        super.onStart();

        // Creates instance of the manager.
        updateManager = AppUpdateManagerFactory.create(this);
        // Requests the current update info.
        updateTask = updateManager.getAppUpdateInfo();
        UpdateAvailableListener updateAvailableListener = new UpdateAvailableListener(this);
        // The callback runs on the main thread, so it can touch views directly; a failed request
        // has no listener here.
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateAvailableListener);

    }




}
