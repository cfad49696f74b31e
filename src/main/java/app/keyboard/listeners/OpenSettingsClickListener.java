package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

/**
 * Starts the main activity with the "flgbool" extra and then empties the custom menu. Unlike the
 * main-activity listener, it does not set the static openSettingsTab flag.
 */
public class OpenSettingsClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenSettingsClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ime.getApplicationContext(), awsome_MainActivityWithFragment.class);
        // NEW_TASK lets the service context start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flgbool", true);
        ime.startActivity(intent);
        ime.customMenuLayout.removeAllViews();
    }
}
