/*
 * Opens the keyboard height screen from the settings fragment, behind an interstitial ad. The
 * activity is launched only inside the onAdClosed callback handed to InterstitialManager, so the
 * screen opens only when the manager calls that callback.
 */
package app.keyboard.preview;

import android.content.Intent;
import android.view.View;

import app.ads2.InterstitialManager;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_FirstStepActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_KeyboardHeightActivity;

public class KeyboardHeightClickListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public KeyboardHeightClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        InterstitialManager.getInstance().showInterstitial(
                settingsFragment.getActivity(),
                new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        // The static flag on the first-step activity class is reset before the
                        // launch, so the height screen sees it as false on this path.
                        awsome_FirstStepActivity.openedFromWallpaper = false;
                        Intent intent = new Intent(settingsFragment.getActivity(), awsome_KeyboardHeightActivity.class);
                        settingsFragment.startActivity(intent);
                    }
                }
        );
    }
}
