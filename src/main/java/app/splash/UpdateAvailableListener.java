/*
 * Receives the result of the Play in-app update check for the splash screen. When an update exists
 * and the immediate type is allowed, it starts the full-screen update flow using the activity's
 * update manager and request code.
 */
package app.splash;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SplashScreenActivity;

import java.util.Objects;

public final class UpdateAvailableListener implements OnSuccessListener<AppUpdateInfo> {
   public UpdateAvailableListener(awsome_SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(AppUpdateInfo updateInfo) {
      awsome_SplashScreenActivity activity = this.activity;
      Objects.requireNonNull(activity);
      // Both tests must pass; if only a flexible update is allowed, or none is available, nothing
      // happens.
      if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
         try {
            // The outcome returns to the activity's onActivityResult under requestCode.
            activity.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, activity.requestCode);
         } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
         }
      }

   }

   public final awsome_SplashScreenActivity activity;
}
