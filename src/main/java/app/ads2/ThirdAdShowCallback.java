/*
 * Handles the end of showing the third interstitial by clearing thirdAd and running the caller's
 * pending callback once. Unlike the first two slots, it requests no reload, so the third slot
 * stays empty until loadThirdAd is called again. A dismissal also starts the cooldown timer.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ThirdAdShowCallback extends FullScreenContentCallback {
    private final InterstitialManager.ThirdLoadCallback loadCallback;

    public ThirdAdShowCallback(InterstitialManager.ThirdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Ad dismissed
        loadCallback.manager.thirdAd = null;
        Log.d("TAG", "The ad 2 was dismissed.");
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }
        InterstitialManager.startAdTimer();
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Ad failed to show
        loadCallback.manager.thirdAd = null;
        // No cooldown is started on a failed show, so the next showInterstitial call can try the
        // remaining sources at once.
        Log.d("TAG", "The ad 2 failed to show.");
        if (InterstitialManager.pendingCallback != null) {
            InterstitialManager.pendingCallback.onAdClosed();
            InterstitialManager.pendingCallback = null;
        }
    }

}
