/*
 * Covers the three setup screens. The tests check the first screen's permission dialog and its
 * delayed clearing of the firstrun flag, and the next and back buttons that chain the first,
 * second and third steps and the start screen. setUp resets the interstitial manager's static
 * fields before each test, so each move can be asserted right after its click.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import app.ads2.InterstitialManager;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** First, second and third setup steps; each move waits for the interstitial gate, which has no ad here. */
@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {

    @Before
    public void setUp() {
        // These fields are static, so without this reset one test's values would carry into the
        // next.
        InterstitialManager.instance = null;
        InterstitialManager.canShowAd = true;
        InterstitialManager.ironSourceInterstitialReady = false;
    }

    /**
     * Removes the activity's next started intent and returns its target class name, so a second
     * call returns the following launch, not the same one.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStepAsksForMissingPermissionsAndClearsFirstRunOnceAllAreGranted() {
        ActivityController<awsome_FirstStepActivity> controller = Robolectric.buildActivity(awsome_FirstStepActivity.class).setup();
        awsome_FirstStepActivity first = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_yes).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        // The request uses code 124 and asks for five permissions: storage read and write, audio
        // recording, and contacts read and write. This is the same set that is granted below.
        assertEquals(124, request.requestCode);
        assertEquals(5, request.requestedPermissions.length);
        assertFalse(dialog.isShowing());

        shadowOf(first.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Pause and resume bring the screen back with every permission granted. The same dialog is
        // still the latest, so no new prompt opens.
        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(first.prefs.getBoolean("firstrun", true));
        // firstrun is still true right after resume and false only after 3 seconds of main-looper
        // time, so the flag is cleared by a delayed task, not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(first.prefs.getBoolean("firstrun", true));
    }

    @Test
    public void eachStepMovesOnAfterTheInterstitial() {
        awsome_FirstStepActivity first = Robolectric.buildActivity(awsome_FirstStepActivity.class).setup().get();
        // Next on the first step goes straight to the third step, skipping the second.
        first.findViewById(R.id.btn_nextstep).performClick();
        assertEquals(awsome_ThirdStepActivity.class.getName(), next(first));
        // The flag is cleared first, so the check below proves that the wallpaper button itself
        // sets this static flag.
        awsome_FirstStepActivity.openedFromWallpaper = false;
        first.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(awsome_WallpaperActivity.class.getName(), next(first));
        assertTrue(awsome_FirstStepActivity.openedFromWallpaper);

        Activity second = Robolectric.buildActivity(awsome_SecondStepActivity.class).setup().get();
        second.findViewById(R.id.btn_nextstep).performClick();
        assertEquals(awsome_ThirdStepActivity.class.getName(), next(second));
        // Back from the second step reopens the first step and finishes itself.
        second.onBackPressed();
        assertEquals(awsome_FirstStepActivity.class.getName(), next(second));
        assertTrue(second.isFinishing());

        Activity third = Robolectric.buildActivity(awsome_ThirdStepActivity.class).setup().get();
        third.findViewById(R.id.btn_nextstep).performClick();
        assertEquals(awsome_StartActivity.class.getName(), next(third));
        // Back on the third step opens the second. Whether the third step finishes is not checked
        // here.
        third.onBackPressed();
        assertEquals(awsome_SecondStepActivity.class.getName(), next(third));
    }
}
