/*
 * Shows a search field in a window pinned to the top of the screen with the soft keyboard forced
 * visible. It keeps two shared values in step with its lifecycle: KeyboardState.searchActive and
 * the static activeInstance. Both are set in onCreate; searchActive is cleared on pause, Back and
 * destroy, and activeInstance on Back and on destroy if it still points here.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.feedback.KeyboardState;

@SuppressLint("WrongConstant")
public class awsome_SearchActivity extends Activity {

    public EditText searchInput;
    public static Activity activeInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );
        WindowManager.LayoutParams wlp = getWindow().getAttributes();

        // Top gravity with full width lays the window along the top edge of the screen.
        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        KeyboardState.searchActive = true;
        // A static handle to the current instance. It is cleared in onBackPressed and onDestroy.
        activeInstance = this;

        searchInput = this.findViewById(R.id.edtTextForActivitySearch);
    }

    @Override
    public void onBackPressed() {
        KeyboardState.searchActive = false;
        activeInstance = null;
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token before the activity finishes.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        this.finish();
        this.moveTaskToBack(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of focus, such as another window coming forward, closes the search.
        if (!hasFocus) {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        KeyboardState.searchActive = false;
        // The check keeps a newer instance, already registered by its own onCreate, from being
        // cleared when an older one is destroyed later.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        KeyboardState.searchActive = false;
        super.onPause();
    }
}
