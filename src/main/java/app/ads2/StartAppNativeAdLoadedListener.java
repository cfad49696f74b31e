/*
 * Shows a loaded Google native ad in the ads_nb_startapp layout, filled by
 * populateStartAppNativeAdView, which also receives the activity. Like the other native listeners,
 * it destroys an ad that arrives while the activity is ending. It also destroys the owner's
 * previous nativeAd before replacing it, swaps the container's contents, and hides the GIF
 * placeholder.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import pl.droidsonroids.gif.GifImageView;

public class StartAppNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener{


    private final NativeAdHelper owner;
    private final Activity activity;
    private final FrameLayout container;
    private final GifImageView gifView;

    public StartAppNativeAdLoadedListener(NativeAdHelper owner, Activity activity, FrameLayout container, GifImageView gifView){
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.gifView = gifView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The load completes asynchronously, so the activity may already be finishing or
        // recreating. The ad is destroyed because nothing else holds it.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        if (owner.nativeAd != null) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ads_nb_startapp, null);
        NativeAdHelper.populateStartAppNativeAdView(owner ,nativeAd, adView, activity);
        container.removeAllViews();
        container.addView(adView);
        // The GIF is hidden only after the ad view is added, so the slot does not appear empty in
        // between.
        gifView.setVisibility(View.GONE);

    }
}
