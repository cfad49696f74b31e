/*
 * Handles the end of showing the second interstitial. On dismissal and on a show failure it clears
 * secondAd, reloads the second slot through loadSecondAd with the activity kept by
 * SecondLoadCallback, and runs the caller's pending callback once before nulling it. Only a
 * dismissal starts the cooldown timer.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondAdShowCallback extends FullScreenContentCallback {
    private final InterstitialManager.SecondLoadCallback loadCallback;

    public SecondAdShowCallback(InterstitialManager.SecondLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Ad dismissed
        loadCallback.manager.secondAd = null;
        Log.d("TAG", "The ad 2 was dismissed.");
        // Only the second slot is reloaded; if that load fails, the chain continues to the third
        // ad.
        loadCallback.manager.loadSecondAd(loadCallback.activity); // Preload next ad
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }

        InterstitialManager.startAdTimer();
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Ad failed to show
        loadCallback.manager.secondAd = null;
        Log.d("TAG", "The ad 2 failed to show.");
        // No timer is started on this path, so canShowAd stays unchanged and the next call can try
        // again at once.
        loadCallback.manager.loadSecondAd(loadCallback.activity); // Reload second ad on failure
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }
    }

}
