/*
 * Keyboard that derives key height and row spacing from a target total height and moves its rows
 * to match. The constructor loads the XML layout, computes keyHeight and rowGap, then calls
 * setKeyHeight. That method rewrites every key's height and y position from those fields.
 * getHeight reports the target height rather than the sum of the rows.
 */
package app.keyboard.listeners;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.Log;

import java.util.List;

import app.feedback.KeyboardState;

public class ScaledKeyboard extends Keyboard {
    public int keyHeight;
    public int keyboardHeight;
    public int rowGap;
    public int currentY;

    public int mode = 0;

    /**
     * Example with mode 0, a languageIndex outside the three listed values and a height of 800:
     * keyHeight is 200 and rowGap is 18, so keyHeight becomes 200 − 12 = 188.
     */
    public ScaledKeyboard(Context context, int xmlLayoutResId, int keyboardHeight, int mode) {
        super(context, xmlLayoutResId);
        this.mode = mode;
        this.keyboardHeight = keyboardHeight;

        // In mode 0, three languageIndex values give a fifth of the height instead of a quarter.
        // Any other mode always uses a quarter.
        if(mode == 0) {
            try {
                if (KeyboardState.languageIndex != 37 && KeyboardState.languageIndex != 21 && KeyboardState.languageIndex != 44) {
                    keyHeight = keyboardHeight / 4;
                } else {
                    keyHeight = keyboardHeight / 5;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                keyHeight = keyboardHeight / 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        rowGap = keyHeight / 11;
        keyHeight -= (int) (rowGap / 1.5);
        setKeyHeight(keyHeight);
    }

    @Override
    public int getHeight() {
        return keyboardHeight;
    }

    /**
     * currentY is a field that is never reset, so a second call continues from where the previous
     * call left the last row.
     */
    @Override
    public void setKeyHeight(int height) {

        int tempY;
        int prevY = 0;
        List<Keyboard.Key> keys = getKeys();

        // Keys of the first row stay in place; each new row is moved down by one key height plus the gap.
        for (Keyboard.Key k : keys) {
            try {
                k.height = height;
                tempY = k.y;
                if (tempY == 0) {
                    continue;
                }
                // A key starts a new row only when its y is greater than the previous row's y.
                // Keys with an equal or smaller y stay on the current row.
                if (tempY - prevY > 0) {
                    try {
                        Log.d("main", "k.y: " + k.y);
                        // The step uses the keyHeight field, not the height argument. With 188 and
                        // a gap of 18, rows land at y 0, 206 and 412.
                        currentY += keyHeight + rowGap;
                        prevY = k.y;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                k.y = currentY;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.setKeyHeight(height);
    }
}
