/*
 * Builds the on-screen keyboard each time the input method asks for its view. onCreateInputView
 * sizes the keyboard from the display and orientation, resets the typing state, and reads the
 * saved theme number. Then, in order, it loads the word list in the background if none is loaded,
 * opens and probes a spell checker session, and picks the per-theme icons. After that it inflates
 * the theme's layout, lays a user-chosen background image over it, and puts the icons on the
 * special keys. Much of this state sits in static fields here and in KeyboardState, so other
 * classes can read the current view, keyboard and flags.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.keyboard.listeners.ScaledKeyboard;
import app.language.io.LoadLanguagesTask;
import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Input method service that also handles key presses, speech recognition callbacks and spell
 * checker results. Only the view-building entry point is defined here.
 */
@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {
	
	// Static, so it is shared with code outside this instance. It is replaced on every
	// onCreateInputView call with the view from the newly inflated layout.
	public static MyKeyboardView keyboardView;
	// Static flags set back to their start values each time the input view is rebuilt.
	public static boolean inputViewActive=true;
	public static boolean isCapsLocked2;
	// Static copy of the word being typed, cleared to an empty string on every rebuild.
	public static String currentWord2 = "";
	// Per-theme icons, loaded from the icon arrays by theme number before the layout is inflated.
	// The key loop at the end of onCreateInputView reads them.
	public Drawable backgroundDrawable;
	public Drawable altKeyIcon;
	public Drawable spaceIcon;
	public Drawable deleteIcon;
	// Used only when the spell checker probe fails, to store that auto spell is off. It is not
	// assigned in onCreateInputView.
	public SharedPreferences.Editor prefsEditor;
	// Height of 40 dp converted to pixels for the current screen density.
	public int gridHeightOffset;
	public Drawable enterIcon;
	public RelativeLayout gridContainer;
	public RelativeLayout containerLayout;
	public View rootView;
	public LinearLayout candidateListView1;
	public ScaledKeyboard currentKeyboard;
	public LinearLayout bottomLayout;
	// A new empty map is made on every rebuild, so entries from an earlier view never carry over.
	public Map<Keyboard.Key, View> keyViewMap;
	// Opened only when spell checking is enabled; it stays null if that call throws.
	public SpellCheckerSession spellChecker;
	public SharedPreferences prefs;
	public boolean isSpellChecking = false;
	public ArrayList<String> extraWords = new ArrayList<>();
	public boolean capsLocked = false;
	public boolean altLayoutEnabled = false;
	public boolean isNumericMode = false;
	public boolean candidateMode = false;
	public boolean isPredicting2 = false;
	// Pixel height picked in onCreateInputView: a saved height when one exists, otherwise a share
	// of the screen height.
	public int keyboardHeight = 0;
	// Theme number read from the "theme_no" preference, 0 when unset; it picks both the icons and
	// the layout.
	public int themeIndex = 0;
	public boolean isVoiceActive = false;
	public String composingText = "";
	public boolean isPredicting = false;
	public boolean autoCorrectEnabled = true;
	public boolean hasCurrentWord = false;
	

	// Called by the system whenever it needs a keyboard view, including after a configuration
	// change. Each call builds a whole new view tree, icon set and key map, and resets the typing
	// flags.
	@Override
	public View onCreateInputView()
	{
		
		// Display metrics give the full screen height in pixels, which the default keyboard height
		// is taken from.
		WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// -1 means no portrait height has been saved, so a third of the screen is used. For
			// example, 1920 px tall gives 640 px.
			if (KeyboardState.portraitKeyboardHeight == -1) {
				keyboardHeight = metrics.heightPixels / 3;
			} else
				keyboardHeight=KeyboardState.portraitKeyboardHeight;
	}
		else
		{
			// With no saved landscape height, half the screen is used and also stored in
			// KeyboardState.savedLandscapeHeight. For example, 1080 px gives 540 px for both.
			if (KeyboardState.landscapeKeyboardHeight== -1) {
				KeyboardState.savedLandscapeHeight= metrics.heightPixels /2;
				keyboardHeight= metrics.heightPixels /2;
			} else
				keyboardHeight=KeyboardState.landscapeKeyboardHeight;
			
		}
		
		List<String> list = new ArrayList<String>();
		// The typing state below is reset on every rebuild, so nothing from an earlier input view
		// survives.
		inputViewActive = true;
		isCapsLocked2 = false;
		int height = KeyboardState.dpToPx( getApplicationContext(), 40);
		gridHeightOffset = height;
        
		autoCorrectEnabled = true;
		
		 isNumericMode = false;
		 isPredicting2 = false;
		 candidateMode = false;
		 hasCurrentWord = false;
		 isPredicting = false;
		 composingText = "";
		 // Marks the keyboard as ready in the shared state before the rest of the view is built.
		 KeyboardState.keyboardReady = true;
		 isVoiceActive = false;
       
		 currentWord2= "";
		
		
		// Preferences are fetched once and kept, so later rebuilds reuse the same object.
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}
		
		
		
		
		// Runs before the key loop at the end of this method, which walks the keys of
		// currentKeyboard.
		rebuildKeyboardLayout();
		
		
		// The theme number is read before loadKeyboardState and is kept as read, in both
		// themeIndex and KeyboardState.selectedTheme.
		int i = prefs.getInt("theme_no", 0);
		KeyboardState.loadKeyboardState(getApplicationContext());
		 themeIndex = i;
		KeyboardState.selectedTheme =i;
		 
		// load the dictionary only when no words are loaded yet
		if(KeyboardState.dictionaryWords.size()<1)
	{
	// The saved dictionary name is cut at the first "(" or, failing that, at the first "." to get
	// the file's base name. For example, "English(US)" and "English.dic" both give "English", so
	// the file sought is dataDirectory/dictionaries/English.txt.
	try{
		String dictionaryName = KeyboardState.dictionaryName;
		String dicName=dictionaryName;
		if(dictionaryName.contains("(")){
		dicName=dictionaryName.substring(0, dictionaryName.indexOf("(",0));}
		else if(dictionaryName.indexOf(".",0)>=0){
			dicName=dictionaryName.substring(0, dictionaryName.indexOf(".",0));
		}
		File dictionaryFile = new File(KeyboardState.dataDirectory+"/dictionaries/"+dicName+".txt");
		// Logs whether the file exists and its full path. Nothing else is done when the file is
		// absent.
		Log.d("main", "file exist? "+dictionaryFile.exists()+"  FilePAth: "+dictionaryFile.getAbsolutePath());
		// The word list is loaded by an async task, so building the view does not wait for it. The
		// size check above skips loading when words are already present.
		if (dictionaryFile.exists())
			new LoadLanguagesTask(getApplicationContext()).execute(dictionaryFile);
	}
	catch(Exception e){
		// Any failure in building the name or starting the task is only printed; the view is still
		// built, just without a dictionary.
		e.printStackTrace();
	}
	
	}
		
		if(KeyboardState.spellCheckEnabled){
			try {
				// The session is opened for English, with this service as the listener that
				// receives the results.
				TextServicesManager tsm = (TextServicesManager) getSystemService(TEXT_SERVICES_MANAGER_SERVICE);
				spellChecker = tsm.newSpellCheckerSession(null,Locale.ENGLISH,this, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		// probe the spell checker; if it fails, auto spell is switched off
		String checkWord = "hellp";
		// The probe only runs for spell check levels 0 to 2. Suggestions come back later through
		// the session listener, and the probe clears extraWords. If the session is null because
		// opening it failed, the call throws and the catch below runs.
		try {
			if (KeyboardState.spellCheckEnabled
					&& (KeyboardState.spellCheckLevel == 0 || KeyboardState.spellCheckLevel == 1 || KeyboardState.spellCheckLevel == 2)) {
				spellChecker.getSuggestions(new TextInfo(checkWord), 5);
				extraWords.clear();
			}
		} catch (Exception ex) {
			// On failure, spell checking is turned off for this run and the "isAutoSpellEnable"
			// preference is saved as false. A long toast asks the user to enable the system spell
			// checker.
			KeyboardState.spellCheckEnabled = false;
			prefsEditor.putBoolean("isAutoSpellEnable", false);
			int lastError = KeyboardState.lastSpellError;
			prefsEditor.commit();
			Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
		}
		
		// Each icon comes from its own array, indexed by the theme number, and the same index also
		// picks the layout below.
		backgroundDrawable = getResources().getDrawable(customKeyIconsA[i]);
		altKeyIcon = getResources().getDrawable(customKeyIconsB[i]);
		spaceIcon = getResources().getDrawable(customKeyIconsC[i]);
		enterIcon = getResources().getDrawable(keyBackgroundIds[i]);
		deleteIcon = getResources().getDrawable(keyIconIds[i]);

		// A new key-to-view map for the keys of this view.
		keyViewMap = new HashMap<Keyboard.Key, View>();

		isSpellChecking = false;
		// Registers this service with KeyboardState before the layout is inflated.
		KeyboardState.registerKeyboard(this);

		//**************LAYOUT INFLATE***********		
	    
			altLayoutEnabled = false;
			// Each theme number 0 to 20 inflates its own layout, mykeyboard0 to mykeyboard20.
			// Every layout must have the same view ids, because each case looks up the same ids
			// before setupViews gets the root. The four layout fields must be set before
			// setupViews runs. Any other number falls back to layout 0.
			switch (i) {
			case 0:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard0, null);
				
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				// keyboardView is set before setupViews, so setupViews sees the view from this
				// layout and not one from an earlier build.
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				
				setupViews(rootView);


				// The tab setup takes the same number as the layout, so each theme shows its own
				// emoji tab styling.
				setupEmojiTabs(0);
				
				break;
			case 1:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard1, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				setupViews(rootView);

				setupEmojiTabs(1);
				
				break;
			case 2:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard2, null);


				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				setupViews(rootView);


				setupEmojiTabs(2);
				
				break;
			case 3:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard3, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				
				setupViews(rootView);


				setupEmojiTabs(3);
				
				break;
			case 4:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard4, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(4);
				
				break;
			
			case 5:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard5, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				
				setupViews(rootView);

				setupEmojiTabs(5);
				
				break;
			case 6:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard6, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(6);
				
				break;
			case 7:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard7, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(7);
				
				break;
			case 8:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard8, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);

				setupEmojiTabs(8);
				
				break;
			case 9:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard9, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(9);
				
				break;
			case 10:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard10, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(10);
				
				break;
			case 11:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard11, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(11);
				
				break;
			case 12:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard12, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(12);
				
				break;
			case 13:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard13, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(13);
				
				break;
			case 14:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard14, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(14);
				
				break;
			case 15:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard15, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(15);
				
				break;
			case 16:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard16, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(16);
				
				break;
			case 17:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard17, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(17);
				
				break;
			case 18:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard18, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(18);
				
				break;
			case 19:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard19, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(19);
				
				break;
			case 20:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard20, null);
				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				setupViews(rootView);
				setupEmojiTabs(20);
				
				break;
			
			// An unknown theme number falls back to layout 0 and tab setup 0. The icons above are
			// still read with the original number.
			default:
				capsLocked = false;
				rootView = (View) getLayoutInflater().inflate(R.layout.mykeyboard0, null);

				candidateListView1 = (LinearLayout) rootView.findViewById(R.id.rl_headertext);
				containerLayout = (RelativeLayout) rootView.findViewById(R.id.contents);
				gridContainer = (RelativeLayout) rootView.findViewById(R.id.contents1);
				bottomLayout=(LinearLayout)rootView.findViewById(R.id.keyboardly);
				keyboardView = (MyKeyboardView) rootView.findViewById(R.id.keyboard);
				setupViews(rootView);
				setupEmojiTabs(0);


				break;
			}
			
			
			
			
		// custom background image chosen by the user, per orientation
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
		
			// decodeFile returns null when the image file is missing or cannot be decoded. In that
			// case the layout keeps its own background.
			Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath()+"/keyboard_image.png");
			if ( bitmap != null){
				containerLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			
			}
		else
		{

			// Landscape uses its own image file, so each orientation can have its own picture.
			Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath()+"/keyboard_image_land.png");
			if ( bitmap != null){
				containerLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			
		}
		

		// Only keys whose first code matches a case below get a new icon; all other keys keep the
		// icon from the keyboard definition. Two codes share backgroundDrawable, and two share
		// deleteIcon. Code 32 is the space character.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			try {
				switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
				case -978903:
					key.icon = backgroundDrawable;
					break;
				case -2264:
					key.icon=deleteIcon;
					break;
				case -1:
					key.icon = backgroundDrawable;
					break;
				case 32:
					key.icon = spaceIcon;
					break;
				case -4:
					key.icon = enterIcon;
					break;
					
				case -5:
					key.icon = deleteIcon;
					
					break;
					
				default:
					break;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// A BitmapDrawable with no bitmap draws nothing, so the keyboard view's own background is
		// cleared.
		keyboardView.setBackgroundDrawable(new BitmapDrawable());
		// The keyboard is attached only after its key icons have been replaced, and invalidate
		// makes the view redraw with them.
		keyboardView.setKeyboard(currentKeyboard);
		// Key presses from the new view are sent to this service.
		keyboardView.setOnKeyboardActionListener(this);
		keyboardView.invalidate();
		
		// Stored in shared state so other code can reach the view that is now showing, then
		// returned to the system for display.
		KeyboardState.currentInputView =rootView;
		return rootView;
		}
	
	}
