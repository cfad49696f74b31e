/*
 * Toggles the key-press sound setting from its label. It flips the settings checkbox, commits the
 * new value under "soundEnable" and copies it to KeyboardState.soundEnabled.
 */
package app.keyboard.preview;

import android.view.View;

import app.feedback.KeyboardState;

public class SoundToggleListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public SoundToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // The label gets the click, not the box, so the box is inverted by hand here.
        if (settingsFragment.soundCheckBox.isChecked()) {
            settingsFragment.soundCheckBox.setChecked(false);
        } else {
            settingsFragment.soundCheckBox.setChecked(true);
        }

        settingsFragment.prefsEditor.putBoolean(
                "soundEnable",
                settingsFragment.soundCheckBox.isChecked()
        );
        settingsFragment.prefsEditor.commit();

        KeyboardState.soundEnabled = settingsFragment.soundCheckBox.isChecked();
    }
}
