/*
 * Creates the single shared VibratorHolder once, when the class loads, with its vibrator field
 * left null. Before that it reads FeedbackSettings.defaultValue and looks up hasVibrator by
 * reflection, but it discards both results and ignores any lookup failure.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.text.TextUtils;

@SuppressLint({"WrongConstant"})
public class VibratorHolder {
    
    public static final VibratorHolder INSTANCE;
    public Vibrator vibrator;

    static {
        Class[] parameterTypes = new Class[0];
        int defaultValue = FeedbackSettings.defaultValue;
        // Probes by reflection whether Vibrator offers hasVibrator
        if (!TextUtils.isEmpty("hasVibrator")) {
            try {
                Vibrator.class.getMethod("hasVibrator", parameterTypes);
            } catch (NoSuchMethodException | SecurityException e) {
            }
        }
        INSTANCE = new VibratorHolder();
    }
}
