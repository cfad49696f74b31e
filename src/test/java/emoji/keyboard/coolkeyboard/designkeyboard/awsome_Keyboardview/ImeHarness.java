package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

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
        editor.requestFocus();
        EditorInfo info = new EditorInfo();
        ime.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        idle();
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
