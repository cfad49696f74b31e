/*
 * When a Google ad fails to load, replaces the owner's IronSource banners with a new rectangle
 * banner at the top of the container and starts loading it. The owner's ironSourceBanner and
 * fallbackBanner fields are shared state: both are destroyed first, then ironSourceBanner is
 * reassigned. A GifBannerHideListener hides the GIF placeholder once the new banner loads.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import pl.droidsonroids.gif.GifImageView;

public class FallbackIronSourceBannerListener extends AdListener {

    private final NativeAdHelper  owner;
    private Activity activity;
    private FrameLayout container;
    private GifImageView gifView;
    public FallbackIronSourceBannerListener(NativeAdHelper owner, Activity activity, FrameLayout container, GifImageView gifView) {
        this.owner = owner;

        this.activity = activity;
        this.container = container;
        this.gifView = gifView;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Destroy old banners
        IronSource.destroyBanner(owner.ironSourceBanner);
        // Both earlier banners are destroyed before a new one is created, so repeated failures do
        // not keep earlier banner views alive.
        IronSource.destroyBanner(owner.fallbackBanner);

        owner.ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, 0, 5);
        // Index 0 places the banner before any existing children of the container, and the 5-pixel
        // bottom margin separates it from what follows.
        container.addView(owner.ironSourceBanner, 0, params);
        owner.ironSourceBanner.setBannerListener(new GifBannerHideListener(owner,gifView));
        // The listener is attached before loadBanner so the loaded event is not missed.
        IronSource.loadBanner(owner.ironSourceBanner, "DefaultBanner");
    }
}
