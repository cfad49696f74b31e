/*
 * Handles the end of showing the first interstitial. On dismissal and on a show failure it clears
 * InterstitialManager's firstAd slot, reloads it with the activity kept by the load callback, and
 * runs the caller's pending callback once, nulling it after use. Only a dismissal starts the
 * cooldown timer, so a failed show leaves ads allowed right away.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.ads.UnityAds;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

public class FirstAdShowCallback extends FullScreenContentCallback {

        private final InterstitialManager.FirstLoadCallback loadCallback;
public FirstAdShowCallback(InterstitialManager.FirstLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Ad dismissed
        loadCallback.manager.firstAd = null;
        // With firstAd cleared, showInterstitial falls through to the later slots until the new
        // load succeeds.
        loadCallback.manager.loadFirstAd(loadCallback.activity); // Preload next ad
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }

        // The cooldown sets canShowAd to false on each tick until the timer finishes.
        InterstitialManager.startAdTimer();
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Ad failed to show
        Log.e("ADSS", "onAdFailedToShowFullScreenContent: " + adError );
        loadCallback.manager.firstAd = null;
        loadCallback.manager.loadFirstAd(loadCallback.activity); // Reload first ad on failure
        // A failed show also preloads Unity Ads, and the caller goes on without an ad.
        UnityAds.load(awsome_SplashScreenActivity.unityPlacementId);
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }
    }

}
