/*
 * Keeps up to three preloaded Google interstitials in one shared instance and shows the first
 * available one, falling back to an IronSource interstitial and then to Unity Ads. Loading is a
 * chain: a failed first load starts the second, a failed second starts the third, and a failed
 * third registers the IronSource listener. Each successful load attaches a show callback that
 * clears its slot and, for the first two, reloads it. Static state is shared with those callbacks:
 * pendingCallback holds the caller's continuation, canShowAd is toggled by the cooldown timer, and
 * ironSourceInterstitialReady is set by the IronSource listener.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

public class InterstitialManager {
    /**
     * Public and static, so it can be read or replaced directly as well as through getInstance.
     */
    public static InterstitialManager instance;
    /**
     * Each slot holds a loaded ad until it is shown or fails to show. Null means that source is
     * not ready, and showInterstitial checks the slots in this order.
     */
    public InterstitialAd firstAd, secondAd,thirdAd;
    /**
     * Cleared on each cooldown tick and set again when the timer finishes. While it is false,
     * showInterstitial runs the caller's callback at once without showing anything.
     */
    public static boolean canShowAd = true;

    // Interface for callbacks
    public interface InterstitialCallback {
        /**
         * Called when the flow the caller waited on is over, whether an ad was shown, failed to
         * show, or was skipped.
         */
        void onAdClosed();
    }

    // Timer function
    public static void startAdTimer() {
        Log.e("Timer","TimerCall: -- "+ awsome_SplashScreenActivity.adCooldownSeconds);
        // adCooldownSeconds must hold a decimal integer string; otherwise parseInt throws
        // NumberFormatException and no timer starts.
        int seconds = Integer.parseInt(awsome_SplashScreenActivity.adCooldownSeconds); // Convert String to int
        // For example "30" gives 30 * 1000 = 30000 ms, counted down in 1000 ms steps, so onTick
        // runs about 30 times.
        long millisInFuture = seconds * 1000; // Convert seconds to milliseconds
        long countDownInterval = 1000L; // 1-second interval

        // A new timer is created on every call and earlier ones are not cancelled, so each timer
        // still sets canShowAd on its own ticks and finish.
        new AdCountdownTimer(millisInFuture, countDownInterval).start();
    }

    // Singleton Instance
    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    // Load first ad; on failure the second ad is loaded
    public void loadFirstAd(Activity activity) {
        // Initialization is requested again on each load. The completion listener is empty, and
        // the load below does not wait for it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The result arrives asynchronously in FirstLoadCallback, which either fills firstAd or
        // moves on to the second ad.
        InterstitialAd.load(
                activity,
                awsome_SplashScreenActivity.interstitialUnitId1,
                new AdRequest.Builder().build(),
                new FirstLoadCallback(activity)
        );

    }

    // Load callback of the first ad; keeps the activity for reloading
    public class FirstLoadCallback extends InterstitialAdLoadCallback {
        /**
         * Exposes the enclosing manager so show callbacks in other classes can clear and reload
         * its slots.
         */
        public final InterstitialManager manager = InterstitialManager.this;
        /**
         * Kept so that a reload after dismissal or a failed show can reuse the same activity.
         */
        public final Activity activity;

        FirstLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Handle successful ad load
            firstAd = interstitialAd;
            // The show callback receives this load callback so it can reach the manager and the
            // activity later.
            firstAd.setFullScreenContentCallback(new FirstAdShowCallback(FirstLoadCallback.this));

        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Handle ad load failure
            Log.e("ADSS", "onAdFailedToShowFullScreenContent: " + loadAdError );
            Log.e("FFGGHH","The ad 1 Load Error."+ loadAdError);
            firstAd = null;
            // A failed first load starts the second load and also preloads Unity Ads, the last
            // source showInterstitial tries.
            loadSecondAd(activity); // Load second ad if first fails
            UnityAds.load(awsome_SplashScreenActivity.unityPlacementId);
        }
    }

    // Load second ad; on failure the third ad is loaded
    public void loadSecondAd(Activity activity) {

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Uses interstitialUnitId2; SecondLoadCallback handles the outcome.
        InterstitialAd.load(
                activity,
                awsome_SplashScreenActivity.interstitialUnitId2,
                new AdRequest.Builder().build(),
                new SecondLoadCallback(activity)
        );

    }

    // Load callback of the second ad; keeps the activity for reloading
    public class SecondLoadCallback extends InterstitialAdLoadCallback {
        public final InterstitialManager manager = InterstitialManager.this;
        public final Activity activity;

        SecondLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Handle Second successful ad load
            secondAd = interstitialAd;
            Log.i("TAG", "onAdLoaded 2");
            secondAd.setFullScreenContentCallback(new SecondAdShowCallback(SecondLoadCallback.this));

        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Handle Second ad load failure
            Log.e("FFGGHH","The ad 2 Load Error."+ loadAdError);
            secondAd = null;
            // A failed second load moves on to the third load; Unity is not preloaded on this
            // path.
            loadThirdAd(activity);
        }
    }

    // Load third ad; on failure IronSource takes over
    public void loadThirdAd(Activity activity) {

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Uses interstitialUnitId1, the same unit id as the first ad.
        InterstitialAd.load(
                activity,
                awsome_SplashScreenActivity.interstitialUnitId1,
                new AdRequest.Builder().build(),
                new ThirdLoadCallback(activity)
        );

    }

    // Load callback of the third ad
    public class ThirdLoadCallback extends InterstitialAdLoadCallback {
        public final InterstitialManager manager = InterstitialManager.this;
        public final Activity activity;

        ThirdLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Handle Third successful ad load
            thirdAd = interstitialAd;
            Log.i("TAG", "onAdLoaded 2");
            // The third ad's show callback clears the slot but does not reload it, so thirdAd
            // stays null after one show until loadThirdAd runs again.
            thirdAd.setFullScreenContentCallback(new ThirdAdShowCallback(ThirdLoadCallback.this));

        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Handle Third ad load failure
            Log.e("FFGGHH","The ad 3 Load Error."+ loadAdError);
            thirdAd = null;
            // Only registers the listener; that listener sets ironSourceInterstitialReady when
            // IronSource reports an interstitial is ready.
            IronSource.setInterstitialListener(new IronSourceInterstitialListener(InterstitialManager.this));
        }
    }

    /**
     * Holds the caller's callback between showInterstitial and the close or failure event. Each
     * handler that runs it sets it to null right after, so one handler releases it.
     */
    public static InterstitialCallback pendingCallback;
    /**
     * Set to true by IronSourceInterstitialListener when an ad is ready.
     */
    public static boolean ironSourceInterstitialReady;

    public void showInterstitial(Activity activity, InterstitialCallback callback) {
        Log.e("ADShowing","showInter: ");
        // Stored before any branch so asynchronous close handlers can find it; a second call
        // before the first ad closes replaces the earlier callback.
        pendingCallback = callback;
        if (canShowAd) {
            // Sources are tried in a fixed order: first, second and third Google ad, then
            // IronSource, then Unity. Only the first ready one is shown.
            if (firstAd != null) {
                firstAd.show(activity);
            } else if (secondAd != null) {
                secondAd.show(activity);
            } else if (thirdAd != null) {
                thirdAd.show(activity);
            }
            else if (ironSourceInterstitialReady) {
                // The IronSource close or show-failure handler releases pendingCallback.
                IronSource.showInterstitial("DefaultInterstitial");
            }
            else if (UnityAds.isReady(awsome_SplashScreenActivity.unityPlacementId)){
                Log.e("FFGGHH","ShowInter:== ");
                // A new listener is added on every Unity show. Its finish handler removes it,
                // reloads Unity and releases the pending callback.
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String s) {

                        Log.e("FFGGHH","onUnityAdsReady: ");
                    }

                    @Override
                    public void onUnityAdsStart(String s) {
                        Log.e("FFGGHH","onUnityAdsStart: ");
                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                        // The listener removes itself on finish so later shows do not get a second
                        // finish callback from this one.
                        UnityAds.removeListener(this);
                        // Starts loading the next Unity ad as soon as this one finishes.
                        UnityAds.load(awsome_SplashScreenActivity.unityPlacementId);
                        Log.e("FFGGHH","onUnityAdsFinish: ");
                        if (pendingCallback != null) {
                            pendingCallback.onAdClosed();
                            pendingCallback = null;
                        }
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        Log.e("FFGGHH","onUnityAdsError: "+unityAdsError);
                        Log.e("FFGGHH","onUnityAdsError: "+s);
                    }
                });
                // Readiness is checked again right before the show.
                if(UnityAds.isReady(awsome_SplashScreenActivity.unityPlacementId)) {
                    UnityAds.show(activity, awsome_SplashScreenActivity.unityPlacementId);
                }
            }
            else {
                // No source is ready, so the caller continues at once without an ad.
                Log.e("FFGGHH","showInter: ELSE");
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed();
                    pendingCallback = null;
                }
            }
        } else {
            // During cooldown the passed callback runs synchronously, before showInterstitial
            // returns.
            callback.onAdClosed(); // timer still running, skip showing
            pendingCallback = null;
        }
    }

}
