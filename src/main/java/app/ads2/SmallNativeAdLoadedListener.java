/*
 * Shows a loaded Google native ad in a container using the small layout and keeps the owner's
 * nativeAd field pointing at the ad on screen. The earlier ad is destroyed before it is replaced.
 * An ad that arrives after the activity is finishing, destroyed or changing configuration is
 * destroyed without being shown. Unlike the large variant, it has no placeholder to hide.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

public class SmallNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener{


     private final NativeAdHelper owner;
     private final Activity activity;
     private final FrameLayout container;

    public SmallNativeAdLoadedListener(NativeAdHelper owner, Activity activity, FrameLayout container){
        this.owner = owner;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Checked first because the load completes asynchronously and the activity may no longer
        // be usable.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        if (owner.nativeAd != null) {
            // Destroyed before replacement so its resources are released; the large and other
            // native listeners write the same owner field.
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ads_nativ_admob_small, null);
        NativeAdHelper.populateNativeAdView(owner,nativeAd, adView);
        container.removeAllViews();
        container.addView(adView);

    }
}
