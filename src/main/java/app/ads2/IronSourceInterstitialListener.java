/*
 * Bridges IronSource interstitial events back to InterstitialManager's static state. A ready event
 * marks the IronSource fallback usable. Load failures, closes and show failures each request a new
 * IronSource load, and closes and show failures also run the caller's pending callback once. Only
 * a close starts the cooldown timer.
 */
package app.ads2;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceInterstitialListener implements InterstitialListener {

    /**
     * The manager argument is not stored; all state is reached through InterstitialManager's
     * static fields.
     */
    public IronSourceInterstitialListener(InterstitialManager interstitialManager) {
    }

    @Override
    public void onInterstitialAdReady() {

        InterstitialManager.ironSourceInterstitialReady = true;
        Log.e("IronSourceTAG", "onInterstitialAdReady" );
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // A failed load immediately requests another one.
        IronSource.loadInterstitial();
        Log.e("IronSourceTAG", "onInterstitialAdLoadFailed: " + ironSourceError );
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // The next load is requested before the caller is released, so a new ad can be prepared
        // during the cooldown.
        IronSource.loadInterstitial();
        Log.e("IronSourceTAG", "onInterstitialAdClosed: " );
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }
        InterstitialManager.startAdTimer();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        IronSource.loadInterstitial();
        Log.e("IronSourceTAG", "onInterstitialAdShowFailed: " + ironSourceError);
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }
    }

    @Override
    public void onInterstitialAdClicked() {
    }

}
