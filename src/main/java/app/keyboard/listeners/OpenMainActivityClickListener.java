package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_MainActivityWithFragment;

/**
 * Opens the main activity on its settings tab. The static openSettingsTab flag is set before
 * launch so the activity can read it, and "backflg" is added as an extra. The custom menu is
 * emptied after the start request.
 */
public class OpenMainActivityClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenMainActivityClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        SimpleIME.openSettingsTab = true;
        Intent intent = new Intent(ime.getApplicationContext(), awsome_MainActivityWithFragment.class);
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("backflg", true);
        ime.startActivity(intent);
        ime.customMenuLayout.removeAllViews();
    }
}
