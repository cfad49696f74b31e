/*
 * An input method service that also receives speech-recognition and spell-checker callbacks. The
 * view fields must be assigned before these callbacks arrive, since each one writes to them
 * directly. Recognition errors are turned into text on micStatusText, and the language toggle is
 * reset. The keyboard background is reloaded from saved image files whenever the system decides
 * whether to show the input view. Spell-checker suggestions refill extraWords on every batch.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.feedback.KeyboardActionHandler;
import app.feedback.ShakeDetector;
import java.util.ArrayList;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, KeyboardActionHandler, SpellCheckerSession.SpellCheckerSessionListener {
    public ToggleButton languageToggle;
    public RelativeLayout candidateContainer;
    public View rootView;
    public ProgressBar progressBar;
    public TextView micStatusText;
    // Lowercased spell-checker suggestions, fully replaced on each onGetSuggestions call.
    public ArrayList<String> extraWords = new ArrayList<>();
    // Starts null; onError indexes entries 0 to 9, so it must hold at least ten strings before any
    // recognition error arrives.
    public ArrayList<String> errorMessages = null;
    public String composingText = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shake detector only while its shared active flag is set.
        if (ShakeDetector.active) {
            ShakeDetector.stop();
        }
        // Clears the composing text so none carries over to a later instance.
        composingText = "";
    }

    @Override
    public void onEndOfSpeech() {
        // After speech ends, the bar spins indeterminately while the result is pending, and the
        // toggle is unchecked.
        this.progressBar.setIndeterminate(true);
        this.languageToggle.setChecked(false);
    }

    // Maps the recognizer's error code to the matching message
    @Override
    public void onError(int errorCode) {
        // Each code maps to a fixed index: code 6 shows entry 8 and code 3 shows entry 0. Any code
        // outside 1 to 9 falls through to entry 9.
        micStatusText.setText(
                errorCode == 6 ? this.errorMessages.get(8) :
                errorCode == 3 ? this.errorMessages.get(0) :
                errorCode == 2 ? this.errorMessages.get(3) :
                errorCode == 1 ? this.errorMessages.get(4) :
                errorCode == 5 ? this.errorMessages.get(1) :
                errorCode == 4 ? this.errorMessages.get(7) :
                errorCode == 9 ? this.errorMessages.get(2) :
                errorCode == 8 ? this.errorMessages.get(6) :
                errorCode == 7 ? this.errorMessages.get(5) :
                        this.errorMessages.get(9));
        this.languageToggle.setChecked(false);
        this.languageToggle.setBackgroundResource(emoji.keyboard.coolkeyboard.designkeyboard.R.drawable.speakpressxml);
    }

    // Applies the saved background image for the current orientation
    @Override
    public boolean onEvaluateInputViewShown() {
        // Before the input view exists there is no container to decorate, so the background step
        // is skipped.
        if (rootView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // decodeFile returns null when the file is missing or cannot be decoded, and then
                // the current background stays.
                Bitmap portraitBitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
                if (portraitBitmap != null)
                candidateContainer.setBackgroundDrawable(new BitmapDrawable(portraitBitmap));
            } else {
                Bitmap landscapeBitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");
                if (landscapeBitmap != null)
                candidateContainer.setBackgroundDrawable(new BitmapDrawable(landscapeBitmap));
            }
        }
        // The show decision itself is left to the superclass.
        return super.onEvaluateInputViewShown();
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // Clearing first means extraWords reflects only the latest batch.
        this.extraWords.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < results.length; i++) {
            int len = results[i].getSuggestionsCount();
            for (int j = 0; j < len; j++) {
                sb.append(results[i].getSuggestionAt(j) + ",");
                // Only non-empty suggestions are kept, lowercased, so "Hello" is stored as
                // "hello". Duplicates across results are all kept.
                if (results[i].getSuggestionAt(j).length() > 0 && results[i].getSuggestionAt(j) != null) {
                    this.extraWords.add(results[i].getSuggestionAt(j).toLowerCase());
                }
            }
        }
    }

  }
