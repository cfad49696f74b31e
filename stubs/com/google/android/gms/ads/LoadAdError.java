// Stand-in for AdMob's LoadAdError: the error of a failed load; the stand-in's loads always fail with "no ad".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The stand-in's answer to every load. */
    public static LoadAdError noAd() {
        return new LoadAdError(3, "No ad: ad service stand-in");
    }
}
