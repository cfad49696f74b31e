package emoji.keyboard.coolkeyboard.designkeyboard;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.EmptyAdCallback;
import app.ads.InterstitialAdCallback;
import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

/**
 * The application. Before any screen runs it publishes itself as instance with the app-wide
 * preferences, and starts an interstitial loader.
 */
public class awsome_ikeybord extends Application {
    public static awsome_ikeybord instance;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        KeyboardState.init(this);
        new InterstitialLoader().loadAd(null);
    }

    /**
     * Told about a shown ad; it has nothing to be told yet.
     */
    public interface AdCallback {
    }

    /**
     * Keeps one AdMob interstitial for the ad unit of the first InterstitialManager slot.
     */
    public class InterstitialLoader {
        public InterstitialAd interstitialAd;
        public boolean isShowingAd;

        /**
         * Shows the loaded ad in the activity, or loads one when none is ready. Once the shown ad
         * closes, InterstitialAdCallback clears it and calls this again to load the next one.
         */
        public void loadAd(Activity activity) {
            if (isShowingAd) {
                return;
            }
            if (interstitialAd == null) {
                InterstitialAd.load(awsome_ikeybord.this, awsome_SplashScreenActivity.interstitialUnitId1, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
            } else if (activity != null) {
                interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this, new EmptyAdCallback(this), activity));
                isShowingAd = true;
                interstitialAd.show(activity);
            }
        }
    }
}
