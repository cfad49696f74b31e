/*
 * Applies a chosen theme from the theme dialog. A click records into ThemeFragment how long the
 * dialog was open, then shows an interstitial. Once the ad reports closed, a progress dialog
 * appears and a background thread stores the theme number in preferences, loading it into
 * KeyboardState unless that is skipped. The thread then posts back to the UI thread to close both
 * dialogs, set the activity result, refresh the fragment's adapter and show a custom toast.
 * ThemeFragment must have dialogOpenedDate, prefsEditor and adapter set before a click.
 */
package app.keyboard.preview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ads2.InterstitialManager;
import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ThemeApplyListener implements View.OnClickListener {

    public final ThemeFragment fragment;
    /**
     * Theme number this listener applies. It is written to preferences, KeyboardState.themeIndex
     * and selectedThemePosition.
     */
    public final int themeNo;
    /**
     * Theme dialog this listener belongs to. It is dismissed here and also searched for the toast
     * layout's parent.
     */
    public final Dialog dialog;

    public ThemeApplyListener(ThemeFragment fragment, int themeNo, Dialog dialog) {
        this.fragment = fragment;
        this.themeNo = themeNo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.applyClickedDate = new Date();
        // Time the dialog was open. For example, opening at 10 000 ms and clicking at 13 700 ms
        // gives 3 700 ms, which toSeconds truncates to 3.
        fragment.elapsedMillis = fragment.applyClickedDate.getTime() - fragment.dialogOpenedDate.getTime();
        fragment.elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(fragment.elapsedMillis);
        Log.w("ThemeApply", "diffInSec " + fragment.elapsedSeconds);

        // All applying happens in onAdClosed, so nothing is stored unless the interstitial manager
        // calls it back.
        InterstitialManager.getInstance().showInterstitial(
                fragment.getActivity(),
                new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        // Created before the worker starts so it covers the theme load. It is
                        // dismissed in the UI-thread runnable at the end.
                        final ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
                        progressDialog.setMessage("Please Wait !");
                        progressDialog.show();

                        // The preference commit and theme loading run off the UI thread, and only
                        // view work is posted back.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                fragment.prefsEditor.putInt("theme_no", themeNo);
                                fragment.prefsEditor.commit();

                                // Loading is skipped when skipThemeLoad is set or the theme is
                                // already the current one. A failed load is only printed.
                                if (!KeyboardState.skipThemeLoad &&
                                        KeyboardState.themeIndex != themeNo) {
                                    try {
                                        KeyboardState.loadTheme(
                                                fragment.getContext(),
                                                themeNo
                                        );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // themeIndex is set to themeNo even when loading was skipped or
                                // threw.
                                KeyboardState.themeIndex = themeNo;

                                // The dialogs, adapter and toast are view objects, so this part
                                // runs back on the UI thread.
                                fragment.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        progressDialog.dismiss();

                                        Intent intent = new Intent();
                                        // The grid marks the applied theme.
                                        KeyboardState.selectedThemePosition = themeNo;
                                        intent.putExtra("selected", 0);
                                        // -1 is Activity.RESULT_OK. The result always reports
                                        // position 0.
                                        fragment.getActivity().setResult(-1, intent);

                                        // Redraws the grid so its mark follows the new
                                        // selectedThemePosition.
                                        fragment.adapter.notifyDataSetChanged();

                                        View toastView = fragment.getLayoutInflater().inflate(
                                                R.layout.custom_toast,
                                                (ViewGroup) dialog.findViewById(R.id.custom_toast_layout)
                                        );

                                        TextView toastText = toastView.findViewById(R.id.txt_toast);
                                        toastText.setText("Theme Apply Successfully");

                                        Toast toast = new Toast(fragment.getContext());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        // Placed at the bottom of the screen, raised 150 pixels.
                                        toast.setGravity(Gravity.BOTTOM, 0, 150);
                                        toast.setView(toastView);
                                        toast.show();
                                    }
                                });
                            }
                        }).start();

                        // Closes the theme dialog as soon as the worker starts. The progress
                        // dialog stays until the worker's UI runnable runs.
                        dialog.dismiss();
                    }
                }
        );
    }
}
