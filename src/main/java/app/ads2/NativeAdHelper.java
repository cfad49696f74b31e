package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fills the ad slot of a screen. A native ad is requested with the config's native units; the
 * loaded-ad listeners put it into the container and hide the GIF, and a failed load falls back to
 * an IronSource banner. While nothing loads, the GIF keeps showing.
 */
public class NativeAdHelper {
    public static NativeAdHelper instance;

    /** The native ad shown now; the listeners destroy it before they replace it. */
    public NativeAd nativeAd;
    public IronSourceBannerLayout ironSourceBanner;
    public IronSourceBannerLayout fallbackBanner;

    public static NativeAdHelper getInstance() {
        if (instance == null) {
            instance = new NativeAdHelper();
        }
        return instance;
    }

    // Large layout with the first native unit; on failure the fallback banner.
    public void loadNativeAd(Activity activity, FrameLayout container, NativeAdLayout fbContainer, GifImageView gifView) {
        requestNativeAd(activity, awsome_SplashScreenActivity.nativeUnitId1,
                new LargeNativeAdLoadedListener(this, activity, container, gifView),
                new FallbackBannerAdListener(this, activity, container, gifView));
    }

    public void loadNativeAds(Activity activity, FrameLayout container, NativeAdLayout fbContainer, GifImageView gifView) {
        loadNativeAd(activity, container, fbContainer, gifView);
    }

    public void showNativeAd(Activity activity, FrameLayout container, NativeAdLayout fbContainer, GifImageView gifView) {
        loadNativeAd(activity, container, fbContainer, gifView);
    }

    public void showNativeAdWithFacebook(Activity activity, FrameLayout container, NativeAdLayout fbContainer, GifImageView gifView) {
        loadNativeAd(activity, container, fbContainer, gifView);
    }

    // StartApp layout with the second native unit; on failure the fallback banner.
    public void loadNativeAd(Activity activity, FrameLayout container, GifImageView gifView) {
        requestNativeAd(activity, awsome_SplashScreenActivity.nativeUnitId2,
                new StartAppNativeAdLoadedListener(this, activity, container, gifView),
                new SecondaryFallbackAdListener(this, activity, container, gifView));
    }

    public void showNativeAd(Activity activity, FrameLayout container, GifImageView gifView) {
        loadNativeAd(activity, container, gifView);
    }

    // Small layout with the second native unit; on failure a rectangle IronSource banner.
    public void loadBannerAd(Activity activity, FrameLayout container, NativeAdLayout fbContainer, GifImageView gifView) {
        requestNativeAd(activity, awsome_SplashScreenActivity.nativeUnitId2,
                new SmallNativeAdLoadedListener(this, activity, container),
                new FallbackIronSourceBannerListener(this, activity, container, gifView));
    }

    private static void requestNativeAd(Activity activity, String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener onFailed) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(onLoaded)
                .withAdListener(onFailed)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Replaces the owner's fallback banner with a new one at the end of the container. */
    public static void loadFallbackAd(NativeAdHelper owner, Activity activity, FrameLayout container, GifImageView gifView) {
        IronSource.destroyBanner(owner.fallbackBanner);
        owner.fallbackBanner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
        container.addView(owner.fallbackBanner);
        owner.fallbackBanner.setBannerListener(new GifBannerListener(owner, gifView));
        IronSource.loadBanner(owner.fallbackBanner, "DefaultBanner");
    }

    public static void populateNativeAdView(NativeAdHelper owner, NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    public static void populateStartAppNativeAdView(NativeAdHelper owner, NativeAd nativeAd, NativeAdView adView, Activity activity) {
        populateNativeAdView(owner, nativeAd, adView);
    }

    /** Opens the address in a browser. */
    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }
}
