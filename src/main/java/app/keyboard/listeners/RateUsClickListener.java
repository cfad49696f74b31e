package app.keyboard.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

/**
 * Opens the app's store page, then empties the custom menu.
 */
public class RateUsClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public RateUsClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "emoji.keyboard.coolkeyboard.designkeyboard"));
            // NEW_TASK is required because this starts from the service, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ime.startActivity(intent);
        } catch (Exception e) {
            // With no store or browser to open the page, the failure is only logged.
            Log.e("RateUs", "onClick: " + e.getMessage());
        }
        ime.customMenuLayout.removeAllViews();
    }
}
