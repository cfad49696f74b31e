package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.ads2.InterstitialManager;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** This machine has no ping, so the splash always takes its offline branches. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        System.setProperty("firebase.db", new File("stubs/firebase-db.json").getAbsolutePath());
        InterstitialManager.instance = null;
        InterstitialManager.canShowAd = true;
        InterstitialManager.ironSourceInterstitialReady = false;
    }

    @Test
    public void firstLaunchStoresTheAdConfigAndOfflineShowsTheExitDialog() {
        awsome_SplashScreenActivity splash = Robolectric.buildActivity(awsome_SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences ads = awsome_ikeybord.instance.sharedPreferences;
        assertEquals("1", ads.getString("adstatus", null));
        assertEquals(splash.getString(R.string.Fb_native_id), ads.getString("fbnative", null));
        assertEquals("interstitial-unit-1", awsome_SplashScreenActivity.tokenSlotC);
        assertEquals("interstitial-unit-2", awsome_SplashScreenActivity.tokenSlotD);
        assertEquals("native-unit-1", awsome_SplashScreenActivity.tokenSlotE);
        assertEquals("native-unit-2", awsome_SplashScreenActivity.tokenSlotF);
        assertEquals("30", awsome_SplashScreenActivity.tokenSlotG);
        assertEquals("unity-interstitial-placement", awsome_SplashScreenActivity.tokenSlotH);
        assertEquals("ironsource-app-key", awsome_SplashScreenActivity.defaultIdTwo);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet is not working.\nStart your Internet and restart app.",
                ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        // no update flow and no next screen
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterLaunchOfflineGoesToTheStartScreenFourSecondsAfterTheAd() {
        app.getSharedPreferences("prefs", 0).edit().putBoolean("firstrun", false).commit();
        awsome_SplashScreenActivity splash = Robolectric.buildActivity(awsome_SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(awsome_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashDestroyedBeforeTheConfigArrivesNoLongerListens() {
        app.getSharedPreferences("prefs", 0).edit().putBoolean("firstrun", false).commit();
        // destroyed, as on a rotation, before the config arrives
        Robolectric.buildActivity(awsome_SplashScreenActivity.class).create().destroy();
        Robolectric.buildActivity(awsome_SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(awsome_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
