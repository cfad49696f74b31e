/*
 * Sends a plain-text share intent. Its subject is the app name and its body is a short description
 * followed by a store link built from the package name. Any exception while building or starting
 * it is only logged.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

public class ShareAppClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ShareAppClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, ime.getResources().getString(R.string.app_name));
            String shareText = "\nKeyboard app with fonts, emojis,themes, auto-correction input & gesture typing.\n\n";
            shareText =
                    shareText + "https://play.google.com/store/apps/details?id=" + "emoji.keyboard.coolkeyboard.designkeyboard" + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // NEW_TASK is needed to start from the service.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ime.startActivity(sendIntent);

        } catch (Exception e) {
            Log.e("ShareApp", "onClick: " + e.getMessage());
        }

    }
}
