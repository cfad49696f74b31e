package app.ads2;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import pl.droidsonroids.gif.GifImageView;

/**
 * IronSource banner listener that hides the placeholder GIF once a banner loads. The owner
 * argument is not kept. On failure the GIF stays visible.
 */
public class GifBannerListener implements BannerListener {

    private final GifImageView gifView;

    public GifBannerListener(NativeAdHelper owner, GifImageView gifView) {

        this.gifView = gifView;
    }

    @Override
    public void onBannerAdLoaded() {
        Log.e("ISBAn","onBannerAdLoaded: ");
        // Banner ready to be shown
        gifView.setVisibility(View.GONE); // Ensure GIF is hidden when banner loads
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Log.e("ISBAn","onBannerAdLoadFailed: "+error);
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
