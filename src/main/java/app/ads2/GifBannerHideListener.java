package app.ads2;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import pl.droidsonroids.gif.GifImageView;

/**
 * Same as GifBannerListener without the logging. It hides the GIF when a banner loads and leaves
 * it shown when loading fails.
 */
public class GifBannerHideListener implements BannerListener {

    private final GifImageView gifView;

    public GifBannerHideListener(NativeAdHelper owner, GifImageView gifView) {

        this.gifView = gifView;
    }

    @Override
    public void onBannerAdLoaded() {
        // Banner ready to be shown
        gifView.setVisibility(View.GONE); // Ensure GIF is hidden when banner loads
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // banner failed to load
    }

    @Override
    public void onBannerAdClicked() {
        // banner clicked
    }

    @Override
    public void onBannerAdScreenPresented() {
        // banner presented
    }

    @Override
    public void onBannerAdScreenDismissed() {
        // banner dismissed
    }

    @Override
    public void onBannerAdLeftApplication() {
        // user left app (not used here)
    }
}
