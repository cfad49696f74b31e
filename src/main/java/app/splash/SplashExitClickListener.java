/*
 * Exit button of the splash's offline dialog: it finishes the splash, then every activity sharing
 * its affinity, and dismisses the dialog last.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

public class SplashExitClickListener implements View.OnClickListener {
   public final awsome_SplashScreenActivity activity;

   public final Dialog dialog;

   public SplashExitClickListener(awsome_SplashScreenActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
      this.activity.finishAffinity();
      // Dismissing last still works, because finish() only schedules the activity's teardown.
      this.dialog.dismiss();
   }
}
