/*
 * Runs when the popup-on-key-press label on the settings screen is clicked, and works on the
 * checkbox and preferences editor held by SettingsFragment.
 */
package app.keyboard.preview;

import android.view.View;

import app.feedback.KeyboardState;

/**
 * Flips the popup checkbox. The new state is saved under "prevEnable" and stored in
 * KeyboardState.keyPreviewEnabled.
 */
public class PopupToggleListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public PopupToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // The label gets the click, not the box, so the box is inverted by hand before its new
        // state is read.
        if (settingsFragment.popupCheckBox.isChecked()) {
            settingsFragment.popupCheckBox.setChecked(false);
        } else {
            settingsFragment.popupCheckBox.setChecked(true);
        }

        settingsFragment.prefsEditor.putBoolean(
                "prevEnable",
                settingsFragment.popupCheckBox.isChecked()
        );
        // commit() writes before returning, so the preference is stored before the static flag
        // changes.
        settingsFragment.prefsEditor.commit();

        KeyboardState.keyPreviewEnabled = settingsFragment.popupCheckBox.isChecked();
    }
}
