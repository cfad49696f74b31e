/*
 * Runs an Android input method that turns hardware key events and touches on a custom keyboard
 * view into text in the focused field, and commits the first speech recognition result. Hardware
 * keys pass through MetaKeyKeyListener meta tracking and dead-key combining, then reach onKey as
 * single code points. Touch presses drive key previews, key sounds and vibration, and a delayed
 * task on release clears the preview. Each time an input view starts, the accelerometer listener
 * of ShakeDetector is registered and the input view is rebuilt. Static fields and shared
 * KeyboardState and ShakeDetector statics carry state between this service, the view and other
 * classes.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SearchActivity;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.feedback.ShakeDetector;
import app.feedback.VibratorHolder;
import java.util.Iterator;
import java.util.List;

/**
 * Of the listener interfaces it implements, only the keyboard and spell checker callbacks used
 * here have bodies; the swipe, text and most speech callbacks are empty.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
		RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {

	
	// Preview popups are shown in onPress only while this is true.
	public static boolean candidatesHidden = true;
	public static FrameLayout suggestionContainer;
	// Static so that the delayed runnable in onRelease and classes outside this one can reach the
	// view; onPress and onRelease use it without a null check.
	public static MyKeyboardView keyboardView;
	public ToggleButton languageToggle;
	public RelativeLayout customMenuLayout;
	public boolean autoCapitalize = false;
	public boolean altLayoutEnabled = false;
	// Read by the DEL branch and the dead-key step of onKeyDown, which drops its last char when
	// that char combines with the next key.
	public StringBuilder composingText2 = new StringBuilder();
	public View rootView;
	public RelativeLayout customTextOptionPad;
	public VibratorHolder vibrationHelper;
	// A negative value selects the view's haptic tap in onPress; a value of zero or more is passed
	// to the vibrator as a duration in milliseconds.
	public long lastKeyPressTime = -1L;
	public boolean autoShiftActive = false;
	public LinearLayout candidateLayout;
	public RelativeLayout gridContainer;
	public LinearLayout bottomLayout;
	public boolean capsLocked = false;
	public boolean toggleState = false;
	public AudioManager audioManager;
	public RelativeLayout fallbackLayout;
	public TextView micStatusText;
	public ProgressBar progressBar;
	public LinearLayout addWordBar;
	// Holds the packed meta state that MetaKeyKeyListener reads and returns, not a clock time; it
	// is reset to 0 when an input view starts fresh.
	public long lastKeyTime;
	public String composingText = "";
	public ListView emojiList2;
	public GridView emojiGrid = null;

	public String currentWord = "";
	// Gates both the key-to-character translation in onKeyDown and the meta tracking in onKeyUp.
	public boolean autoCorrectEnabled = true;

	public final void noOp() {
	}

	public void onText(CharSequence charSequence) {
	}

	public void onBufferReceived(byte[] bArr) {
	}

	public void onEvent(int i, Bundle bundle) {
	}

	public void onPartialResults(Bundle bundle) {
	}

	public void onReadyForSpeech(Bundle bundle) {
	}

	public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] sentenceSuggestionsInfoArr) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Only the first back event is offered to the view, so a held back key is not
				// consumed again on each repeat.
				if (event.getRepeatCount() == 0) {
					MyKeyboardView inputView = keyboardView;
					if (inputView != null && inputView.handleBack()) {
						return true;
					}
				}
				return super.onKeyDown(keyCode, event);
			case KeyEvent.KEYCODE_SPACE:
				// Alt+Space types the word "android"
				if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
					InputConnection ic = getCurrentInputConnection();
					if (ic != null) {
						ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						sendKeyPress(KeyEvent.KEYCODE_A);
						sendKeyPress(KeyEvent.KEYCODE_N);
						sendKeyPress(KeyEvent.KEYCODE_D);
						sendKeyPress(KeyEvent.KEYCODE_R);
						sendKeyPress(KeyEvent.KEYCODE_O);
						sendKeyPress(KeyEvent.KEYCODE_I);
						sendKeyPress(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_ENTER:
				// Returning false leaves Enter unhandled by this method, so it goes on to the app.
				return false;
			case KeyEvent.KEYCODE_DEL:
				// Delete goes to onKey only while there is composing text; otherwise the default
				// handling deletes in the field.
				if (composingText2.length() > 0) {
					onKey(Keyboard.KEYCODE_DELETE, null);
					return true;
				}
				return super.onKeyDown(keyCode, event);
		}
		// Space without Alt and every key not named in the switch arrive here.
		if (autoCorrectEnabled) {
			boolean handled = false;
			// The meta state is updated with this key, used to pick the character, then cleared of
			// one-shot modifiers, so a single Shift press affects only the next char.
			lastKeyTime = MetaKeyKeyListener.handleKeyDown(lastKeyTime, keyCode, event);
			int codePoint = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(lastKeyTime));
			lastKeyTime = MetaKeyKeyListener.adjustMetaAfterKeypress(lastKeyTime);
			InputConnection ic = getCurrentInputConnection();
			if (codePoint != 0 && ic != null) {
				handled = true;
				// A dead-key result carries the accent flag; masking it keeps only the accent code
				// point.
				if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
					codePoint &= KeyCharacterMap.COMBINING_ACCENT_MASK;
				}
				if (composingText2.length() > 0) {
					char previousChar = composingText2.charAt(composingText2.length() - 1);
					// When the last composing char and the new one combine into one character, the
					// last char is removed and the combined char is sent instead of both.
					int combined = KeyEvent.getDeadChar(previousChar, codePoint);
					if (combined != 0) {
						composingText2.setLength(composingText2.length() - 1);
						codePoint = combined;
					}
				}
				onKey(codePoint, null);
			}
			if (handled) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int i, KeyEvent keyEvent) {
		// Fires on release of the back key while the search screen instance exists and is marked
		// visible.
		if (awsome_SearchActivity.activeInstance != null && keyEvent.getKeyCode() == 4 && (keyEvent.getAction() != 0 || keyEvent.getRepeatCount() != 0) && keyEvent.getAction() == 1 && KeyboardState.searchVisible) {
			awsome_SearchActivity.activeInstance.onBackPressed();
		}
		// Any key release stops shake detection.
		if (ShakeDetector.active) {
			ShakeDetector.stop();
		}
		composingText = "";
		if (autoCorrectEnabled) {
			lastKeyTime = MetaKeyKeyListener.handleKeyUp(lastKeyTime, i, keyEvent);
		}
		return super.onKeyUp(i, keyEvent);
	}

	public void onPress(int keyCode) {
		if (KeyboardState.soundEnabled) {
			// Preview and sound both run only when sound is enabled. The view's own preview is
			// turned off and the popup is shown by hand, so only keys outside the list below get
			// one.
			if (KeyboardState.keyPreviewEnabled && candidatesHidden) {
				keyboardView.setPreviewEnabled(false);
				MyKeyboardView view = keyboardView;
				// Special keys get no preview popup
				if (keyCode != -1 && keyCode != -5 && keyCode != -978903 && keyCode != -4 && keyCode != 32
						&& keyCode != -2830 && keyCode != -2831 && keyCode != -6002 && keyCode != -6003
						&& keyCode != -1762 && keyCode != -1763 && keyCode != -1764 && keyCode != -1765
						&& keyCode != -97890 && keyCode != -9789001 && keyCode != -972550 && keyCode != -978901
						&& keyCode != -978902 && keyCode != -9789020 && keyCode != -99255 && keyCode != -97255
						&& keyCode != -2250 && keyCode != -2251 && keyCode != -2252 && keyCode != -2264
						&& keyCode != -2253 && keyCode != -2254 && keyCode != -2255 && keyCode != -2256
						&& keyCode != -2257 && keyCode != -2258 && keyCode != -2259 && keyCode != -2260
						&& keyCode != -2261 && keyCode != -2262 && keyCode != -2263) {
					List<Keyboard.Key> keys = view.keys;
					if (keys != null) {
						try {
							// Every key whose first code matches gets a preview; an exception
							// while iterating is printed and swallowed.
							for (Keyboard.Key key : keys) {
								if (key.codes[0] == keyCode) {
									view.showKeyPreview(key);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				keyboardView.setPreviewEnabled(false);
			}
			if (KeyboardState.soundEnabled) {
				int soundEffect;
				// Space, delete and done each get their own AudioManager effect id, and every
				// other key gets the standard one.
				switch (keyCode) {
					case 32:
						soundEffect = 6;
						break;
					case Keyboard.KEYCODE_DELETE:
						soundEffect = 7;
						break;
					case Keyboard.KEYCODE_DONE:
						soundEffect = 8;
						break;
					default:
						soundEffect = 5;
						break;
				}
				audioManager.playSoundEffect(soundEffect, KeyboardState.soundVolume);
			}
		}
		if (KeyboardState.vibrationEnabled) {
			long delay = lastKeyPressTime;
			if (delay < 0L) {
				KeyboardView keyboardView = SimpleIME.keyboardView;
				if (keyboardView != null) {
					keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
							HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				}
			} else if (vibrationHelper != null) {
				vibrationHelper.vibrator.vibrate(delay);
			}
		}
	}

	public void onRelease(int i) {
		// The Handler posts to the calling thread's looper; after 22 ms the preview is dismissed
		// and the view redrawn, whatever key was released.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				keyboardView.dismissPreview();
				keyboardView.invalidate();
			}
		}, 22);
	}

	public void swipeDown() {
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeUp() {
	}

	public void onResults(Bundle bundle) {
		// Takes the first recognised phrase, or the empty string when the list is empty, and
		// commits it with the cursor placed after it.
		Iterator<String> it = bundle.getStringArrayList("results_recognition").iterator();
		String str = "";
		if (it.hasNext()) {
			str = it.next();
		}
		micStatusText.setText("Tap Mic & Speak");
		languageToggle.setBackgroundResource(R.drawable.speakpressxml);
		getCurrentInputConnection().commitText(str, 1);
	}

	public void onRmsChanged(float f) {
		// The casting drops the fraction, so an RMS of 7.8 sets progress 7.
		progressBar.setProgress((int) f);
	}

	@SuppressLint({"NewApi"})
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// On a restart the meta state is kept, so a pending Shift survives re-binding to the same
		// field.
		if (!restarting) {
			lastKeyTime = 0;
		}
		ShakeDetector.context = this;
		// lastX caches whether any accelerometer exists; it is computed once and reused by later
		// starts.
		if (ShakeDetector.lastX == null) {
			try {
				ShakeDetector.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				boolean hasAccelerometer = ShakeDetector.sensorManager.getSensorList(1).size() > 0;
				ShakeDetector.lastX = new Boolean(hasAccelerometer);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (ShakeDetector.lastX) {
			ShakeDetector.sensorManager = (SensorManager) ShakeDetector.context.getSystemService(SENSOR_SERVICE);
			List<Sensor> sensors = ShakeDetector.sensorManager.getSensorList(1);
			if (sensors.size() > 0) {
				try {
					ShakeDetector.accelerometer = sensors.get(0);
					// active records whether registration succeeded, and onKeyUp reads it to stop
					// detection; simpleIme lets the listener reach this service.
					ShakeDetector.active = ShakeDetector.sensorManager.registerListener(ShakeDetector.shakeListener, ShakeDetector.accelerometer, 1);
					ShakeDetector.simpleIme = this;
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		Log.d("main", "start inpitview");
		Log.d("tag2", "PopupView");
		// A new input view is built on every start rather than reused.
		setInputView(onCreateInputView());
	}

	public void refreshKeyboardState() {
		int g = KeyboardState.selectedLayout;
		// These layout numbers hide the second-layout button.
		if (g == 3 || g == 13 || g == 17 || g == 21 || g == 37 || g == 32 || g == 22 || g == 23 || g == 27 || g == 45 || g == 41 || g == 42 || g == 43 || g == 44) {
			rootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
		} else if (rootView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
			rootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
		}
		altLayoutEnabled = false;
		emojiList2 = rootView.findViewById(R.id.keyboardlang);
		if (KeyboardState.languageAdapter != null) {
			emojiList2.setAdapter(KeyboardState.languageAdapter);
		}
		try {
			if (autoShiftActive) {
				capsLocked = true;
				autoCapitalize = true;
			} else {
				// With no text before the cursor, charAt throws and the catch below locks caps and
				// loads the secondary keyboard, so an empty field starts shifted.
				char prevChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
				// An uppercase letter just before the cursor, with auto caps on, clears both flags
				// and sends a shift key with a codes array of -1 entries.
				if (Character.isLetter(prevChar) && Character.isUpperCase(prevChar) && KeyboardState.autoCapsEnabled) {
					autoCapitalize = false;
					capsLocked = false;
					onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
				}
			}
		} catch (Exception e) {
			if (!autoShiftActive) {
				capsLocked = true;
				autoCapitalize = false;
				loadSecondaryKeyboard();
			}
		}
		if (customMenuLayout.getVisibility() == View.VISIBLE) {
			customMenuLayout.setVisibility(View.GONE);
		}

		// Toggles panels: a visible bottom panel is hidden and the keys return; otherwise the
		// bottom panel fades in and the keys, suggestions, candidates and emoji grid are hidden.
		if (bottomLayout.getVisibility() != View.GONE) {
			bottomLayout.setVisibility(View.GONE);
			keyboardView.setVisibility(View.VISIBLE);
		} else {
			int openPanel = KeyboardState.selectedPanel;
			try {
				bottomLayout.setVisibility(View.VISIBLE);
				suggestionContainer.setVisibility(View.GONE);
				bottomLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
				keyboardView.setVisibility(View.GONE);
				gridContainer.removeView(emojiGrid);
				candidateLayout.setVisibility(View.GONE);
				capsLocked = false;
			} catch (Resources.NotFoundException e1) {
				e1.printStackTrace();
			}
		}
	}

	@SuppressLint({"WrongConstant"})
	public void updateCurrentWord(int i, InputConnection inputConnection) {
		currentWord = "";
		CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
		if (textBeforeCursor != null) {
			String obj = textBeforeCursor.toString();
			// Newline, full stop and comma end a word, so the add-word bar gives way to the
			// fallback layout.
			if (i == 10 || i == 46 || i == 44) {
				KeyboardState.wordChanged = true;
				if (KeyboardState.suggestionsEnabled) {
					addWordBar.setVisibility(View.GONE);
					fallbackLayout.setVisibility(View.VISIBLE);
				}
			} else if (i != 32) {
				KeyboardState.wordChanged = true;
				if (obj.contains(" ")) {
					// The last space-separated token is the word: "hello wor" gives "wor".
					currentWord = obj.substring(obj.lastIndexOf(" ") + 1, obj.length());
				} else {
					currentWord = obj;
				}
				currentWord = currentWord.trim();
				if (KeyboardState.suggestionsEnabled) {
					addWordBar.setVisibility(View.VISIBLE);
					fallbackLayout.setVisibility(View.GONE);
				}
				if (currentWord.length() < 1) {
					return;
				}
				// An empty word returns before this check, and a word longer than 20 chars hides
				// the bar and starts no suggestion lookup.
				if (currentWord.length() > 20) {
					addWordBar.setVisibility(View.GONE);
					fallbackLayout.setVisibility(View.VISIBLE);
					return;
				}
				new SuggestionTask().execute();
			} else if (KeyboardState.suggestionsEnabled) {
				// After a space the word is taken from the trimmed, lowercased text, so "Hi There
				// " gives "there". When suggestions are off it stays empty.
				String lowerCase = obj.trim().toLowerCase();
				if (lowerCase.contains(" ")) {
					currentWord = lowerCase.substring(lowerCase.lastIndexOf(" ") + 1, lowerCase.length());
				} else {
					currentWord = lowerCase;
				}
				if (KeyboardState.shouldClearWord()) {
					currentWord.toCharArray();
					currentWord = "";
				}
				currentWord = currentWord.trim();
			}
		}
	}
}
