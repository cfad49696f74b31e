package app.splash;

import android.content.IntentSender;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

import java.util.Objects;

/**
 * Receives the update-info result. Only when both checks below pass does it start an update flow
 * with the activity's request code.
 */
public final class UpdateAvailableListener implements e.d.b.c.a.h.b {
   public UpdateAvailableListener(awsome_SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(Object result) {
      awsome_SplashScreenActivity activity = this.activity;
      e.d.b.c.a.a.a updateInfo = (e.d.b.c.a.a.a)result;
      Objects.requireNonNull(activity);
      if (updateInfo.a == 2 && updateInfo.a(e.d.b.c.a.a.c_2.c(1)) != null) {
         try {
            // A launch failure is only logged.
            activity.updateManager.b(updateInfo, 1, activity, activity.requestCode);
         } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
         }
      }

   }

   public final awsome_SplashScreenActivity activity;
}
