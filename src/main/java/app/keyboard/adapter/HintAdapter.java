/*
 * Feeds a strip of hint strings, one awsome_EmojiTextViewGreen per row. When a row is first
 * inflated, its text color is chosen from the stored "theme_no" preference and its size is set,
 * and both are cached with the view through HintHolder. Each later bind only resets layout params,
 * padding, text and background. A recycled row keeps the color it was given when it was created,
 * so a theme change shows only on newly inflated rows.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_adapter.awsome_EmojiTextViewGreen;

import java.util.ArrayList;

public class HintAdapter extends BaseAdapter {
	public ArrayList<String> items;
	public Context context;
	public LayoutInflater inflater;

	@SuppressLint("WrongConstant")
	public HintAdapter(Context context, ArrayList<String> items, int width, int height) {
		super();
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Re-fetched from the default shared preferences on every getView call, but read only when a
	 * new row is inflated.
	 */
	public SharedPreferences preferences;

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
	public View getView(int position, View inView, ViewGroup parent) {
		HintHolder holder = null;
		View rowView = inView;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.hint_sugg_item, null);
			holder = new HintHolder();
			holder.text = (awsome_EmojiTextViewGreen) rowView.findViewById(R.id.hint_item);
			// Defaults to theme 0 when the key is absent; a stored value outside 0 to 20 matches
			// no case and leaves the color set by the layout.
			int themeNo = preferences.getInt("theme_no",0);
			// Each case maps one theme number to a fixed text color; several themes share the same
			// value, so adding a theme means adding a case here.
			switch (themeNo) {
				case 0:
					holder.text.setTextColor(Color.parseColor("#727272"));
					break;
				case 1:
					holder.text.setTextColor(Color.parseColor("#424A53"));
					break;
				case 2:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 3:
					holder.text.setTextColor(Color.parseColor("#606C6F"));
					break;

				case 4:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 5:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 6:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 7:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 8:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 9:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 10:
					holder.text.setTextColor(Color.parseColor("#FF6600"));
					break;
				case 11:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 12:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 13:
					holder.text.setTextColor(Color.parseColor("#FFA300"));
					break;
				case 14:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 15:
					holder.text.setTextColor(Color.parseColor("#FFC887"));
					break;
				case 16:
					holder.text.setTextColor(Color.parseColor("#FFC887"));
					break;
				case 17:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 18:
					holder.text.setTextColor(Color.parseColor("#000000"));
					break;
				case 19:
					holder.text.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 20:
					holder.text.setTextColor(Color.parseColor("#000000"));
					break;
			}
			// setTextSize with a bare number uses scaled pixels (sp), so the size follows the
			// user's font scale.
			holder.text.setTextSize(16);

			rowView.setTag(holder);
		} else {
			holder = (HintHolder) rowView.getTag();
		}


		// New params are built on every bind: the text wraps its content horizontally and fills
		// the row vertically.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

		holder.text.setLayoutParams(params);
		// These padding values are raw pixels, not dp, so the visible gap changes with screen
		// density.
		holder.text.setPadding(18, 0, 18, 0);
		// The text is set on every bind, because a recycled row still shows its previous string.
		holder.text.setText(items.get(position));

		rowView.setBackgroundColor(Color.TRANSPARENT);
		return rowView;
	}

	public static class HintHolder {
		public awsome_EmojiTextViewGreen text;
	}
}
