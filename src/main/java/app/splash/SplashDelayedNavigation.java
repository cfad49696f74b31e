/*
 * FirebaseConfigListener uses this callback when the ping failed and this is not a first launch.
 * After the interstitial closes, it waits 4 seconds. It then opens the first-step screen and
 * clears firstrun if the flag is still true, or opens the start screen otherwise. In both cases it
 * finishes the splash.
 */
package app.splash;

import android.content.Intent;
import android.os.Handler;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_FirstStepActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_StartActivity;

public class SplashDelayedNavigation implements app.ads2.InterstitialManager.InterstitialCallback {
   public final awsome_SplashScreenActivity activity;

   public SplashDelayedNavigation(awsome_SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClosed() {
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public void run() {
            Intent intent;
            // The flag is read when the 4-second delay ends, not when the ad closes, so any change
            // made during that delay is seen.
            if (SplashDelayedNavigation.this.activity.prefs.getBoolean("firstrun", true)) {
               intent = new Intent(SplashDelayedNavigation.this.activity.getApplicationContext(), awsome_FirstStepActivity.class);
               // commit() saves firstrun as false before the next activity starts, so later
               // launches skip the first-step screen.
               SplashDelayedNavigation.this.activity.prefs.edit().putBoolean("firstrun", false).commit();
               SplashDelayedNavigation.this.activity.startActivity(intent);
               SplashDelayedNavigation.this.activity.finish();
            } else {
               intent = new Intent(SplashDelayedNavigation.this.activity.getApplicationContext(), awsome_StartActivity.class);
               SplashDelayedNavigation.this.activity.startActivity(intent);
               SplashDelayedNavigation.this.activity.finish();
            }
         }
      }, 4000L);
   }
}
