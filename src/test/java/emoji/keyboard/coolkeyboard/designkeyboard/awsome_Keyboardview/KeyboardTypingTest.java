/*
 * Drives the input method through ImeHarness under Robolectric by pressing key codes and reading
 * the field's text back. tap finds keys by label on whatever keyboard SimpleIME.keyboardView shows
 * at that moment, so it keeps working after shift or layout changes. The typing test checks letter
 * case, deleting a surrogate pair, capitals after a sentence and a single-line field's editor
 * action. The editor-pad test checks cursor moves, selection, the clipboard and the return to the
 * letters.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {

    /** Taps the keys of the keyboard shown that carry these letters, in either case. */
    static ImeHarness tap(ImeHarness h, String letters) {
        // Each letter uses the first key whose label matches it ignoring case, because labels turn
        // capital after shift; a letter with no such key is skipped without failing, and the
        // harness is returned for chaining.
        for (char letter : letters.toCharArray()) {
            for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
                if (key.label != null && key.label.toString().equalsIgnoreCase(String.valueOf(letter))) {
                    h.press(key.codes[0]);
                    break;
                }
            }
        }
        return h;
    }

    @Before
    public void freshStart() {
        ImeHarness.restart();
    }

    @Test
    public void typesLettersShiftCapsLockDeleteSpaceAndEnter() {
        ImeHarness h = new ImeHarness().focusWindow();
        // Keyboard.KEYCODE_SHIFT after "hi" capitalises only the next letter, so "yo" comes out
        // "Yo".
        tap(h, "hi").press(-1);
        tap(h, "yo");
        assertEquals("hiYo", h.text());
        // -978903 makes both letters of "ab" capital and stays on until shift is pressed, after
        // which "c" is lower case, giving "ABc".
        tap(h.press(-978903), "ab").press(-1);
        tap(h, "c");
        assertEquals("hiYoABc", h.text());
        h.press(-5);
        h.ime.getCurrentInputConnection().commitText("\uD83D\uDE00", 1);
        // One Keyboard.KEYCODE_DELETE removes both chars of the surrogate pair: "hiYoAB" plus the
        // emoji, less one delete, plus a space gives "hiYoAB ".
        h.press(-5, 32);
        assertEquals("hiYoAB ", h.text());
        h.press(-4, '.', ' ');
        tap(h, "oo");
        assertEquals("hiYoAB \n. Oo", h.text());
        // Delete at the start of the field deletes nothing, and the next key still types.
        h.editor.setSelection(0);
        h.press(-5, 'x');
        assertEquals("xhiYoAB \n. Oo", h.text());

        List<Integer> actions = new ArrayList<>();
        h.editor.setSingleLine();
        h.editor.setImeOptions(EditorInfo.IME_ACTION_SEND);
        h.editor.setOnEditorActionListener((v, action, event) -> actions.add(action));
        EditorInfo info = new EditorInfo();
        // Input is started again with a fresh EditorInfo so the service sees the single-line send
        // option; KEYCODE_DONE then fires IME_ACTION_SEND once instead of typing a newline.
        h.ime.onCreateInputMethodInterface().startInput(h.editor.onCreateInputConnection(info), info);
        h.press(-4);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), actions);
    }

    @Test
    public void editorPadMovesSelectsCopiesCutsPastesClearsAndGoesBack() {
        ImeHarness h = new ImeHarness().focusWindow();
        h.ime.rootView.findViewById(R.id.btnTheme).performClick();
        h.ime.customMenuLayout.findViewById(R.id.btnEdit).performClick();
        assertEquals(KeyboardViewTest.codes(new Keyboard(h.ime, R.xml.editor)), KeyboardViewTest.codes(SimpleIME.keyboardView.getKeyboard()));
        h.ime.getCurrentInputConnection().commitText("hello world", 1);
        List<Integer> keys = new ArrayList<>();
        // add returns true, so true && false is false: each key code is recorded while the event
        // is left unconsumed for the editor to handle.
        h.editor.setOnKeyListener((v, code, event) -> keys.add(code) && false);
        h.press(-2264);
        assertEquals("hello worl", h.text());
        h.press(-2257);
        assertEquals(0, h.editor.getSelectionEnd());
        h.press(-2259);
        assertEquals(10, h.editor.getSelectionStart());
        h.press(-2257);
        h.press(-2253, -2255);  // nothing left of the cursor: only the move right is sent
        assertEquals(List.of(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DPAD_RIGHT), keys);
        h.press(-2250);
        assertEquals(10, h.editor.getSelectionEnd() - h.editor.getSelectionStart());
        // After -2250 selects all ten chars, -2260 and -2252 empty the field, yet two presses of
        // -2262 paste the text twice, so the clipboard kept it.
        h.press(-2260, -2252);
        assertEquals("", h.text());
        h.press(-2262, -2262);
        assertEquals("hello worlhello worl", h.text());
        h.press(-2250, -2261);
        assertEquals("", h.text());
        ClipboardManager clipboard = (ClipboardManager) h.ime.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello worlhello worl", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        h.press(-2256);
        assertEquals(KeyboardViewTest.codes(new Keyboard(h.ime, R.xml.eng_default_querty0)), KeyboardViewTest.codes(SimpleIME.keyboardView.getKeyboard()));
    }
}
