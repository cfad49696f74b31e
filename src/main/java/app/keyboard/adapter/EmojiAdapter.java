/*
 * Backs a grid of emoji cells: each entry in items names a drawable that is drawn as the cell's
 * background, and lifting a finger on a cell commits emoji text into the current input field. The
 * text comes from one of five EmojiData page arrays, chosen by mode, at the same index as the
 * tapped cell. The items list and the chosen page array must therefore be in the same order. The
 * commit goes through the static SimpleIME.instance.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.feedback.EmojiData;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public int mode;
	public ArrayList<String> items;
	/**
	 * Reassigned on every getView call, so it holds the image of whichever row was bound last, not
	 * one particular row.
	 */
	public ImageView image;

	@SuppressLint("WrongConstant")
	public EmojiAdapter(Context context, ArrayList<String> items, int mode) {
		super();
		this.context = context;
		this.items = items;
		// mode is fixed for the adapter's life; only values 0 to 4 commit anything, and any other
		// value makes every tap do nothing.
		this.mode = mode;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	public View getView(final int position, View inView, ViewGroup parent) {
		EmojiHolder holder = null;
		View rowView = inView;
		if (rowView == null) {

			holder = new EmojiHolder();

			// Inflated with a null parent, so the parent's layout params are not applied to the
			// root of emoji_item.
			rowView = inflater.inflate(R.layout.emoji_item, null);
			rowView.setTag(holder);

		} else {
			holder = (EmojiHolder) rowView.getTag();
		}

		// Looked up again on every bind, because EmojiHolder keeps no view references.
		image = (ImageView) rowView.findViewById(R.id.ivItemForEmoji);
		RelativeLayout rl = (RelativeLayout) rowView.findViewById(R.id.rlBgForEmoji);
		rl.setBackgroundColor(Color.TRANSPARENT);

		// The item string is used as a drawable resource name; getIdentifier returns 0 when no
		// drawable has that name, and a resource id of 0 clears the background.
		image.setBackgroundResource(context.getResources().
				getIdentifier(items.get(position), "drawable", context.getPackageName()));

		// A new listener is set on each bind so the captured position matches the item now shown
		// in a recycled row.
		rowView.setOnTouchListener(new android.view.View.OnTouchListener() {


					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_UP) {
							// mode selects the emoji page whose text is committed
							if (mode == 0) {
								// Indexes the page array with the grid position, so that array
								// must be at least as long as items or a tap throws.
								SimpleIME.instance.
										getCurrentInputConnection().
										commitText(EmojiData.firstPageEmoji[position], 1);
							} else if (mode == 1) {
								SimpleIME.instance.
										getCurrentInputConnection().
										commitText(EmojiData.secondPageEmoji[position], 1);
							} else if (mode == 2) {
								SimpleIME.instance.
										getCurrentInputConnection().
										commitText(EmojiData.thirdPageEmoji[position], 1);
							} else if (mode == 3) {
								SimpleIME.instance.
										getCurrentInputConnection().
										commitText(EmojiData.fourthPageEmoji[position], 1);
							} else if (mode == 4) {
								SimpleIME.instance.
										getCurrentInputConnection().
										commitText(EmojiData.fifthPageEmoji[position], 1);
							}
						} else if (event.getAction() == MotionEvent.ACTION_DOWN) {

						}


						// Returning true consumes every touch event, including ACTION_DOWN, so
						// this row keeps receiving the gesture and its ACTION_UP reaches this
						// branch.
						return true;
					}
				}
		);

		return rowView;
	}

	public class EmojiHolder {
	}
}
