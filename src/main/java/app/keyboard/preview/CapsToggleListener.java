/*
 * Runs when the auto-capitalisation label on the settings screen is clicked, and works on the
 * checkbox and preferences editor held by SettingsFragment.
 */
package app.keyboard.preview;

import android.view.View;

import app.feedback.KeyboardState;

/**
 * Flips the auto-capitalisation checkbox. The new state is saved under "capsEnable" and stored in
 * KeyboardState.autoCapsEnabled.
 */
public class CapsToggleListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public CapsToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // The label gets the click, not the box, so the box is inverted by hand before its new
        // state is read.
        if (settingsFragment.capsCheckBox.isChecked()) {
            settingsFragment.capsCheckBox.setChecked(false);
        } else {
            settingsFragment.capsCheckBox.setChecked(true);
        }

        settingsFragment.prefsEditor.putBoolean(
                "capsEnable",
                settingsFragment.capsCheckBox.isChecked()
        );
        // commit() writes before returning, so the preference is stored before the static flag
        // changes.
        settingsFragment.prefsEditor.commit();

        KeyboardState.autoCapsEnabled = settingsFragment.capsCheckBox.isChecked();
    }
}
