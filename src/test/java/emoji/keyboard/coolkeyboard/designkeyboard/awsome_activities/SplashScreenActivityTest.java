/*
 * Runs the splash screen with no network, reading its ad config from the JSON file named by the
 * firebase.db property, and checks both the first-launch and later-launch paths. On a first launch
 * the config is stored in the application's preferences and in the splash's static ad fields, and
 * the offline result then shows an exit dialog. On a later launch the screen moves to the start
 * activity through a delayed task. The connectivity check runs on another thread, so the tests
 * poll with awaitCheck, which idles the main looper until a condition holds.
 */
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
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** This machine has no ping, so the splash always takes its offline branches. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // setUp runs before each test, so every launch reads the config from this same local file.
        System.setProperty("firebase.db", new File("stubs/firebase-db.json").getAbsolutePath());
        InterstitialManager.instance = null;
        InterstitialManager.canShowAd = true;
        InterstitialManager.ironSourceInterstitialReady = false;
    }

    @Test
    public void firstLaunchStoresTheAdConfigAndOfflineShowsTheExitDialog() {
        // The field is emptied so the loop below can tell when the config has been applied, by
        // watching it become non-empty.
        awsome_SplashScreenActivity.interstitialUnitId1 = "";
        // The build stops short of visible(), so the first checks run before the window is shown.
        ActivityController<awsome_SplashScreenActivity> controller = Robolectric.buildActivity(awsome_SplashScreenActivity.class)
                .create().start().postCreate(null).resume();
        // The main thread takes the config and goes on: it does not wait for the connectivity check.
        for (int i = 0; i < 20 && awsome_SplashScreenActivity.interstitialUnitId1.isEmpty(); i++) {
            // Runs main-looper tasks one at a time, at most 20, until the first interstitial id is
            // filled. The missing dialog checked next shows the config step did not wait for the
            // connectivity result.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNull(ShadowDialog.getLatestDialog());
        awsome_SplashScreenActivity splash = controller.visible().get();
        // The offline dialog appears only after the window is visible, and awaitCheck waits for
        // the background check to post it.
        awaitCheck(() -> ShadowDialog.getLatestDialog() != null);

        SharedPreferences ads = awsome_ikeybord.instance.sharedPreferences;
        // adstatus and fbnative are saved in the application's preferences. fbnative must equal
        // the string resource, not a value from the config.
        assertEquals("1", ads.getString("adstatus", null));
        assertEquals(splash.getString(R.string.Fb_native_id), ads.getString("fbnative", null));
        assertEquals("interstitial-unit-1", awsome_SplashScreenActivity.interstitialUnitId1);
        assertEquals("interstitial-unit-2", awsome_SplashScreenActivity.interstitialUnitId2);
        assertEquals("native-unit-1", awsome_SplashScreenActivity.nativeUnitId1);
        assertEquals("native-unit-2", awsome_SplashScreenActivity.nativeUnitId2);
        // The cooldown stays the string "30", as it was read.
        assertEquals("30", awsome_SplashScreenActivity.adCooldownSeconds);
        assertEquals("unity-interstitial-placement", awsome_SplashScreenActivity.unityPlacementId);
        assertEquals("ironsource-app-key", awsome_SplashScreenActivity.ironSourceAppKey);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet is not working.\nStart your Internet and restart app.",
                ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        // no update flow and no next screen
        assertNull(shadowOf(app).getNextStartedActivity());
        // The dialog's yes button finishes the splash and dismisses the dialog.
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterLaunchOfflineGoesToTheStartScreenFourSecondsAfterTheAd() {
        // A false firstrun selects the later-launch path, which shows no exit dialog.
        app.getSharedPreferences("prefs", 0).edit().putBoolean("firstrun", false).commit();
        awsome_SplashScreenActivity splash = Robolectric.buildActivity(awsome_SplashScreenActivity.class).setup().get();
        // Waits until a delayed task is queued on the main looper. Nothing has started yet, as the
        // next two checks confirm.
        awaitCheck(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Four seconds of looper time run the queued task that opens the start screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(awsome_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashDestroyedBeforeTheConfigArrivesNoLongerListens() throws InterruptedException {
        app.getSharedPreferences("prefs", 0).edit().putBoolean("firstrun", false).commit();
        // destroyed, as on a rotation, before the config arrives
        Robolectric.buildActivity(awsome_SplashScreenActivity.class).create().destroy();
        // A second splash is then set up fully, as after a rotation.
        Robolectric.buildActivity(awsome_SplashScreenActivity.class).setup();
        awaitCheck(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(awsome_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // a check that the destroyed splash started would have routed by now too
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The connectivity check runs on its own thread: runs the main looper until its result is used. */
    private static void awaitCheck(BooleanSupplier used) {
        // Up to 200 rounds of idling plus a 10 ms sleep, about two seconds of real time, give the
        // other thread time to post its result.
        for (int i = 0; i < 200 && !used.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of leaving the wait unfinished.
                throw new AssertionError(e);
            }
        }
        // Fails if the condition never held within the 200 rounds.
        assertTrue(used.getAsBoolean());
    }
}
