package app.keyboard.listeners;

import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

/**
 * Passes every click to the service's refreshKeyboardState and leaves all the work there. The
 * clicked view is ignored.
 */
public class ImeActionClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ImeActionClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.refreshKeyboardState();
    }
}
