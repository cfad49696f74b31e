/*
 * Provides a filterable suggestion list. items holds every template, and filtered holds the subset
 * that getCount, getItem and getView read. SuggestFilter matches items by case-insensitive prefix
 * and records the query in KeyboardState.currentWord. publishResults swaps in the matches; when
 * there are none and the suggestion container is visible, it shows the loading layout instead of
 * templateList. Tapping a suggestion replaces the typed prefix with that suggestion plus a space,
 * then clears the shared typing state and hides the panel.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.util.ArrayList;
import java.util.Locale;

public class SuggestAdapter extends BaseAdapter implements Filterable {
    /**
     * Starts as the same list object as items; it only becomes a separate list after the first
     * publishResults.
     */
    public ArrayList<String> filtered = new ArrayList<String>();
    public ArrayList<String> items = new ArrayList<String>();
    public Context context;
    public LayoutInflater inflater;
    public SuggestFilter filter;

    @SuppressLint("WrongConstant")
    public SuggestAdapter(Context context, ArrayList<String> items) {
        super();
        this.context = context;
        this.items = items;
        // Until a filter result is published, getCount and getView read items itself, so changes
        // to items show directly.
        filtered = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        filter = new SuggestFilter();
    }

    public int getCount() {
        return filtered.size();
    }

    public Filter getFilter() {
        return filter;
    }

    public Object getItem(int position) {
        return filtered.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View inView, ViewGroup parent) {
        SuggestHolder holder = null;
        View rowView = inView;
        if (rowView == null) {
            holder = new SuggestHolder();

            rowView = inflater.inflate(R.layout.template_item, null);
            holder.text = (TextView) rowView.findViewById(R.id.textView1);
            holder.container = (LinearLayout) rowView.findViewById(R.id.llItem);
            rowView.setTag(holder);

        } else {
            holder = (SuggestHolder) rowView.getTag();
        }

        holder.text.setText(filtered.get(position));
        // Rows alternate backgrounds: even positions (0, 2, …) use the custom_key4 drawable and
        // odd positions are plain white.
        if (position % 2 == 0) {
            holder.container.setBackgroundResource(R.drawable.custom_key4);
        } else {
            holder.container.setBackgroundColor(Color.WHITE);
        }
        holder.text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // filtered is read at click time rather than captured at bind time.
                String finalText = filtered.get(position);
                SimpleIME.restartTemplateFilter = true;
                // replace the typed prefix with the chosen suggestion
                SimpleIME.instance.getCurrentInputConnection().deleteSurroundingText(KeyboardState.currentWord.length(), 0);
                // Example: with currentWord "hel", tapping "Hello" deletes the three characters
                // before the cursor and commits "Hello ".
                SimpleIME.instance.getCurrentInputConnection().commitText(finalText + " ", 1);
                // Clearing the current word and filter text means the next typed characters start
                // a new match.
                KeyboardState.currentWord = "";
                SimpleIME.templateFilterText = "";
                // The suggestion panel is hidden and the keyboard shown again, and the flags
                // record that the template panel and candidates are no longer showing.
                SimpleIME.suggestionContainer.setVisibility(View.GONE);
                SimpleIME.templatePanelShown = false;
                SimpleIME.candidatesHidden = true;
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);


            }
        });
        return rowView;
    }

    public class SuggestHolder {
        public TextView text;
        public LinearLayout container;

    }

    public class SuggestFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Lowercased with Locale.US so matching does not depend on the device locale; only one
            // leading space is removed, so " he" becomes "he" but "  he" becomes " he".
            String query = constraint.toString().toLowerCase(Locale.US);
            if (query.startsWith(" ")) {
                query = query.substring(1, query.length());
            }
            // performFiltering runs on the Filter's worker thread, so this static write happens
            // off the main thread.
            KeyboardState.currentWord = query;
            FilterResults results = new FilterResults();
            ArrayList<String> matches = new ArrayList<String>();
            // Scans the full list in order, so matches keep the order of items; an empty query
            // matches every entry.
            ArrayList<String> list = items;
            String word;
            for (int i = 0, l = list.size(); i < l; i++) {
                word = list.get(i);
                if (word.toLowerCase(Locale.US).startsWith(query)) {
                    matches.add(word);
                }
            }
            results.values = matches;
            results.count = matches.size();


            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast holds because performFiltering always stores an ArrayList<String>
            // in values.
            filtered = (ArrayList<String>) results.values;

            // When nothing matches and the suggestion view is showing, the loading layout takes
            // the place of templateList. This happens only when the loading layout is currently
            // gone.
            if (filtered.size() == 0) {
                SimpleIME ime = (SimpleIME) SimpleIME.instance;
                // The nested checks show the loading layout only when the adapter is set, the
                // container is visible and the loading layout is gone.
                if (ime.suggestionAdapter != null) {
                    if (SimpleIME.suggestionContainer.getVisibility() == View.VISIBLE) {
                        if (ime.loadingLayout.getVisibility() == View.GONE) {
                            ime.loadingLayout.setVisibility(View.VISIBLE);
                            ime.templateList.setVisibility(View.GONE);
                        }
                    }
                }

            }
            // Runs for every result, empty or not, so the list redraws from the new filtered list.
            notifyDataSetChanged();


        }
    }

}
