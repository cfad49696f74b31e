/*
 * Lists the available languages, each with a flag and a checkbox, and keeps the shared selection
 * in KeyboardState in step with what the user ticks. Each selected language is stored as its name
 * plus "." plus its row position, e.g. "English.3". A tap adds or removes that entry and refuses
 * to drop the last one. It then runs KeyboardState.applySettings, makes the newest entry the
 * current language and writes the selection to the default SharedPreferences. The name text's
 * click handler and the checkbox's click handler carry the same steps, and touches on the checkbox
 * are forwarded to the name text.
 */
package app.keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class LanguageAdapter2 extends BaseAdapter {

	
	public  Context context;
	public ArrayList<String> languages;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public LayoutInflater inflater;
	/**
	 * Flag drawables matched to rows by position, so the languages list can hold at most 46
	 * entries before getView indexes past the end.
	 */
	public Integer[] flagImages={R.drawable.language_img_1, R.drawable.language_img_2, R.drawable.language_img_3, R.drawable.language_img_4, R.drawable.language_img_5, R.drawable.language_img_6, R.drawable.language_img_7, R.drawable.language_img_8, R.drawable.language_img_9, R.drawable.language_img_10,
			R.drawable.language_img_11, R.drawable.language_img_12, R.drawable.language_img_13, R.drawable.language_img_14, R.drawable.language_img_15, R.drawable.language_img_16, R.drawable.language_img_17, R.drawable.language_img_18, R.drawable.language_img_19, R.drawable.language_img_20,
			R.drawable.language_img_21, R.drawable.language_img_22, R.drawable.language_img_23, R.drawable.language_img_24, R.drawable.language_img_25, R.drawable.language_img_26, R.drawable.language_img_27, R.drawable.language_img_28, R.drawable.language_img_29, R.drawable.language_img_30,
			R.drawable.language_img_31, R.drawable.language_img_32, R.drawable.language_img_33, R.drawable.language_img_34, R.drawable.language_img_35, R.drawable.language_img_36, R.drawable.language_img_37, R.drawable.language_img_38, R.drawable.language_img_39, R.drawable.language_img_40,
			R.drawable.language_img_41, R.drawable.language_img_42, R.drawable.language_img_43, R.drawable.language_img_44, R.drawable.language_img_45, R.drawable.language_img_46};
	
	@SuppressLint("WrongConstant")
	public LanguageAdapter2(Context context, ArrayList<String> languages) {

		this.context 	= 	context;
		this.languages	=	languages;
		
		prefs 				= 	PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor 		= 	prefs.edit();
		
		inflater 			= 	(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	/**
	 * Cached child views of one row, stored as the row's tag; position is rewritten on each bind
	 * so it follows the language the row is showing.
	 */
	public static class ViewHolder {
		public TextView nameText;
		public CheckBox checkBox;
		public int position;
		public ImageView flagImage;
		
	}


	@Override
	public int getCount() {
		
		
		return languages.size();
		
	}

	@Override
	public Object getItem(int i) {
		
		return languages.get(i);
		
	}

	@Override
	public long getItemId(int i) {
		
		return i;
		
	}

	/**
	 * Binds one language row: flag, name and selection checkbox.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A row is inflated only when no recycled view is given; otherwise the cached holder is
		// reused, so every field below must be set again on each bind.
		if(convertView==null)
		{
			convertView= inflater.inflate(R.layout.lang_inflater, null);
			holder= new ViewHolder();
			holder.flagImage=(ImageView) convertView.findViewById(R.id.imgflag);
			
			holder.nameText=(TextView)convertView.findViewById(R.id.tvNameForLangItem);
			holder.checkBox=(CheckBox)convertView.findViewById(R.id.cbSelLangForLanInflater);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.position=position;
		holder.flagImage.setImageResource(flagImages[position]);
		holder.nameText.setText(languages.get(holder.position));
		// The checked state comes from membership of the same "name.position" key that the click
		// handlers add and remove.
		if (KeyboardState.selectedLanguages.contains(languages.get(position)+"."+holder.position))
		{
			holder.checkBox.setChecked(true);
		}
		else
		{
			holder.checkBox.setChecked(false);
		}
		
		// The touch is passed to the name text and consumed, so taps on the checkbox drive the
		// name text's click handler.
		holder.checkBox.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				holder.nameText.onTouchEvent(event);
				return true;
			}
		});
		// Toggles the checkbox by hand, then runs the same selection steps as the checkbox
		// listener below.
		holder.nameText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				if (holder.checkBox.isChecked()) {
					holder.checkBox.setChecked(false);
				} else {
					holder.checkBox.setChecked(true);
				}
				
					
					KeyboardState.pageIndex 	= 	 0; 
					if (holder.checkBox.isChecked()) {
						
						KeyboardState.selectedLanguages.add(languages.get(position)+"."+position);
						
					} else if (!holder.checkBox.isChecked())
					{
						// At least one language stays selected: unchecking the only entry
						// re-checks the box and leaves the list as it is.
						if(KeyboardState.selectedLanguages.size() > 1) {
							
							KeyboardState.selectedLanguages.remove(languages.get(position)+"."+position);
							
						} else {
							
							holder.checkBox.setChecked(true);
							
						}
					}
					
					KeyboardState.applySettings(context);
					
					
					
					if (KeyboardState.selectedLanguages.size() == 1) {
						KeyboardState.pageIndex  =  0;
					}
					
					// The newest entry becomes current; for ["English.0", "Hindi (India).5"] the
					// suffix after the last "." is "5", so languageIndex becomes 5,
					// selectedLanguage becomes 1 and the name becomes "Hindi ".
					String lang = KeyboardState.selectedLanguages.get(KeyboardState.selectedLanguages.size() - 1);
					String languageNumber	=	lang.substring(lang.lastIndexOf(".")+1, KeyboardState.selectedLanguages.get(KeyboardState.selectedLanguages.size() - 1).length());
					
					KeyboardState.languageIndex 	= 	Integer.parseInt(languageNumber);
					KeyboardState.selectedLanguage 	= 	KeyboardState.selectedLanguages.size() - 1;
					
					setLanguageName(KeyboardState.selectedLanguages.get(KeyboardState.selectedLanguages.size() - 1));
					KeyboardState.pageIndex 	= 0;
					
					// The layout index is reset to 0 and the selection is saved as a JSON array
					// string; commit writes synchronously before the handler returns.
					prefsEditor.putInt("layout"				, 0);
					prefsEditor.putString("SelectedLanguages", new JSONArray(KeyboardState.selectedLanguages).toString());
					prefsEditor.putInt("CurrLang"			, Integer.parseInt(languageNumber));
					prefsEditor.putInt("SelectLang"			, KeyboardState.selectedLanguage);
					prefsEditor.commit();
					
				
			}
		});
		// Same steps as the name text handler, but relies on the checkbox having already toggled
		// itself when clicked.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				
				KeyboardState.pageIndex 	= 	 0; 
				if (holder.checkBox.isChecked()) {
					
					KeyboardState.selectedLanguages.add(languages.get(position)+"."+position);
					
				} else if (!holder.checkBox.isChecked())
				{
					if(KeyboardState.selectedLanguages.size() > 1) {
						
						KeyboardState.selectedLanguages.remove(languages.get(position)+"."+position);
						
					} else {
						
						holder.checkBox.setChecked(true);
						
					}
				}
				
				KeyboardState.applySettings(context);
				
				
				
				if (KeyboardState.selectedLanguages.size() == 1) {
					KeyboardState.pageIndex  =  0;
				}
				
				String lang = KeyboardState.selectedLanguages.get(KeyboardState.selectedLanguages.size() - 1);
				String languageNumber	=	lang.substring(lang.lastIndexOf(".")+1, KeyboardState.selectedLanguages.get(KeyboardState.selectedLanguages.size() - 1).length());
				
				KeyboardState.languageIndex 	= 	Integer.parseInt(languageNumber);
				KeyboardState.selectedLanguage 	= 	KeyboardState.selectedLanguages.size() - 1;
				
				setLanguageName(KeyboardState.selectedLanguages.get(KeyboardState.selectedLanguages.size() - 1));
				KeyboardState.pageIndex 	= 0;
				
				prefsEditor.putInt("layout"				, 0);
				prefsEditor.putString("SelectedLanguages", new JSONArray(KeyboardState.selectedLanguages).toString());
				prefsEditor.putInt("CurrLang"			, Integer.parseInt(languageNumber));
				prefsEditor.putInt("SelectLang"			, KeyboardState.selectedLanguage);
				prefsEditor.commit();
				
				
				
			}
		});
			
		return convertView;
	}
	
	
	/**
	 * Sets the language name: the text before the first "(" if there is one, else before the first ".".
	 * E.g. "Hindi (India).5" gives "Hindi " with its trailing space, and "English.3" gives "English". A
	 * string with neither character makes indexOf return -1 and substring throw.
	 */
	public void setLanguageName(String selectedLanguage) {
		
		KeyboardState.selectedLanguageName	=	selectedLanguage.contains("(") ? selectedLanguage.substring(0, selectedLanguage.indexOf("(", 0)) : selectedLanguage.substring(0, selectedLanguage.indexOf(".", 0));
	}
		
}
