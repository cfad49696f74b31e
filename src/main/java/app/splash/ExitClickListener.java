/*
 * Handles the exit button of the home activity's agreeDialog: it closes the dialog and finishes
 * every activity in the task's affinity, and stores nothing.
 */
package app.splash;

import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_HomeActivity;

public class ExitClickListener implements View.OnClickListener {
   public final awsome_HomeActivity activity;

   public ExitClickListener(awsome_HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.agreeDialog.dismiss();
      this.activity.finishAffinity();
   }
}
