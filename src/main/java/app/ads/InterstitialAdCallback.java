/*
 * Reacts to full-screen interstitial events by resetting the loader it was built with and starting
 * the next load. A dismissed ad and an ad that failed to show get the same treatment: the owner's
 * ad reference is cleared, its showing flag is dropped, and loadAd runs with the stored activity.
 * The event for a shown ad does nothing. The listener is kept but not called here.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final awsome_ikeybord.InterstitialLoader owner;
    public final awsome_ikeybord.AdCallback listener;

    public InterstitialAdCallback(awsome_ikeybord.InterstitialLoader owner, awsome_ikeybord.AdCallback listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // The ad reference and flag are reset before loadAd runs, so the new load starts from a
        // cleared owner.
        this.owner.interstitialAd = null;
        this.owner.isShowingAd = false;
        this.owner.loadAd(activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show gets the same reset and reload as a dismissal.
        this.owner.interstitialAd = null;
        this.owner.isShowingAd = false;
        this.owner.loadAd(activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
    }
}
