/*
 * Toggles key-press vibration from its label. It flips the settings checkbox, commits the new
 * value under "vibEnable" and copies it to KeyboardState.vibrationEnabled.
 */
package app.keyboard.preview;

import android.view.View;

import app.feedback.KeyboardState;

public class VibrateToggleListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public VibrateToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // The label gets the click, not the box, so the box is inverted by hand here.
        if (settingsFragment.vibrateCheckBox.isChecked()) {
            settingsFragment.vibrateCheckBox.setChecked(false);
        } else {
            settingsFragment.vibrateCheckBox.setChecked(true);
        }

        settingsFragment.prefsEditor.putBoolean(
                "vibEnable",
                settingsFragment.vibrateCheckBox.isChecked()
        );
        // commit() writes before returning, so the preference is stored before the static flag
        // changes.
        settingsFragment.prefsEditor.commit();

        KeyboardState.vibrationEnabled = settingsFragment.vibrateCheckBox.isChecked();
    }
}
