/*
 * Second screen of a setup flow, with two buttons and a top native ad. Every action goes through
 * InterstitialManager first. Next opens awsome_ThirdStepActivity after the ad closes, the ringtone
 * button shows only the ad, and Back returns to awsome_FirstStepActivity. Because Next leaves this
 * activity open, leaving the third step lands back here.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;

import pl.droidsonroids.gif.GifImageView;

public class awsome_SecondStepActivity extends Activity {

    public TextView nextButton;
    public TextView ringtoneButton;
public static final int STEP_INDEX = 0;
    @Override
    public void onBackPressed() {
        InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {
                // Starts awsome_FirstStepActivity and finishes this one, so Back does not stack it.
                startActivity(new Intent(awsome_SecondStepActivity.this, awsome_FirstStepActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondstep_activity);
        ringtoneButton = this.findViewById(R.id.btn_ringtone);
        nextButton = this.findViewById(R.id.btn_nextstep);


        ringtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    InterstitialManager.getInstance().showInterstitial(awsome_SecondStepActivity.this, new InterstitialManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            // Only the ad is shown; nothing follows it.
                        }
                    });
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Unlike the Back path, this one does not finish the current activity.
                    InterstitialManager.getInstance().showInterstitial(awsome_SecondStepActivity.this, new InterstitialManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(awsome_SecondStepActivity.this, awsome_ThirdStepActivity.class));
                        }
                    });
            }
        });


        FrameLayout frameLayout = this.findViewById(R.id.top_native);
    GifImageView gifImageView = this.findViewById(R.id.Qureka_img);
    // This screen uses the single-container loadNativeAd, passing no Facebook native layout.
    NativeAdHelper.getInstance().loadNativeAd(this, frameLayout, gifImageView);
    }



}
