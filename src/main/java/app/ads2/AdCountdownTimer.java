package app.ads2;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * Blocks interstitials while counting down. Each tick keeps canShowAd false, and finishing sets it
 * back to true.
 */
public class AdCountdownTimer extends CountDownTimer{

    public AdCountdownTimer(long totalTime, long countDownInterval) {
        super(totalTime, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished gives the remaining time in long
        Log.e("Timer",millisUntilFinished+" -- millis left");
        // This is set on every tick, so the flag stays false for the whole countdown.
        InterstitialManager.canShowAd = false;
    }

    @Override
    public void onFinish() {
        // timer done, interstitials may be shown again
        Log.e("Timer","Timer finished == ");
        InterstitialManager.canShowAd = true;
    }
}
