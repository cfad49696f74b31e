/*
 * Toggles word suggestions from their label. It flips the settings checkbox, commits the new value
 * under "suggestionEnable" and copies it to KeyboardState.suggestionsEnabled.
 */
package app.keyboard.preview;

import android.view.View;

import app.feedback.KeyboardState;

public class SuggestionToggleListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public SuggestionToggleListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // The label gets the click, not the box, so the box is inverted by hand here.
        if (settingsFragment.suggestionCheckBox.isChecked()) {
            settingsFragment.suggestionCheckBox.setChecked(false);
        } else {
            settingsFragment.suggestionCheckBox.setChecked(true);
        }

        settingsFragment.prefsEditor.putBoolean(
                "suggestionEnable",
                settingsFragment.suggestionCheckBox.isChecked()
        );
        // commit() writes before returning, so the preference is stored before the static flag
        // changes.
        settingsFragment.prefsEditor.commit();

        KeyboardState.suggestionsEnabled = settingsFragment.suggestionCheckBox.isChecked();
    }
}
