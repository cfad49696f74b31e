/*
 * Handles every key press of an input method service. onKey takes the pressed code and does one of
 * four things: it swaps the layout shown in the shared keyboardView, edits text or moves the
 * cursor through the current InputConnection, toggles the emoji grid, or commits a character. Case
 * state lives in capsLocked, autoCapitalize, autoShiftActive and capsLockOn. Several branches call
 * onKey(-1, ...) again, either directly or after a Handler delay, to flip shift. Each press first
 * resets the candidate and emoji views, and a pending flag in KeyboardState can make one press
 * only redraw the keys. While the suggestion container is visible, typed characters are appended
 * to currentWord2 and passed to the suggestion adapter's filter.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SearchActivity;

import app.feedback.KeyboardActionHandler;
import app.feedback.KeyboardState;
import app.keyboard.listeners.ScaledKeyboard;
import app.keyboard.adapter.SuggestAdapter;
import app.keyboard.adapter.EmojiAdapter;
import app.util.ViewUtils;
import java.util.ArrayList;
import java.util.Map;

@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {
	// Static, so this view, suggestionContainer, the two caps flags, candidatesHidden and
	// currentWord2 are shared by every instance of the service. onKey makes this view visible
	// again at the start of each press.
	public static MyKeyboardView keyboardView;
	public static FrameLayout suggestionContainer;
	public static boolean isCapsLocked;
	public static boolean candidatesHidden = true;
	public static boolean isCapsLocked2;
	// The word typed so far, used by the suggestion filter. The character branch appends each
	// committed char while suggestionContainer is visible and resets the word otherwise. It is
	// also reset when isCapsLocked2 is set.
	public static String currentWord2 = "";
	public SuggestAdapter suggestionAdapter;
	public RelativeLayout loadingLayout;
	public RelativeLayout gridContainer;
	public LinearLayout candidateLayout;
	public LinearLayout addWordBar;
	public ScaledKeyboard currentKeyboard;
	public LinearLayout bottomLayout;
	public ListView suggestionList2;
	// The cursor-movement and selection keys clear this map. onKey never adds entries to it.
	public Map<Keyboard.Key, View> popupCache;
	public RelativeLayout mainLayout;
	public RelativeLayout customTextOptionPad;
	public RelativeLayout customMenuLayout;
	// onKey uses this as a selection toggle. -2254 flips it, and while it is true -2259 and -2257
	// select text instead of only moving the cursor. Most other editing keys set it back to false.
	public boolean isSpellChecking = false;
	public EmojiAdapter emojiAdapter = null;
	// When true, letters from the character branch are committed in upper case.
	public boolean capsLocked = false;
	// When false, the next upper-case letter sets it true and schedules onKey(-1, ...) to toggle
	// shift off again. The result is a one-letter shift.
	public boolean autoCapitalize = false;
	// Set to true whenever a symbol or number layout is loaded. The delete branch skips
	// updateShiftState while it is true, and -2831 and -2830 clear it.
	public boolean altLayoutEnabled = false;
	public boolean isCandidateVisible = false;
	// Tracks whether the emoji grid is open. -5000 flips it.
	public boolean isNumericMode = false;
	public GridView emojiGrid = null;
	public ArrayList<String> suggestionWords = null;
	public boolean isPredicting2 = false;
	// Passed as the third argument to every ScaledKeyboard built here.
	public int currentLayoutIndex = 0;
	// True while caps is locked rather than one-shot. It blocks the automatic one-shot shift after
	// Enter, after deleting a letter and on return to the letter layout.
	public boolean autoShiftActive = false;
	public boolean candidateMode = false;
	// Holds all text before the cursor, captured by the first delete after a character is typed.
	public String composingText = "";
	// The first delete sets this so that later deletes keep the earlier composingText. Any typed
	// character clears it.
	public boolean isPredicting = false;
	// Shift state used only when suggestions are disabled. There, -1 alternates between the alt
	// keyboard and the primary keyboard with caps locked.
	public boolean capsLockOn = false;
	public boolean autoCorrectEnabled = true;
	public String pendingWord = "";
	public boolean isVoiceActive = false;

	// Dispatches through three nested switches: the outer one handles a few layout codes, the
	// middle one the text-editing keys, and the innermost one everything else, ending with
	// character input. keyCodes is never read, so recursive calls fill it with -1 values.
	@Override
	@SuppressLint({ "NewApi", "ResourceType" })
	public void onKey(int primaryCode, int[] keyCodes) {
		new StringBuilder().append("N : ").append(primaryCode);
		// Captured once at the start. Some branches use this reference and others call
		// getCurrentInputConnection() again.
		InputConnection ic = this.getCurrentInputConnection();
		this.candidateMode = false;
		this.isPredicting2 = false;
		// Every press removes the emoji grid and hides candidateLayout, so any key closes the
		// grid. The -5000 branch reopens it when it was closed.
		this.gridContainer.removeView(this.emojiGrid);
		keyboardView.setVisibility(View.VISIBLE);
		if (this.candidateLayout.getVisibility() == View.VISIBLE) {
			this.candidateLayout.setVisibility(View.GONE);
		}

		// A failed delete sets invalidatePending. The next press then only redraws all keys and
		// clears the flag, and that key's own action is dropped.
		if (KeyboardState.invalidatePending) {
			keyboardView.invalidateAllKeys();
			KeyboardState.invalidatePending = false;
			return;
		}

		switch(primaryCode) {
			// Loads the primary keyboard with caps locked. capsLocked, autoCapitalize and
			// autoShiftActive are all set true, so letters stay upper case until -1 is pressed.
			case -978903:{
				KeyboardState.layoutChanged = true;
				loadPrimaryKeyboard();
				capsLocked = true;
				autoCapitalize = true;
				autoShiftActive = true;
				break;
			}
			// Every symbol-layout case follows the same sequence. It marks the layout as changed,
			// flags the alt layout, builds a ScaledKeyboard from the XML and hands it to the view.
			// It then calls assignKeyIcons and finally redraws all keys.
			case -978902:{
				KeyboardState.layoutChanged = true;
				altLayoutEnabled = true;
				currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1,currentLayoutIndex, 1);
				keyboardView.setKeyboard(currentKeyboard);
				this.assignKeyIcons();
				keyboardView.invalidateAllKeys();
				break;
			}
			case -978901:{
				KeyboardState.layoutChanged = true;
				altLayoutEnabled = true;
				currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex, 1);
				keyboardView.setKeyboard(currentKeyboard);
				this.assignKeyIcons();
				keyboardView.invalidateAllKeys();
				break;
			}

			default:{
				// Text editing keys
				switch(primaryCode) {
					// Sends backspace as a key event, ACTION_DOWN only. Before that, it restores
					// mainLayout if the add-word bar replaced it and clears the shift and sym meta
					// states.
					case -2264:{
						if (this.mainLayout.getVisibility() == View.GONE) {
							this.addWordBar.setVisibility(View.GONE);
							this.mainLayout.setVisibility(View.VISIBLE);
						}
						this.isSpellChecking = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						break;
					}
					case -2263:{
						this.isSpellChecking = false;
						this.getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						InputConnection inputConnection = this.getCurrentInputConnection();
						inputConnection.setSelection(inputConnection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
						popupCache.clear();
						break;
					}
					// Paste, cut and copy run through the editor's context-menu actions. Meta
					// states are cleared first so that a shift sent by -2254 does not carry into
					// them.
					case -2262:{
						this.isSpellChecking = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
						break;
					}
					case -2261:{
						this.isSpellChecking = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
						break;
					}
					case -2260:{
						this.isSpellChecking = false;
						getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
						break;
					}
					// With the selection toggle on, this selects from the selection start to the
					// end of the text. Otherwise the cursor moves only when exactly one character
					// follows it, landing after that character. For example, "ab|c" gives start 1
					// plus 2 before the cursor, so the cursor goes to 3. With two or more
					// characters after the cursor, nothing moves.
					case -2259:{
						popupCache.clear();
						if (this.isSpellChecking) {
							this.isSpellChecking = true;
							InputConnection inputConnection = this.getCurrentInputConnection();
							ExtractedText extractedText = inputConnection.getExtractedText(new ExtractedTextRequest(), InputConnection.GET_EXTRACTED_TEXT_MONITOR);
							inputConnection.setSelection(extractedText.selectionStart, extractedText.text.length());
							break;
						}
						if (getCurrentInputConnection() != null) {
							CharSequence sel = getCurrentInputConnection().getTextAfterCursor(1024, 0);
							int start = 1;
							if (!TextUtils.isEmpty(sel) && start >= sel.length()) {
								if (start > sel.length()) {
									start = sel.length();
								}
								try {
									CharSequence preEditable = getCurrentInputConnection()
											.getTextBeforeCursor(Integer.MAX_VALUE, 0);
									if (!TextUtils.isEmpty(preEditable)) {
										start += preEditable.length();
									}
									getCurrentInputConnection().setSelection(start, start);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						break;
					}
					// Moves the cursor down one line with a DPAD key event. Any exception, such as
					// from a missing connection, is dropped.
					case -2258:
						try {
							this.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
							popupCache.clear();
						} catch (Exception ignored) {
						}
						break;
					// With the selection toggle on, this selects from the cursor back to the
					// start, anchored at the cursor's offset with the end at 0. Otherwise it puts
					// the cursor at 0.
					case -2257:{
						if (this.isSpellChecking) {
							this.isSpellChecking = true;
							String value2 = this.getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
							if (value2.length() > 0) {
								this.getCurrentInputConnection().setSelection(value2.length(), 0);
							}
						} else {
							this.getCurrentInputConnection().setSelection(0, 0);
						}
						popupCache.clear();
						break;
					}
					// Closes the custom menu and the text-option pad and empties both, then hides
					// bottomLayout. It then rebuilds the layout, puts currentKeyboard back on the
					// view and fades the keyboard in.
					case -2256:{
						this.isSpellChecking = false;
						this.getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						this.customMenuLayout.setVisibility(View.GONE);
						this.customMenuLayout.removeAllViews();
						this.customTextOptionPad.setVisibility(View.GONE);
						this.customTextOptionPad.removeAllViews();
						this.bottomLayout.setVisibility(View.GONE);
						keyboardView.setVisibility(View.VISIBLE);
						this.rebuildKeyboardLayout();
						keyboardView.setKeyboard(this.currentKeyboard);
						ViewUtils.fadeIn(this, R.anim.fadein, keyboardView);
						this.isCandidateVisible = false;
						break;
					}
					// Moves right only when the text before the cursor is shorter than the whole
					// field, meaning the cursor is not at the end. For "ab|c", 2 is less than 3,
					// so the cursor moves. Exceptions, such as from null extracted text, are
					// dropped.
					case -2255: {
						try {
							CharSequence before_chars = ic.getTextBeforeCursor(Integer.MAX_VALUE, InputConnection.GET_TEXT_WITH_STYLES);
							ExtractedText value2 = ic.getExtractedText(new ExtractedTextRequest(), 0);

							if(before_chars.toString().length() != value2.text.toString().length()) {
								ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
								popupCache.clear();
							}
						} catch (Exception ignored) {
						}
						break;
					}
					// The first press turns on the selection toggle and sends a left-shift key
					// down. The second press turns it off, clears popupCache and clears the meta
					// states. Each change is shown in a toast.
					case -2254:{
						boolean f = this.isSpellChecking;

						if(!f) {
							this.isSpellChecking = true;
							getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
							Toast.makeText(getApplicationContext(), "Shift on", 100).show();
							break;
						}

						if(f) {
							this.isSpellChecking = false;
							popupCache.clear();
							getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
							Toast.makeText(getApplicationContext(), "Shift off", 100).show();
						}
						break;
					}
					// Moves left only if some text comes before the cursor.
					case -2253: {
						try {
							CharSequence before_chars = ic.getTextBeforeCursor(Integer.MAX_VALUE, InputConnection.GET_TEXT_WITH_STYLES);

							if (before_chars.toString().length() > 0) {
								ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
								popupCache.clear();
							}
						} catch (Exception ignored) {
						}
						break;
					}
					// Clears the whole field by selecting all and then committing an empty string
					// over the selection.
					case -2252:{
						this.isSpellChecking = false;
						this.getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
						ic.performContextMenuAction(android.R.id.selectAll);
						ic.commitText("", 1);
						break;
					}
					// Moves up only when a newline comes before the cursor, meaning the cursor is
					// not on the first line.
					case -2251:{
						if(ic.getTextBeforeCursor(Integer.MAX_VALUE, InputConnection.GET_TEXT_WITH_STYLES).toString().contains("\n")) {
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
						}
						break;
					}
					// Selects the whole text, from 0 to its length.
					case -2250:{
						ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(),
								InputConnection.GET_EXTRACTED_TEXT_MONITOR).text.length());
						break;
					}
					default:{
						switch(primaryCode) {
							// Picks the shifted numeric layout for KeyboardState.layoutStyle 0, 2,
							// 3 or 4. For any other style, currentKeyboard is not rebuilt and the
							// previous keyboard is set on the view again. Caps is turned off in
							// every case.
							case -1763:{
								altLayoutEnabled = true;
								KeyboardState.layoutChanged = true;

								if(KeyboardState.layoutStyle == 0){
									currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_shift_querty, currentLayoutIndex, 1);
								} else if (KeyboardState.layoutStyle == 2) {
									currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_shift_querty, currentLayoutIndex, 1);
								} else if (KeyboardState.layoutStyle == 3) {
									currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_shift_querty, currentLayoutIndex, 1);
								} else if (KeyboardState.layoutStyle == 4) {
									currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_shift_querty, currentLayoutIndex, 1);
								}
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							case -1762: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							case -6002: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								// Unlike the other numeric cases, this one loads the same layout
								// whatever the layoutStyle.
								currentKeyboard = new ScaledKeyboard(this, R.xml.num_querty, currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							// Uses the same style-to-layout choice as -1763, but with the
							// unshifted numeric layouts.
							case -6003: {
								altLayoutEnabled = true;
								KeyboardState.layoutChanged = true;
								int style = KeyboardState.layoutStyle;

								if (style == 0) {
									currentKeyboard = new ScaledKeyboard(
											this,
											R.xml.numeric_querty,
											currentLayoutIndex, 1);
								} else if (style == 2) {
									currentKeyboard = new ScaledKeyboard(
											this,
											R.xml.layout3_numeric_querty,
											currentLayoutIndex, 1);
								} else if (style == 3) {
									currentKeyboard = new ScaledKeyboard(
											this,
											R.xml.right_numeric_querty,
											currentLayoutIndex, 1);
								} else {
									if (style == 4) {
										currentKeyboard = new ScaledKeyboard(
												this,
												R.xml.left_numeric_querty,
												currentLayoutIndex, 1);
									}
								}
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								capsLocked = false;
								break;
							}
							// Returns to the letter layout, clearing altLayoutEnabled. The layout
							// comes from the array for the current layoutStyle, indexed by
							// KeyboardState.layoutIndex. Only style 0 sets the keyboard on the
							// view here and works out the case of the next letter.
							case -2831: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = false;
								if (KeyboardState.layoutStyle == 0) {
									currentKeyboard = new ScaledKeyboard(this, defaultLayouts[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									keyboardView.setKeyboard(currentKeyboard);
									this.assignKeyIcons();
									keyboardView.invalidateAllKeys();
									// With caps locked, this reloads the primary keyboard. If caps
									// is not locked, suggestions are on and the char before the
									// cursor is an upper-case letter, capsLocked is cleared and
									// onKey(-1) is called. That call flips capsLocked back to true
									// and loads the secondary keyboard, so the next letter is a
									// one-shot capital.
									try {
										if (autoShiftActive) {
											loadPrimaryKeyboard();
											autoCapitalize = true;
											capsLocked = true;
										}
										char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
										if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !autoShiftActive && KeyboardState.suggestionsEnabled) {
											autoCapitalize = false;
											capsLocked = false;
											onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
										}
									} catch (Exception e) {
										if (!autoShiftActive) {
											capsLocked = true;
											autoCapitalize = false;
											loadSecondaryKeyboard();
										}
									}
								} else {
									if (KeyboardState.layoutStyle == 1) {
										currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutStyle == 2) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsAlt[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutStyle == 3) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsBackup[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutStyle == 4) {
										currentKeyboard = new ScaledKeyboard(this, altLayoutXmlIds[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
								}
								break;
							}
							// Behaves the same as -2831.
							case -2830: {
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = false;
								if (KeyboardState.layoutStyle == 0) {
									currentKeyboard = new ScaledKeyboard(this, defaultLayouts[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									keyboardView.setKeyboard(currentKeyboard);
									this.assignKeyIcons();
									keyboardView.invalidateAllKeys();
									try {
										if (autoShiftActive) {
											loadPrimaryKeyboard();
											autoCapitalize = true;
											capsLocked = true;
										}
										char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
										if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !autoShiftActive && KeyboardState.suggestionsEnabled) {
											autoCapitalize = false;
											capsLocked = false;
											onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
										}
									} catch (Exception e) {
										if (!autoShiftActive) {
											capsLocked = true;
											autoCapitalize = false;
											loadSecondaryKeyboard();
										}
									}
								} else {
									if (KeyboardState.layoutStyle == 1) {
										currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutStyle == 2) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsAlt[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutStyle == 3) {
										currentKeyboard = new ScaledKeyboard(this, layoutResIdsBackup[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
									if (KeyboardState.layoutStyle == 4) {
										currentKeyboard = new ScaledKeyboard(this, altLayoutXmlIds[KeyboardState.layoutIndex], currentLayoutIndex, 1);
									}
								}
								break;
							}

							case -4: {
								KeyboardState.layoutChanged = true;

								if (this.mainLayout.getVisibility() == View.GONE) {
									this.addWordBar.setVisibility(View.GONE);
									this.mainLayout.setVisibility(View.VISIBLE);
								}

								// The mask includes IME_FLAG_NO_ENTER_ACTION. When an editor sets
								// that flag, the value matches none of the action cases, so a
								// plain Enter key is sent.
								int action = this.getCurrentInputEditorInfo().imeOptions
										& (EditorInfo.IME_MASK_ACTION
										| EditorInfo.IME_FLAG_NO_ENTER_ACTION);

								switch (action) {
									case EditorInfo.IME_ACTION_GO:

										// When search is enabled, GO opens a web search for the
										// whole field text instead of running the editor action.
										// Any running awsome_SearchActivity instance is finished
										// first. FLAG_ACTIVITY_NEW_TASK is required because the
										// activity is started from a service context.
										if (KeyboardState.searchEnabled) {
											Activity searchActivity = awsome_SearchActivity.activeInstance;
											if (searchActivity != null) {
												searchActivity.finish();
											}
											// Open a google search activity
											Intent callSearchIntent = new Intent(
													Intent.ACTION_VIEW);
											callSearchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											callSearchIntent
													.setData(Uri
															.parse(ViewUtils.builderWith(
																	"http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=")
																	.append(Uri.encode(getCurrentInputConnection()
																			.getExtractedText(
																					new ExtractedTextRequest(),
																					0).text.toString())).toString()));

											startActivity(callSearchIntent);
											break;
										}
										ic.performEditorAction(EditorInfo.IME_ACTION_GO);
										break;
									case EditorInfo.IME_ACTION_SEARCH:
										ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
										break;
									case EditorInfo.IME_ACTION_SEND:
										ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
										break;
									case EditorInfo.IME_ACTION_NEXT:
										ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
										break;
									case EditorInfo.IME_ACTION_DONE:
										ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
										break;
									// Sends a plain Enter. The new line starts with a one-shot
									// capital when caps is not locked and suggestions are on, and
									// pendingWord is emptied.
									default:
										ic.sendKeyEvent(new KeyEvent(
												KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
										if (!autoShiftActive
												&& KeyboardState.suggestionsEnabled) {
											autoCapitalize = false;
											capsLocked = true;
											pendingWord = "";
											loadSecondaryKeyboard();
										}
										break;
								}
								break;
							}

							case -9789020:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -9789001:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								// Loads the same layout as -9789020.
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -972550:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -99255:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -97890:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}
							case -97255:{
								KeyboardState.layoutChanged = true;
								altLayoutEnabled = true;
								currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3,currentLayoutIndex, 1);
								keyboardView.setKeyboard(currentKeyboard);
								this.assignKeyIcons();
								keyboardView.invalidateAllKeys();
								break;
							}

							case -5000: {
								// Toggles the emoji grid
								candidatesHidden = true;
								suggestionContainer.setVisibility(View.GONE);
								isCapsLocked = false;
								isCapsLocked2 = false;
								// Closing the grid: the top of onKey already removed it and hid
								// candidateLayout. This branch only resets the flags, empties the
								// text-option pad and fades the keyboard in. If isCandidateVisible
								// is set, it also rebuilds the keyboard and sets it on the view
								// again.
								if (isNumericMode) {

									if (customTextOptionPad.getVisibility() == View.VISIBLE) {
										customTextOptionPad.removeAllViews();
										customTextOptionPad.setVisibility(View.GONE);
									}
									isNumericMode = false;
									candidateMode = false;
									ViewUtils.fadeIn(this, R.anim.fadein, keyboardView);
									if (isCandidateVisible) {
										rebuildKeyboardLayout();
										keyboardView.setKeyboard(currentKeyboard);
									}
								} else {
									// Opening the grid: restores mainLayout and hides the bottom
									// bar, custom menu and text-option pad. It then shows
									// candidateLayout, builds the grid, hides the keyboard and
									// adds the grid with a fade-in.
									isNumericMode = true;
									candidateMode = true;
									KeyboardState.layoutChanged = true;

									if (mainLayout.getVisibility() == View.GONE) {
										addWordBar.setVisibility(View.GONE);
										mainLayout.setVisibility(View.VISIBLE);
									}

									if (bottomLayout.getVisibility() == View.VISIBLE) {
										bottomLayout.setVisibility(View.GONE);
									}

									if (customMenuLayout.getVisibility() == View.VISIBLE) {
										customMenuLayout.setVisibility(View.GONE);
									}

									if (customTextOptionPad.getVisibility() == View.VISIBLE) {
										customTextOptionPad.removeAllViews();
										customTextOptionPad.setVisibility(View.GONE);
									}

									this.candidateLayout.setVisibility(View.VISIBLE);
									int smileys = KeyboardState.savedLayout;
									setupEmojiGrid();

									keyboardView.setVisibility(View.GONE);

									final Animation growfromtopNow1 = AnimationUtils
											.loadAnimation(getApplicationContext(),
													android.R.anim.fade_in);
									gridContainer.setAnimation(growfromtopNow1);
									gridContainer.addView(emojiGrid);

								}
								break;
							}
							// Handles shift. With suggestions on, each press clears
							// autoShiftActive and flips capsLocked. True loads the secondary
							// keyboard as a one-shot capital; false loads the alt keyboard. With
							// suggestions off, capsLockOn alternates between the alt keyboard with
							// caps off and the primary keyboard with caps locked.
							case -1: {
								KeyboardState.layoutChanged = true;
								if (KeyboardState.suggestionsEnabled) {

									autoShiftActive = false;

									capsLocked = !capsLocked;

									if (capsLocked) {
										loadSecondaryKeyboard();
										autoCapitalize = false;
									} else {
										loadAltKeyboard();
										autoCapitalize = true;
									}
									keyboardView.invalidateAllKeys();
								} else {
									if (capsLockOn) {
										capsLockOn = false;
										loadAltKeyboard();
										capsLocked = false;

										autoCapitalize = true;
										autoShiftActive = false;
										keyboardView.invalidateAllKeys();
									} else {
										capsLockOn = true;
										loadPrimaryKeyboard();
										capsLocked = true;
										autoCapitalize = true;
										autoShiftActive = true;
									}
								}
								break;
							}
							// Key code 66 is handled like a delete
							case -5:
							// Handles delete. Nothing is deleted when the field is empty. If the
							// field has text but the cursor is at 0, the text before the cursor is
							// empty and charAt throws. The catch then sets invalidatePending, so
							// the next press only redraws the keys.
							case 66: {
								KeyboardState.layoutChanged = true;
								if (this.mainLayout.getVisibility() == View.GONE) {
									this.addWordBar.setVisibility(View.GONE);
									this.mainLayout.setVisibility(View.VISIBLE);
								}

								try {
									CharSequence tquery = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
									int length = tquery.length();

									if (length >= 1) {
										CharSequence cs = ic.getTextBeforeCursor(1, 0);
										char lastChar = cs.charAt(0);

										// The first delete after typing copies everything before
										// the cursor into composingText. Later deletes skip this
										// step until a character is typed.
										if (!isPredicting) {
											isVoiceActive = true;
											CharSequence cha;
											cha = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
											composingText = cha.toString();

											isPredicting = true;
										}

										// When the suggestion container is visible and the word is
										// not empty, the suggestions are filtered again with
										// currentWord2.
										if (suggestionAdapter != null && suggestionContainer.getVisibility() == View.VISIBLE && currentWord2.length() > 0) {
											suggestionList2.setVisibility(View.VISIBLE);
											loadingLayout.setVisibility(View.GONE);

											currentWord2.replace(String.valueOf(lastChar), "");
											suggestionAdapter.filter.filter(currentWord2);
										}

										// A letter is removed as one char. updateShiftState is
										// then called only when the editor has none of the five
										// actions, caps is not locked, the letter layout is loaded
										// and suggestions are on.
										if (Character.isLetter(lastChar)) {
											Log.d("main","isLetter");
											ic.deleteSurroundingText(1, 0);

											int action = this.getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

											if (action != EditorInfo.IME_ACTION_GO
													&& action != EditorInfo.IME_ACTION_SEARCH
													&& action != EditorInfo.IME_ACTION_SEND
													&& action != EditorInfo.IME_ACTION_NEXT
													&& action != EditorInfo.IME_ACTION_DONE
													&& !autoShiftActive
													&& !altLayoutEnabled
													&& KeyboardState.suggestionsEnabled) {
												ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();

												updateShiftState();
											}
										}else {
											// Any other character is checked by reading two chars
											// before the cursor. If the first is a high surrogate,
											// both chars are deleted together, so a surrogate-pair
											// emoji goes in one press. When only one char exists,
											// that char is read and deleted alone.
											CharSequence characters = ic.getTextBeforeCursor(2, 0);

											if (Character.isHighSurrogate(characters.charAt(0))) {
												// is an emoji
												Log.d("main","isEmoji");
												ic.deleteSurroundingText(2, 0);
											}else {
												ic.deleteSurroundingText(1, 0);
											}
										}
									}
								} catch (Exception e) {
									KeyboardState.invalidatePending = true;
									Log.d("main", "Exception deleting no char " + e);
								}
								break;
							}

							default:{

								// When isCapsLocked2 is set, a new word is started here.
								if (isCapsLocked2) {
									currentWord2 = "";
									isCapsLocked2 = false;
								}

								// Any other code is committed as the char with that value.
								char charAfter = (char) primaryCode;


								// Cleared so that the next delete captures composingText again.
								this.isPredicting = false;

								// A shifted letter is committed in upper case. If autoCapitalize
								// is false, the shift is one-shot. For example, with capsLocked
								// true and autoCapitalize false, "a" commits "A", sets
								// autoCapitalize true and posts onKey(-1). That call flips
								// capsLocked to false and loads the alt keyboard.
								if (Character.isLetter(charAfter) && capsLocked) {
									charAfter = Character.toUpperCase(charAfter);

									ic.commitText(String.valueOf(charAfter), 1);

									if (!autoCapitalize) {
										// The delay is 800 ms only in layout style 1 with caps not
										// locked, and 0 otherwise. A delay of 0 still runs the
										// toggle after this onKey returns, because it is posted to
										// the Handler.
										int delayShift = 0;

										if (KeyboardState.layoutStyle == 1) {

											if (!autoShiftActive) {
												delayShift = 800;
											}
										}
										autoCapitalize = true;

										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												// suggestionsEnabled is read when the runnable runs,
												// not when it was posted.
												if (KeyboardState.suggestionsEnabled) {
													SimpleIME.this.onKey(-1,
															new int[]{-1,
																	-1, -1,
																	-1, -1,
																	-1, -1,
																	-1, -1,
																	-1, -1,
																	-1});
												}
											}
										}, delayShift);
									}

									Log.d("tag", ViewUtils.builderWith("SuggestionView : ").append(KeyboardState.suggestionText).toString());
									Log.d("tag","tmpShowSuggestion : " + autoCorrectEnabled);

									if (suggestionAdapter != null
											&& suggestionContainer.getVisibility() == View.VISIBLE) {
										currentWord2 = "" + currentWord2
												+ charAfter;
										suggestionAdapter.filter
												.filter(currentWord2);

									} else {
										currentWord2 = "";
									}

								}else {
									// regular chars
									ic.commitText(String.valueOf(charAfter), 1);

									if (suggestionAdapter != null
											&& suggestionContainer.getVisibility() == View.VISIBLE) {
										currentWord2 = "" + currentWord2
												+ charAfter;
										suggestionAdapter.filter
												.filter(currentWord2);
									} else {
										currentWord2 = "";
									}

									// Masked the same way as for Enter. A set
									// IME_FLAG_NO_ENTER_ACTION therefore makes the value differ
									// from all five actions.
									int action = this.getCurrentInputEditorInfo().imeOptions
											& (EditorInfo.IME_MASK_ACTION
											| EditorInfo.IME_FLAG_NO_ENTER_ACTION);

									// A period starts a new sentence
									if (action != EditorInfo.IME_ACTION_GO
											&& action != EditorInfo.IME_ACTION_SEARCH
											&& action != EditorInfo.IME_ACTION_SEND
											&& action != EditorInfo.IME_ACTION_NEXT
											&& action != EditorInfo.IME_ACTION_DONE
											&& primaryCode == 46
											&& KeyboardState.suggestionsEnabled && autoCorrectEnabled) {
										// Starts a one-shot capital: the secondary keyboard is
										// loaded and the next letter resets shift.
										capsLocked = true;
										autoCapitalize = false;
										loadSecondaryKeyboard();
									}

									// Runs after the commit, with the same code and connection.
									updateCurrentWord(primaryCode, ic);

									Log.d("tag","SuggestionView : " + KeyboardState.suggestionText);
									Log.d("tag","tmpShowSuggestion : " + autoCorrectEnabled);

									// Codes 97 through 122 set autoCapitalize true. While it stays
									// true, the shifted-letter branch does not schedule the shift
									// reset.
									if (primaryCode >= 97 && primaryCode <= 122) {
										autoCapitalize = true;

									}
								}
								break;
							}
						}
					}
				}
			}
		}
	}

}
