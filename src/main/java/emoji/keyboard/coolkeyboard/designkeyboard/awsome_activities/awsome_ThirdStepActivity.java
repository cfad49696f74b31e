/*
 * Setup step screen whose next button and back key both show an interstitial first and move on
 * only once it closes. Next goes to awsome_StartActivity, and back goes to
 * awsome_SecondStepActivity. Neither path finishes this screen, so it stays in the back stack. A
 * native ad fills the top containers on creation.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;

import pl.droidsonroids.gif.GifImageView;

public class awsome_ThirdStepActivity extends Activity {
    public TextView nextButton;

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the default back handling never runs; the screen
        // changes only after the ad closes.
        InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(awsome_ThirdStepActivity.this, awsome_SecondStepActivity.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdstep_activity);
        this.nextButton = this.findViewById(R.id.btn_nextstep);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is shown with the activity as context, and the next screen starts from
                // its close callback.
                InterstitialManager.getInstance().showInterstitial(awsome_ThirdStepActivity.this, new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(awsome_ThirdStepActivity.this, awsome_StartActivity.class));
                    }
                });
            }
        });

        // Loads the native ad into this layout's top containers and GIF view.
        NativeAdHelper.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.top_native),(NativeAdLayout)findViewById(R.id.top_fb_native),(GifImageView)findViewById(R.id.qurekaImg));


    }
}
