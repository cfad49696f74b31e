/*
 * Click handler that only dismisses the dialog it is given. It does not keep the main activity
 * argument, so the click touches nothing else.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

public class MainDismissClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public MainDismissClickListener(awsome_MainActivityWithFragment activity, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
