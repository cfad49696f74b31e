/*
 * Toggles between the key view and a popup for picking a layout, using isNumericMode as the
 * switch. Leaving the mode restores the key view exactly as the editor toggle does. Entering it
 * hides the key view and every panel, empties customMenuLayout, and fills it with a rounded
 * container holding a three-column grid of layout numbers. The number of entries depends on the
 * shared languageIndex, and LayoutGridAdapter renders them.
 */
package app.keyboard.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.feedback.KeyboardState;
import app.keyboard.adapter.LayoutGridAdapter;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.util.ArrayList;

public class ToggleOptionsPopupClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ToggleOptionsPopupClickListener(SimpleIME ime) {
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
            // The keyboard is rebuilt only when isCandidateVisible is set. Otherwise the key view
            // reappears with its previous keyboard.
            if (ime.isCandidateVisible) {
                ime.rebuildKeyboardLayout();
                SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
            }
        } else {
            ime.isNumericMode = true;
            ime.candidateMode = true;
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

            ime.customTextOptionPad.removeAllViews();

            // The menu is emptied before the new container is added, so opening the popup again
            // does not stack a second grid.
            ime.customMenuLayout.removeAllViews();
            LinearLayout horizontalLayout = new LinearLayout(ime.getApplicationContext());
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The margins are in pixels. The container fills the menu apart from 10 on each side
            // and 15 at the bottom.
            layoutParams.setMargins(10, 0, 10, 15);
            horizontalLayout.setGravity(Gravity.CENTER);
            horizontalLayout.setBackgroundResource(R.drawable.popup_bg);
            horizontalLayout.setLayoutParams(layoutParams);

            GridView gridView = new GridView(ime.getApplicationContext());
            // Three columns means 5 entries fill two rows (3 + 2), while 1 or 2 entries fit in one
            // row.
            gridView.setNumColumns(3);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the grid spans the container width
            // and is only as tall as its rows.
            gridView.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            gridView.setVerticalSpacing(15);
            ArrayList<String> layoutNumbers = new ArrayList<>();
            // The entry count depends on languageIndex: five for layout 0, one for the listed
            // ids, and two for every other id.
            if(KeyboardState.languageIndex == 0){layoutNumbers.add("1"); layoutNumbers.add("2"); layoutNumbers.add("3"); layoutNumbers.add("4"); layoutNumbers.add("5");}
            else if(KeyboardState.languageIndex == 3 || KeyboardState.languageIndex == 13 || KeyboardState.languageIndex == 17 || KeyboardState.languageIndex == 21 || KeyboardState.languageIndex == 22 || KeyboardState.languageIndex == 23 || KeyboardState.languageIndex == 27 || KeyboardState.languageIndex == 32 || KeyboardState.languageIndex == 37 || KeyboardState.languageIndex == 41 || KeyboardState.languageIndex == 42 || KeyboardState.languageIndex == 43 || KeyboardState.languageIndex == 44 || KeyboardState.languageIndex == 45){layoutNumbers.add("1");}
            else{layoutNumbers.add("1"); layoutNumbers.add("2");}



            gridView.setAdapter(new LayoutGridAdapter(ime.getApplicationContext(),layoutNumbers));

            horizontalLayout.addView(gridView);

            // setAnimation, unlike startAnimation, only attaches the fade. The fade runs when the
            // container is first drawn after addView.
            horizontalLayout.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadein));
            // The key view was hidden earlier in this call, but getHeight still returns its size
            // from the last layout pass. That lets the menu take the space the keys used.
            ime.customMenuLayout.setLayoutParams( new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SimpleIME.keyboardView.getHeight()));
            // Clearing the menu's own background leaves popup_bg on the inner container as the
            // only visible frame.
            ime.customMenuLayout.setBackgroundDrawable(null);
            ime.customMenuLayout.setVisibility(View.VISIBLE);
            ime.customMenuLayout.addView(horizontalLayout);


        }
    }
}
