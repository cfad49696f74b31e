package app.keyboard.design.core.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

/**
 * Opens the app's store page from the rate-us dialog, then dismisses the dialog.
 */
public class RateUsDialogListener implements View.OnClickListener {
    public final awsome_MainActivityWithFragment activity;
    public final Dialog dialog;

    public RateUsDialogListener(awsome_MainActivityWithFragment activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "emoji.keyboard.coolkeyboard.designkeyboard")));
        } catch (Exception e) {
            // With no store or browser to open the page, the failure is only logged.
            Log.e("RateUs", "onClick: " + e.getMessage());
        }
        dialog.dismiss();
    }
}
