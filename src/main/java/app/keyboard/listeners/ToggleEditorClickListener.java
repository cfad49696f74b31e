/*
 * Toggles the service between its key view and a voice input panel, using isNumericMode as the
 * switch. Leaving the mode clears candidateMode, hides the panels and emoji grid, and fades the
 * key view back in. Entering it sets both flags and the shared panelOpened state, hides the key
 * view together with the panels, empties customTextOptionPad and then calls showVoiceInput.
 */
package app.keyboard.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

public class ToggleEditorClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ToggleEditorClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {

        if (ime.isNumericMode) {
            ime.isNumericMode = false;
            ime.candidateMode = false;
            if (ime.bottomLayout.getVisibility() == View.VISIBLE) {
                ime.bottomLayout.setVisibility(View.GONE);
            }
            ime.gridContainer.removeView(ime.emojiGrid);
            ime.gridContainer.removeView(null);
            ime.gridContainer.removeView(null);
            ime.candidateLayout.setVisibility(View.GONE);
            ime.customMenuLayout.setVisibility(View.GONE);
            SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            ime.customTextOptionPad.setVisibility(View.GONE);
            SimpleIME.keyboardView.startAnimation(AnimationUtils.loadAnimation(ime, R.anim.fadein));
            // The layout is rebuilt and reattached only when isCandidateVisible is set. Otherwise
            // the view keeps the keyboard it already had.
            if (ime.isCandidateVisible) {
                ime.rebuildKeyboardLayout();
                SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
            }
        } else {
            ime.isNumericMode = true;
            ime.candidateMode = true;
            // This listener only ever sets panelOpened to true and never clears it.
            KeyboardState.panelOpened = true;

            SimpleIME.keyboardView.setVisibility(View.GONE);
            if (ime.bottomLayout.getVisibility() == View.VISIBLE) {
                ime.bottomLayout.setVisibility(View.GONE);
            }
            ime.gridContainer.removeView(ime.emojiGrid);
            ime.gridContainer.removeView(null);
            ime.gridContainer.removeView(null);
            ime.candidateLayout.setVisibility(View.GONE);
            ime.customMenuLayout.setVisibility(View.GONE);
            ime.customTextOptionPad.setVisibility(View.GONE);

            // The pad is emptied before showVoiceInput runs, so content from an earlier panel is
            // not left in it.
            ime.customTextOptionPad.removeAllViews();
            ime.showVoiceInput();
        }
    }
}
