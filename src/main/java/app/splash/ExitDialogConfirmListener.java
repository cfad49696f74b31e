/*
 * Confirms leaving the app from a dialog that the caller passes in. It dismisses that dialog
 * first, then finishAffinity closes this activity and those below it that share its affinity.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_HomeActivity;

public class ExitDialogConfirmListener implements View.OnClickListener {
   public final awsome_HomeActivity activity;
   public final Dialog dialog;

   public ExitDialogConfirmListener(awsome_HomeActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      this.activity.finishAffinity();
   }
}
