package app.keyboard.listeners;

import android.content.Context;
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
        openStorePage(ime);
        ime.customMenuLayout.removeAllViews();
    }

    /** Opens the app's store page; the rate-us dialog of the settings hub opens it too. */
    public static void openStorePage(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "emoji.keyboard.coolkeyboard.designkeyboard"));
            // NEW_TASK is required when this starts from the service, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // With no store or browser to open the page, the failure is only logged.
            Log.e("RateUs", "onClick: " + e.getMessage());
        }
    }
}
