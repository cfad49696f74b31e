/*
 * Both targets are fixed at construction, and every click reuses them; the dialog closes after the
 * launch attempt returns, whether the page opened or the failure was only logged.
 */
package app.keyboard.design.core.listeners;

import android.app.Dialog;
import android.view.View;

import app.keyboard.listeners.RateUsClickListener;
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
        // openStorePage catches its own exceptions, so this call returns and the dismiss below
        // still runs.
        RateUsClickListener.openStorePage(activity);
        dialog.dismiss();
    }
}
