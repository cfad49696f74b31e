package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.firebase.client.Firebase;
import com.firebase.client.ValueEventListener;

import d.b.c.j_2;

import e.d.b.c.a.a.d_2;
import e.d.b.c.a.a.i_2;
import e.d.b.c.a.h.q;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

import app.splash.FirebaseConfigListener;
import app.splash.UpdateAvailableListener;

/**
 * Splash screen. It writes ad settings, attaches a remote config listener, and starts an update
 * check on every onStart.
 */
public class awsome_SplashScreenActivity extends j_2 {

    public SharedPreferences prefs = null;
    public Firebase databaseRef;
    public ValueEventListener configListener;
    public static String tokenSlotD = "";
    public static String tokenSlotE = "";
    public static String tokenSlotF = "";
    public static String tokenSlotG = "";
    public static String tokenSlotH;
    public static String tokenSlotC = "";
    public static String defaultIdOne = "YOUR_APP_ID";
    public static String defaultIdTwo = "YOUR_APP_KEY";
    public q<e.d.b.c.a.a.a> updateTask;
    public e.d.b.c.a.a.b updateManager;
    public int requestCode = 11;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.splashscreenactivity);
        // Facebook SDK ads run in test mode.
        AdInternalSettings.setTestMode(true);
        // This is the separate file named "prefs", not the preferences edited below.
        prefs = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // commit() writes synchronously, so these values are stored before the remote listener is
        // attached.
        SharedPreferences.Editor editor = awsome_ikeybord.instance.sharedPreferences.edit();
        editor.putString("adstatus", "1");
        editor.putString("fbbanner", this.getString(R.string.Fb_banner_id));
        editor.putString("fbnative", this.getString(R.string.Fb_native_id));
        editor.putString("fbinter", this.getString(R.string.Fb_int_id));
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
        super.onStart();

        // Creates instance of the manager.
        d_2 updateComponent;
        // The component is built once per process under the class lock and then reused. If the
        // application context is null, the activity is used instead.
        synchronized (e.d.b.b.a.class) {
            if (e.d.b.b.a.a_3 == null) {
                Context applicationContext;
                i_2 updateModule = new i_2((applicationContext = getApplicationContext()) == null ? this : applicationContext);
                e.d.b.b.a.o0(updateModule, i_2.class);
                e.d.b.b.a.a_3 = new d_2(updateModule);
            }
            updateComponent = e.d.b.b.a.a_3;
        }
        updateManager = (e.d.b.c.a.a.b) updateComponent.f.b();
        // Requests the current update info.
        updateTask = updateManager.a();
        UpdateAvailableListener updateAvailableListener = new UpdateAvailableListener(this);
        // The update info result is passed to UpdateAvailableListener.
        updateTask.a(e.d.b.c.a.h.d_2.a, updateAvailableListener);

    }




}
