/*
 * Tests the interstitial flow under Robolectric: whether an ad is dismissed, fails to show or
 * never loads, each showInterstitial call is expected to run the caller's callback exactly once.
 * Ads go into the manager's three slots through direct calls to the load callbacks' onAdLoaded,
 * using InterstitialAd subclasses whose show reports dismissal or failure at once. The main looper
 * is idled to run posted work, and its clock is advanced for the ad pause. setUp resets the
 * manager's static state so no test inherits another's. The last test checks the application's own
 * loader.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private Activity activity;
    private InterstitialManager manager;
    /**
     * Counts runs of callbacks passed to showInterstitial; JUnit makes a new test instance per
     * test, so it starts at 0 each time.
     */
    private int closed;

    /** A loaded ad, which the ad stand-in never gives: showing it closes it at once. */
    static class ShownAd extends InterstitialAd {
        FullScreenContentCallback callback;
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
            // Because dismissal is reported inside show, the manager's callback has already run
            // when showInterstitial returns, so the next assertions can read closed directly.
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** A loaded ad that fails to show, as an expired one does. */
    static class FailingAd extends ShownAd {
        @Override
        public void show(Activity activity) {
            shows++;
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "expired"));
        }
    }

    @Before
    public void setUp() {
        // Static fields outlive a single test; clearing instance makes getInstance build a fresh
        // manager, and ads allowed with ironSource not ready is the starting state every test
        // assumes.
        InterstitialManager.instance = null;
        InterstitialManager.canShowAd = true;
        InterstitialManager.ironSourceInterstitialReady = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = InterstitialManager.getInstance();
    }

    private static void idle() {
        // Runs all work already posted to the main looper without moving its clock, so delayed
        // tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callbackRunsThroughEveryFallbackWhenNoAdLoads() {
        manager.loadFirstAd(activity);
        idle();
        assertNull(manager.firstAd);
        assertNull(manager.secondAd);
        assertNull(manager.thirdAd);

        manager.showInterstitial(activity, () -> closed++);
        // With all slots empty and ironSource not ready, the callback is expected to run before
        // showInterstitial returns.
        assertEquals(1, closed);

        // ironSource says ready: its failed show releases the caller through the listener the chain registered.
        InterstitialManager.ironSourceInterstitialReady = true;
        manager.showInterstitial(activity, () -> closed++);
        assertEquals(1, closed);
        idle();
        // Only after the posted ironSource failure runs does the callback fire, and
        // pendingCallback is cleared so it cannot fire a second time.
        assertEquals(2, closed);
        assertNull(InterstitialManager.pendingCallback);
    }

    @Test
    public void dismissedAdRunsCallbackThenPausesAdsForTheConfiguredSeconds() {
        awsome_SplashScreenActivity.adCooldownSeconds = "30";
        ShownAd ad = new ShownAd();
        // The inner callback class needs manager as its enclosing instance; calling onAdLoaded
        // directly fills the first slot without any network load.
        manager.new FirstLoadCallback(activity).onAdLoaded(ad);
        manager.showInterstitial(activity, () -> closed++);
        assertEquals(1, ad.shows);
        assertEquals(1, closed);
        assertNull(manager.firstAd);
        idle();
        // The pause starts only after idling, so it is applied through posted work rather than
        // during the show.
        assertFalse(InterstitialManager.canShowAd);

        ShownAd next = new ShownAd();
        manager.new SecondLoadCallback(activity).onAdLoaded(next);
        manager.showInterstitial(activity, () -> closed++);
        // During the pause the ad in the second slot stays unshown, yet the caller is still
        // released.
        assertEquals(0, next.shows);
        assertEquals(2, closed);

        // Advancing the clock 30 seconds, the value set as adCooldownSeconds, runs the delayed
        // task that allows ads again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(InterstitialManager.canShowAd);
        manager.showInterstitial(activity, () -> closed++);
        assertEquals(1, next.shows);
        assertEquals(3, closed);
    }

    @Test
    public void adThatFailsToShowInAnySlotStillReleasesTheCaller() {
        manager.new FirstLoadCallback(activity).onAdLoaded(new FailingAd());
        manager.showInterstitial(activity, () -> closed++);
        assertEquals(1, closed);
        manager.new SecondLoadCallback(activity).onAdLoaded(new FailingAd());
        manager.showInterstitial(activity, () -> closed++);
        assertEquals(2, closed);
        manager.new ThirdLoadCallback(activity).onAdLoaded(new FailingAd());
        manager.showInterstitial(activity, () -> closed++);
        assertEquals(3, closed);
        // A failed show in each of the three slots releases its caller and leaves no pending
        // callback behind.
        assertNull(InterstitialManager.pendingCallback);
    }

    @Test
    public void applicationLoaderShowsItsAdAndLoadsAnewOnceClosed() {
        // InterstitialLoader is an inner class of the application, so it is built on the
        // Robolectric application instance.
        awsome_ikeybord.InterstitialLoader loader = ((awsome_ikeybord) RuntimeEnvironment.getApplication()).new InterstitialLoader();
        ShownAd ad = new ShownAd();
        loader.interstitialAd = ad;
        loader.loadAd(activity);
        assertEquals(1, ad.shows);
        // Dismissal clears the shown ad and the showing flag, so the next loadAd call requests a
        // new ad instead of returning early.
        assertNull(loader.interstitialAd);
        assertFalse(loader.isShowingAd);
    }
}
