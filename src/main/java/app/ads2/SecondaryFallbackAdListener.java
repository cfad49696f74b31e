/*
 * Forwards a failed ad load to NativeAdHelper.loadFallbackAd with the same owner, activity,
 * container and GIF view, so the fallback fills the same slot.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import pl.droidsonroids.gif.GifImageView;

public class SecondaryFallbackAdListener extends AdListener {

    private final NativeAdHelper owner;
    private final Activity activity;
    private final FrameLayout container;
    private final GifImageView gifView;

    public SecondaryFallbackAdListener(NativeAdHelper owner, Activity activity, FrameLayout container, GifImageView gifView) {

        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.gifView = gifView;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Only failure is overridden; loads, clicks and other AdListener events keep the library's
        // default empty handlers.
        NativeAdHelper.loadFallbackAd(owner,activity, container, gifView);
    }
}
