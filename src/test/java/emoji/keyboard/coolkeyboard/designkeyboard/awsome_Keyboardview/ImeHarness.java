package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.feedback.KeyboardState;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

/** Test helper: the keyboard service as Android runs it, typing into an EditText on screen. */
public class ImeHarness {
    public final SimpleIME ime;
    public final View inputView;
    public final EditText editor;

    public ImeHarness() {
        ime = Robolectric.setupService(SimpleIME.class);
        inputView = ime.onCreateInputView();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(host);
        FrameLayout frame = new FrameLayout(host);
        frame.addView(editor);
        frame.addView(inputView, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        host.setContentView(frame);
        startInput(editor);
    }

    /** Starts input on a field, as Android does when the field takes the focus. */
    public ImeHarness startInput(EditText field) {
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        ime.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        idle();
        return this;
    }

    /** Presses a key as MyKeyboardView delivers it. */
    public ImeHarness press(int... codes) {
        for (int code : codes) {
            ime.onKey(code, new int[]{code});
            idle();
        }
        return this;
    }

    public ImeHarness type(String text) {
        for (char c : text.toCharArray()) press(c);
        return this;
    }

    public String text() {
        return editor.getText().toString();
    }

    /** Gives the editor's window the focus, as Android does, so that key events the service sends reach the editor. */
    public ImeHarness focusWindow() {
        ((ShadowViewRootImpl) Shadow.extract(editor.getViewRootImpl())).callWindowFocusChanged(true);
        idle();
        return this;
    }

    /** A new process: the saved preferences stay, the shared state that the loader fills starts over. */
    public static void restart() {
        KeyboardState.selectedLanguages.clear();
        KeyboardState.templates.clear();
        KeyboardState.languageIndex = KeyboardState.selectedLanguage = KeyboardState.layoutType = KeyboardState.themeIndex = 0;
        KeyboardState.portraitKeyboardHeight = KeyboardState.landscapeKeyboardHeight = -1;
        KeyboardState.savedProgress = 25;
        KeyboardState.selectedLanguageName = "English";
        KeyboardState.soundEnabled = KeyboardState.vibrationEnabled = false;
        KeyboardState.suggestionsEnabled = KeyboardState.keyPreviewEnabled = KeyboardState.autoCapsEnabled = KeyboardState.spellCheckEnabled = true;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
