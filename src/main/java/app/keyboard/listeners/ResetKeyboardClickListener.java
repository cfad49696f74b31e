/*
 * Returns the keyboard service to its plain key view. It swaps addWordBar for fallbackLayout,
 * hides the side panels and removes the emoji grid, then builds a fresh editor keyboard and
 * installs it on the shared keyboardView.
 */
package app.keyboard.listeners;

import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

public class ResetKeyboardClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ResetKeyboardClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        // The swap happens only while fallbackLayout is hidden, so a click while it already shows
        // leaves addWordBar as it is.
        if (ime.fallbackLayout.getVisibility() == View.GONE) {
            ime.addWordBar.setVisibility(View.GONE);
            ime.fallbackLayout.setVisibility(View.VISIBLE);
        }

        if (ime.bottomLayout.getVisibility() == View.VISIBLE) {
            ime.bottomLayout.setVisibility(View.GONE);
        }
        ime.gridContainer.removeView(ime.emojiGrid);
        ime.gridContainer.removeView(null);
        ime.gridContainer.removeView(null);
        ime.candidateLayout.setVisibility(View.GONE);
        ime.customMenuLayout.setVisibility(View.GONE);
        ime.customTextOptionPad.setVisibility(View.GONE);
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
        // The value of currentLayoutIndex is passed as the keyboard height. Mode 1 makes the key
        // height a quarter of it, whatever languageIndex is.
        ime.currentKeyboard = new ScaledKeyboard(ime.getApplicationContext(), R.xml.editor, ime.currentLayoutIndex, 1);
        // Icons are assigned on the new keyboard before setKeyboard hands it to the view, so the
        // view gets keys that already carry them.
        ime.assignKeyIcons();
        SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
        ime.isCandidateVisible = true;
    }
}
