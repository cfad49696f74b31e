/*
 * Receives the remote config snapshot for the splash screen, copies its ad unit IDs and keys into
 * static fields of the splash activity, and starts the ad SDKs with them. Once three interstitials
 * begin loading, a background thread pings a host once and hands the result to the UI thread,
 * which chooses the next step. Navigation itself happens in SplashNavigationCallback or
 * SplashDelayedNavigation once the interstitial closes, or through SplashExitClickListener when
 * the device is offline on a first launch.
 */
package app.splash;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

import app.ads2.InterstitialManager;
import app.util.ViewUtils;

import java.util.Map;
import java.util.Objects;

public class FirebaseConfigListener implements ValueEventListener {
   public final awsome_SplashScreenActivity activity;

   public FirebaseConfigListener(awsome_SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancelled(FirebaseError error) {
      // Only logs the error; none of the ad setup or routing in onDataChange runs from this path.
      Log.e("Logsss", "onCancelled: " + error);
   }

   @Override
   public void onDataChange(DataSnapshot snapshot) {
      // Each value is cast to String, so an absent key stores null in its static field and a
      // non-String value throws ClassCastException.
      Map values = snapshot.getValue(Map.class);
      awsome_SplashScreenActivity.interstitialUnitId1 = (String)values.get("interstitial1");
      awsome_SplashScreenActivity.interstitialUnitId2 = (String)values.get("interstitial2");
      awsome_SplashScreenActivity.nativeUnitId1 = (String)values.get("native1");
      awsome_SplashScreenActivity.nativeUnitId2 = (String)values.get("native2");
      // Kept as a String, and in this listener it is only logged.
      awsome_SplashScreenActivity.adCooldownSeconds = (String)values.get("AdKey");
      awsome_SplashScreenActivity.unityAppId = (String)values.get("UnityAppID");
      awsome_SplashScreenActivity.unityPlacementId = (String)values.get("Unity_Inter");
      awsome_SplashScreenActivity.ironSourceAppKey = (String)values.get("IronsourseAppID");
      StringBuilder adKeyLog = ViewUtils.builderWith("FBInter: ----->");
      adKeyLog.append(awsome_SplashScreenActivity.adCooldownSeconds);
      String adKeyMessage = adKeyLog.toString();
      Log.e("Logsss", adKeyMessage);
      Log.e("Logsss", "Interstitial:--> " + awsome_SplashScreenActivity.interstitialUnitId1);
      final awsome_SplashScreenActivity splashActivity = this.activity;
      // Throws at once if the listener was built with a null activity, before any SDK is touched.
      Objects.requireNonNull(splashActivity);
      AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
      AudienceNetworkAds.initialize(splashActivity);
      // IronSource needs the app key read above, so it has to be initialised after the fields are
      // filled; loadInterstitial then starts fetching its ad.
      IronSource.init(splashActivity, awsome_SplashScreenActivity.ironSourceAppKey);
      IronSource.setMetaData("Facebook_IS_CacheFlag", "IAMGE");
      IronSource.loadInterstitial();
      // The false argument turns Unity test mode off.
      UnityAds.initialize(splashActivity, awsome_SplashScreenActivity.unityAppId, false);
      // All three loads start before the connectivity check, so they run while ping is still
      // waiting.
      InterstitialManager.getInstance().loadFirstAd(splashActivity);
      InterstitialManager.getInstance().loadSecondAd(splashActivity);
      InterstitialManager.getInstance().loadThirdAd(splashActivity);

      // Connectivity check: a single ping must succeed. It runs on its own thread, so the UI
      // thread never waits for ping; the splash is routed on the UI thread once it is known.
      new Thread(new Runnable() {
         @Override
         public void run() {
            boolean online;
            try {
               // Blocks this thread until ping exits. Only exit status 0 counts as online, and any
               // exception counts as offline.
               online = Runtime.getRuntime().exec("ping -c 1 www.google.com").waitFor() == 0;
            } catch (Exception e) {
               e.printStackTrace();
               online = false;
            }
            final boolean isOnline = online;
            // Dialogs and activity starts must run on the main thread, so the result is handed
            // back through runOnUiThread.
            splashActivity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Online: an ad, then immediate navigation. Offline on a first launch
                  // ("firstrun" defaults to true): a non-cancelable dialog whose button exits.
                  // Offline otherwise: an ad, then navigation after 4 s.
                  if (isOnline) {
                     InterstitialManager.getInstance().showInterstitial(splashActivity, new SplashNavigationCallback(splashActivity));
                  } else if (splashActivity.prefs.getBoolean("firstrun", true)) {
                     Dialog dialog = new Dialog(splashActivity);
                     // A transparent window lets only the layout's own background show.
                     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.app_dialog);
                     // Back presses and outside taps cannot close the dialog, so its button is the
                     // only way out, and that button exits the app.
                     dialog.setCancelable(false);
                     TextView messageView = dialog.findViewById(R.id.txt);
                     messageView.setText("Internet is not working.\nStart your Internet and restart app.");
                     RelativeLayout yesButton = dialog.findViewById(R.id.yes);
                     // SplashExitClickListener finishes the splash and its affinity, then
                     // dismisses this dialog.
                     yesButton.setOnClickListener(new SplashExitClickListener(splashActivity, dialog));
                     dialog.show();
                  } else {
                     InterstitialManager.getInstance().showInterstitial(splashActivity, new SplashDelayedNavigation(splashActivity));
                  }
               }
            });
         }
      }).start();
   }
}
