/*
 * Runs when the button of the first-step screen's permission dialog is tapped. If all five
 * storage, audio and contacts permissions are granted, it waits 3 seconds and then clears
 * firstrun. Otherwise it collects the missing ones through addPermissionIfMissing and requests
 * them with code 124. The dialog is dismissed on both paths.
 */
package app.splash;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_FirstStepActivity;

import java.util.ArrayList;
import java.util.Objects;

public class PermissionRequestClickListener implements View.OnClickListener {
   public final awsome_FirstStepActivity activity;
   public final Dialog dialog;

   public PermissionRequestClickListener(awsome_FirstStepActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so this
      // branch needs all five granted.
      if (this.activity.getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && this.activity.getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 && this.activity.getApplicationContext().checkSelfPermission("android.permission.RECORD_AUDIO") == 0 && this.activity.getApplicationContext().checkSelfPermission("android.permission.READ_CONTACTS") == 0 && this.activity.getApplicationContext().checkSelfPermission("android.permission.WRITE_CONTACTS") == 0) {
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
               // firstrun is cleared only when hasMissingPermissions returns false and the flag is
               // still true, where an absent entry counts as true.
               if (!PermissionRequestClickListener.this.activity.hasMissingPermissions() && PermissionRequestClickListener.this.activity.prefs.getBoolean("firstrun", true)) {
                  PermissionRequestClickListener.this.activity.prefs.edit().putBoolean("firstrun", false).commit();
                  return;
               }

            }
         }, 3000L);
      } else {
         awsome_FirstStepActivity firstStepActivity = this.activity;
         Objects.requireNonNull(firstStepActivity);
         ArrayList<String> missingLabels = new ArrayList<>();
         ArrayList<String> permissionsToRequest = new ArrayList<>();
         // Each false result from addPermissionIfMissing adds a label to missingLabels; that
         // method decides which names go into permissionsToRequest.
         if (!firstStepActivity.addPermissionIfMissing(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
            missingLabels.add("Read Storage");
         }

         if (!firstStepActivity.addPermissionIfMissing(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            missingLabels.add("Write Storage");
         }

         if (!firstStepActivity.addPermissionIfMissing(permissionsToRequest, "android.permission.RECORD_AUDIO")) {
            missingLabels.add("Record Audio");
         }

         if (!firstStepActivity.addPermissionIfMissing(permissionsToRequest, "android.permission.READ_CONTACTS")) {
            missingLabels.add("Read Contact");
         }

         if (!firstStepActivity.addPermissionIfMissing(permissionsToRequest, "android.permission.WRITE_CONTACTS")) {
            missingLabels.add("Erite Contact");
         }

         // Nothing is requested when the list is empty, and both branches below make the same
         // call.
         if (permissionsToRequest.size() > 0) {
            if (missingLabels.size() > 0) {
               // The activity's permission-result callback receives request code 124 together with
               // the user's answers.
               firstStepActivity.requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);
            } else {
               firstStepActivity.requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);
            }
         }
      }

      // Both paths reach this line, so the dialog closes at once and does not wait for the
      // 3-second check or the system prompt.
      this.dialog.dismiss();
   }
}
