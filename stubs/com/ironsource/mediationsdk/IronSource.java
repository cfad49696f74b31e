// Stand-in for ironSource IronSource: an ad service that serves no ad; banner loads fail through their listener on the main looper, no interstitial is ever ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
    }

    public static void setMetaData(String key, String value) {
    }

    /**
     * Nothing gets ready and nothing is reported: the app's failure handler asks for a new load at
     * once, so a reported failure would loop without end.
     */
    public static void loadInterstitial() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** No interstitial is ready, so the show fails. */
    public static void showInterstitial(String placement) {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInterstitialAdShowFailed(new IronSourceError("No ad to show: ad service stand-in")));
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Takes the banner out of its parent; null is no banner. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null) {
                banner.listener.onBannerAdLoadFailed(new IronSourceError("No ad to show: ad service stand-in"));
            }
        });
    }
}
