/*
 * Drives SplashNavigationCallback through InterstitialManager.showInterstitial with ads allowed
 * and no interstitial ready. It checks where the splash goes: the first routing opens the
 * first-step screen and a later one the start screen, and each routing finishes the splash.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ads2.InterstitialManager;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_FirstStepActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The online branch of the splash: its routing once the interstitial gate lets it through. */
@RunWith(RobolectricTestRunner.class)
public class SplashNavigationCallbackTest {

    private static String routeOnce() {
        awsome_SplashScreenActivity splash = Robolectric.buildActivity(awsome_SplashScreenActivity.class).create().get();
        // This flag pair is the state in which the manager hands control to the callback in this
        // test.
        InterstitialManager.canShowAd = true;
        InterstitialManager.ironSourceInterstitialReady = false;
        InterstitialManager.getInstance().showInterstitial(splash, new SplashNavigationCallback(splash));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToTheFirstStepThenLaterRunsToTheStartScreen() {
        // The two calls share saved state, so their order decides which screen each one reaches.
        assertEquals(awsome_FirstStepActivity.class.getName(), routeOnce());
        assertEquals(awsome_StartActivity.class.getName(), routeOnce());
    }
}
