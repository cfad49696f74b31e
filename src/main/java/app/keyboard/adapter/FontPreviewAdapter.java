/*
 * Supplies rows for a list that previews the given text in different styles, one row per entry of
 * items. The mode field picks how each row is built: 1 maps letters through a per-row table from
 * LetterMaps, 2 fills a per-row label template from LetterMaps, and 3 adds a per-row sample line.
 * Calling updatePreview swaps the text and mode and redraws every row with them.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.feedback.LetterMaps;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

public class FontPreviewAdapter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater = null;
	/**
	 * items only sets the row count and the getItem values; samples is read only in mode 3,
	 * indexed by row position, so there it needs at least items.length entries.
	 */
	public String[] items, samples;
	public int mode;
	public  String text;
	
	@SuppressLint("WrongConstant")
	public FontPreviewAdapter( Context context, String[] items, String[] samples, String text, int mode ) {
		this.context = context;
		this.items = items;
		this.samples = samples;
		this.mode = mode;
		this.text = text;
		
		inflater 			= 	(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	/**
	 * Both values are read again in getView for each row, so notifyDataSetChanged is enough to
	 * redraw every row with the new text and style.
	 */
	public void updatePreview( String newText, int newMode )
	{
		text = newText;
		mode = newMode;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		
		return items.length;
		
	}

	@Override
	public Object getItem(int i) {
		
		return items[i];
		
	}

	@Override
	public long getItemId(int i) {
		
		return i;
		
	}

	public static class LetterHolder {
		public TextView label;
	}
	
	public static class SampleHolder {
		public TextView label;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LetterHolder letterHolder = null;
		SampleHolder sampleHolder = null;
		// For modes 1 to 3 a fresh row is inflated on every call and replaces convertView, so
		// recycled rows are not reused.
		View newRow = null;
		if ( mode == 1 )
		{
			letterHolder = new LetterHolder();
			newRow = inflater.inflate(R.layout.text_view_raw, null);
			letterHolder.label = (TextView) newRow.findViewById(R.id.textView);
			newRow.setTag(letterHolder);
			convertView = newRow;
		}
		else if ( mode == 2 )
		{
			letterHolder = new LetterHolder();
			newRow = inflater.inflate(R.layout.text_view_raw, null);
			letterHolder.label = (TextView) newRow.findViewById(R.id.textView);
			newRow.setTag(letterHolder);
			convertView = newRow;
		}
		else if ( mode == 3 )
		{
			sampleHolder = new SampleHolder();
			newRow = inflater.inflate(R.layout.text_view_raw, null);
			sampleHolder.label = (TextView) newRow.findViewById(R.id.textView);
			newRow.setTag(sampleHolder);
			convertView = newRow;
		}
		
		
		if ( mode == 1 )
		{
			TextView levelText = letterHolder.label;
			// Lowercasing first lets uppercase input use the same a-z table; fontLetters is the
			// table for this row's position and needs at least 26 entries.
			char[] content = text.toLowerCase().toCharArray();
			String[] fontLetters = LetterMaps.letterMaps[position];
			StringBuffer subTxt = new StringBuffer();
			// map a-z onto the font's letters, keep everything else
			for ( int i = 0; i < content.length; i++ )
			{
				// content[i] - 97 is the offset from 'a': for "Cab!" lowercased, 'c' gives 2 and
				// picks fontLetters[2], while '!' falls outside 0..25 and is copied unchanged.
				if ( ( content[i] - 97 >= 0 ) && ( content[i] - 97 <= 25 ) )
				{
					subTxt.append( fontLetters[content[i] - 97] );
				}
				else
				{
					subTxt.append( content[i] );
				}
			}
			levelText.setText(subTxt.toString());
		}
		else if ( mode == 2 )
		{
			TextView levelText = letterHolder.label;
			String fontLetters = LetterMaps.abcLabels[position];
			
			// Every occurrence of "abc" in this row's template is replaced by the whole preview
			// text.
			levelText.setText( fontLetters.replace( "abc", text ));
		}
		else if ( mode == 3 )
		{
			TextView levelText = sampleHolder.label;
			
			// The row shows the preview text on one line and this row's sample beneath it.
			levelText.setText( text + "\n" + samples[position] );
			
		}
		
		return convertView;
	}

	
}
