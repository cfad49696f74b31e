/*
 * Shows layout choices as a grid of buttons; each position gets a fixed preview drawable and a
 * fixed action. Positions 0 and 1 hand off to showPrimaryLayout and showSecondaryLayout on the
 * running SimpleIME. Positions 2 to 4 repeat one inline sequence: hide other panels, store
 * layoutType, send key codes through onKey, save the layout and fade the keyboard in.
 * LanguageAdapter's click handler repeats the same sequence for layout 0. Every action ends by
 * clearing customMenuLayout, which removes the open menu.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;

import app.feedback.KeyboardState;
import app.util.ViewUtils;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.util.ArrayList;

/**
 * The adapter keeps no Context; click handlers reach the IME only through the static
 * SimpleIME.instance.
 */
public class LayoutGridAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<String> items;

    @SuppressLint("WrongConstant")
    public LayoutGridAdapter(Context context, ArrayList<String> items) {
        super();
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View inView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView = inView;
        if (rowView == null) {
            // Inflated with a null parent, so cutom_grid_item's root layout params are not taken
            // from the grid.
            rowView = inflater.inflate(R.layout.cutom_grid_item, null);
            holder = new ViewHolder();
            holder.button = (Button) rowView.findViewById(R.id.btnItemForCustomGrid);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // Only positions 0 to 4 get a preview; a further item keeps whatever background its
        // inflated or recycled view already had.
        switch (position) {
            case 0:
                holder.button.setBackgroundResource(R.drawable.lay1);
                break;
            case 1:
                holder.button.setBackgroundResource(R.drawable.lay2);
                break;
            case 2:
                holder.button.setBackgroundResource(R.drawable.lay3);
                break;
            case 3:
                holder.button.setBackgroundResource(R.drawable.lay4);
                break;
            case 4:
                holder.button.setBackgroundResource(R.drawable.lay5);
                break;
        }
        // Replaced on each bind so the listener's position matches the item now in a recycled
        // cell.
        holder.button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SimpleIME ime = (SimpleIME) SimpleIME.instance;
                // Positions outside 0 to 4 match no case, so the tap does nothing and the menu
                // stays open.
                switch (position) {
                    case 0:
                        // The fade-out animation is attached to the menu layout before its
                        // children are removed.
                        ime.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadeout));
                        ime.showPrimaryLayout();
                        ime.customMenuLayout.removeAllViews();
                        break;
                    case 1:
                        ime.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadeout));
                        ime.showSecondaryLayout();
                        ime.customMenuLayout.removeAllViews();
                        break;
                    case 2:
                        ime.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadeout));
                        // Cases 2, 3 and 4 differ only in the layoutType they store; a change to
                        // this sequence must be made in all three and in LanguageAdapter.
                        ime.autoShiftActive = false;
                        ime.bottomLayout.setVisibility(View.GONE);
                        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                        // Removes the emoji grid from its container, so the keyboard view is what
                        // shows after the switch.
                        ime.gridContainer.removeView(ime.emojiGrid);
                        ime.candidateLayout.setVisibility(View.GONE);
                        ime.prefsEditor = ime.preferences.edit();
                        // Set before onKey and before the "layout" write, so the key handling and
                        // the saved value both see layout 2.
                        KeyboardState.layoutType = 2;
                        ime.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        ime.prefsEditor.putInt("layout", KeyboardState.layoutType);
                        // commit writes the preferences synchronously, and its boolean result is
                        // ignored.
                        ime.prefsEditor.commit();
                        // autoCapitalize and capsLocked are cleared before the shift key is sent,
                        // so that key is handled with both flags off.
                        if (!ime.autoShiftActive && KeyboardState.autoCapsEnabled) {
                            ime.autoCapitalize = false;
                            ime.capsLocked = false;
                            ime.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                        // Fades the keyboard view in once it is visible and the other panels are
                        // hidden.
                        ViewUtils.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
                        // Clearing the menu layout also removes this grid's own buttons, so each
                        // action closes the picker.
                        ime.customMenuLayout.removeAllViews();
                        break;

                    case 3:
                        ime.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadeout));
                        ime.autoShiftActive = false;
                        ime.bottomLayout.setVisibility(View.GONE);
                        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                        ime.gridContainer.removeView(ime.emojiGrid);
                        ime.candidateLayout.setVisibility(View.GONE);
                        ime.prefsEditor = ime.preferences.edit();
                        // Same sequence as case 2, storing layout 3.
                        KeyboardState.layoutType = 3;
                        ime.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        ime.prefsEditor.putInt("layout", KeyboardState.layoutType);
                        ime.prefsEditor.commit();
                        // autoShiftActive was set false a few steps earlier, so this test depends
                        // on KeyboardState.autoCapsEnabled unless the onKey call turned the flag
                        // back on.
                        if (!ime.autoShiftActive && KeyboardState.autoCapsEnabled) {
                            ime.autoCapitalize = false;
                            ime.capsLocked = false;
                            ime.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                        ViewUtils.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
                        ime.customMenuLayout.removeAllViews();
                        break;

                    case 4:
                        ime.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadeout));
                        ime.autoShiftActive = false;
                        ime.bottomLayout.setVisibility(View.GONE);
                        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                        ime.gridContainer.removeView(ime.emojiGrid);
                        ime.candidateLayout.setVisibility(View.GONE);
                        ime.prefsEditor = ime.preferences.edit();
                        // Same sequence as case 2, storing layout 4.
                        KeyboardState.layoutType = 4;
                        ime.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        ime.prefsEditor.putInt("layout", KeyboardState.layoutType);
                        ime.prefsEditor.commit();
                        if (!ime.autoShiftActive && KeyboardState.autoCapsEnabled) {
                            ime.autoCapitalize = false;
                            ime.capsLocked = false;
                            ime.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                        ViewUtils.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
                        ime.customMenuLayout.removeAllViews();
                        break;
                }

            }
        });
        return rowView;
    }

    public static class ViewHolder {
        public Button button;
    }

}
