/*
 * Handles the agree button of the home activity's agreeDialog: it closes the dialog, stores
 * ISAGREE as true, then has the activity build its views.
 */
package app.splash;

import android.content.Context;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_HomeActivity;

public class AgreeClickListener implements View.OnClickListener {
   public final awsome_HomeActivity activity;

   public AgreeClickListener(awsome_HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.agreeDialog.dismiss();
      // commit() writes synchronously, so the flag is saved before initViews runs.
      this.activity.getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE).edit().putBoolean("ISAGREE", true).commit();
      this.activity.initViews();
   }
}
