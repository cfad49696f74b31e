// Stand-in for AdMob's AdListener: events of an ad load; the stand-in only ever reports failures.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
