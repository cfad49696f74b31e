/*
 * Lists keyboard languages whose entries carry a numeric id after the last dot. Each row shows the
 * part before that dot and is highlighted when its position equals KeyboardState.selectedLanguage.
 * Tapping a label writes the selection into KeyboardState and resets the running SimpleIME to
 * layout 0. It saves the layout and the language choice, then calls notifyDataSetChanged. That
 * call rebinds every row, which moves the highlight to the tapped entry.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.feedback.KeyboardState;
import app.util.ViewUtils;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {

    public Context context;
    @SuppressLint("WrongConstant")
    public LayoutInflater inflater;
    public ArrayList<String> items;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("WrongConstant")
    public LanguageAdapter(Context context, ArrayList<String> items) {
        super();
        this.context = context;
        this.items = items;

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

    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View inView, ViewGroup parent) {
        LanguageHolder holder = null;
        View rowView = inView;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Default shared preferences are re-read on each bind; the editor made here is the one the
        // click handler later commits.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.keypad_lang_item, null);
            holder = new LanguageHolder();
            holder.label = (TextView) rowView.findViewById(R.id.tvLangForKeypadLangItem);
            rowView.setTag(holder);
        } else {
            holder = (LanguageHolder) rowView.getTag();
        }
        // Example: "English.3" shows as "English". An entry with no dot gives lastIndexOf of -1,
        // and substring then throws.
        holder.label.setText(items.get(position).substring(0, items.get(position).lastIndexOf(".")));

        // The highlight depends only on position, so reordering items without updating
        // selectedLanguage highlights a different entry.
        if (KeyboardState.selectedLanguage == position) {
            rowView.setBackgroundResource(R.drawable.patti_bg_selected);
        } else {
            rowView.setBackgroundResource(R.drawable.patti_bg_unselected);
        }
        holder.label.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Example: "English (US).4" gives languageIndex 4 and name "English " with its
                // trailing space. "French.2" gives index 2 and name "French". A non-numeric suffix
                // makes parseInt throw before any state below is changed.
                KeyboardState.selectedLanguage = position;
                // entries look like "Name.number"; the part after the last dot is the language id
                KeyboardState.languageIndex = Integer.parseInt(items.get(position).substring(1 + items.get(position).lastIndexOf("."), items.get(position).length()));
                String selectedLang = items.get(position);
                if (selectedLang.contains("("))
                    KeyboardState.selectedLanguageName = selectedLang.substring(0, selectedLang.indexOf("(", 0));
                else
                    KeyboardState.selectedLanguageName = selectedLang.substring(0, selectedLang.indexOf(".", 0));
                ((SimpleIME) SimpleIME.instance).candidateMode = false;
                // invalidateAllKeys comes after candidateMode is cleared, so the keys redraw
                // without candidate mode.
                SimpleIME.keyboardView.invalidateAllKeys();
                ((SimpleIME) SimpleIME.instance).autoShiftActive = false;
                ((SimpleIME) SimpleIME.instance).bottomLayout.setVisibility(View.GONE);
                // The keyboard is shown and the emoji grid is detached, so the keyboard is visible
                // whichever panel was open before.
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                ((SimpleIME) SimpleIME.instance).gridContainer.removeView(((SimpleIME) SimpleIME.instance).emojiGrid);
                ((SimpleIME) SimpleIME.instance).candidateLayout.setVisibility(View.GONE);
                ((SimpleIME) SimpleIME.instance).prefsEditor = ((SimpleIME) SimpleIME.instance).preferences.edit();
                // layoutType is set before onKey and before it is saved, so both the key handling
                // and the stored "layout" value use 0.
                KeyboardState.layoutType = 0;
                ((SimpleIME) SimpleIME.instance).onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                ((SimpleIME) SimpleIME.instance).prefsEditor.putInt("layout", KeyboardState.layoutType);
                ((SimpleIME) SimpleIME.instance).prefsEditor.commit();
                // This is the same shift release as in the layout grid: caps flags are cleared
                // before the shift key is sent.
                if (!((SimpleIME) SimpleIME.instance).autoShiftActive && KeyboardState.autoCapsEnabled) {
                    ((SimpleIME) SimpleIME.instance).autoCapitalize = false;
                    ((SimpleIME) SimpleIME.instance).capsLocked = false;
                    ((SimpleIME) SimpleIME.instance).onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                }
                // The fade-in runs on the keyboard view after it has been made visible above.
                ViewUtils.applyAnimation(SimpleIME.instance, R.anim.fadein, SimpleIME.keyboardView);
                // Uses this adapter's editor from the default shared preferences, while "layout"
                // went through the IME's own preferences editor.
                editor.putInt("CurrLang", KeyboardState.languageIndex);
                editor.putInt("SelectLang", KeyboardState.selectedLanguage);
                editor.commit();
                // Rebinding every row is what moves the selected background to the new position.
                notifyDataSetChanged();
            }
        });
        return rowView;
    }

    public static class LanguageHolder {
        public TextView label;
    }
}
