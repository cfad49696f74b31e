/*
 * Interstitial-closed callback used when the splash found a working connection. It routes at once
 * to the first-step screen on a first launch, clearing firstrun, or to the start screen otherwise.
 * It then finishes the splash so Back cannot return to it.
 */
package app.splash;

import android.content.Intent;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_FirstStepActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_StartActivity;

public class SplashNavigationCallback implements app.ads2.InterstitialManager.InterstitialCallback {
   public final awsome_SplashScreenActivity activity;

   public SplashNavigationCallback(awsome_SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClosed() {
      // A missing firstrun entry reads as true, so a fresh install goes to the first-step screen.
      if (this.activity.prefs.getBoolean("firstrun", true)) {
         Intent firstStepIntent = new Intent(this.activity.getApplicationContext(), awsome_FirstStepActivity.class);
         this.activity.prefs.edit().putBoolean("firstrun", false).commit();
         this.activity.startActivity(firstStepIntent);
      } else {
         Intent startIntent = new Intent(this.activity.getApplicationContext(), awsome_StartActivity.class);
         this.activity.startActivity(startIntent);
      }

      this.activity.finish();
   }
}
