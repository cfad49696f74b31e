package app.keyboard.listeners;

import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

/**
 * Click listener that does nothing. The service passed to it is neither stored nor used, and every
 * click is ignored.
 */
public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(SimpleIME ime) {
    }

    @Override
    public void onClick(View view) {
    }
}
