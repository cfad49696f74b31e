/*
 * Lets the user pick the portrait keyboard height with a seek bar and shows the result on a
 * preview image. onCreate takes a third of the display's pixel height as a baseline and sizes the
 * preview from the shared KeyboardState.portraitKeyboardHeight, seeding it with that baseline
 * while it is still -1. Releasing the bar maps its 0 to 100 position into one of five bands and
 * turns the band into a pixel height offset from the baseline. It then writes both the height and
 * the bar position to KeyboardState and to the default shared preferences. The reset button
 * returns to the baseline with the bar at 40.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.NativeAdLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.feedback.KeyboardState;
import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;

import pl.droidsonroids.gif.GifImageView;

public class awsome_KeyboardHeightActivity extends Activity {

    public ImageView keyboardPreview;
    public RelativeLayout resetButton;
    public SeekBar heightSeekBar;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * One third of the display height in pixels, set in onCreate; every band height is this
     * baseline plus or minus a dp offset, so a 2400 px tall display gives 800.
     */
    public int thirdHeight = 0;

    @Override
    public void onBackPressed() {
            // finish() runs only from the interstitial's close callback, so the screen stays open
            // until InterstitialManager reports that the ad has closed.
            InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboardheight_activity);
        Display  display = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Integer division drops the remainder, so a 2000 px display gives 666.
        thirdHeight = metrics.heightPixels / 3;

        // The same default preferences file supplies the theme index read below and receives the
        // height and progress written on release and reset.
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        prefsEditor = prefs.edit();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        keyboardPreview = this.findViewById(R.id.imglivekeyboard);
        resetButton = this.findViewById(R.id.btn_resetkeyboard);
        heightSeekBar = this.findViewById(R.id.seekBarHeight);


        // Theme indices 0 to 10 map to kbd01 to kbd11; any other value leaves the preview with
        // whatever background the layout gave it.
        switch(prefs.getInt("theme_no", 0)) {
            case 0:
                keyboardPreview.setBackgroundResource(R.drawable.kbd01);
                break;
            case 1:
                keyboardPreview.setBackgroundResource(R.drawable.kbd02);
                break;
            case 2:
                keyboardPreview.setBackgroundResource(R.drawable.kbd03);
                break;
            case 3:
                keyboardPreview.setBackgroundResource(R.drawable.kbd04);
                break;
            case 4:
                keyboardPreview.setBackgroundResource(R.drawable.kbd05);
                break;
            case 5:
                keyboardPreview.setBackgroundResource(R.drawable.kbd06);
                break;
            case 6:
                keyboardPreview.setBackgroundResource(R.drawable.kbd07);
                break;
            case 7:
                keyboardPreview.setBackgroundResource(R.drawable.kbd08);
                break;
            case 8:
                keyboardPreview.setBackgroundResource(R.drawable.kbd09);
                break;
            case 9:
                keyboardPreview.setBackgroundResource(R.drawable.kbd10);
                break;
            case 10:
                keyboardPreview.setBackgroundResource(R.drawable.kbd11);
                break;
        }
        // With a maximum of 100, the five 20-point bands below split the bar evenly.
        heightSeekBar.setMax(100);

        // -1 means no height has been chosen yet, so the baseline is used with the bar at 25,
        // inside the band that also yields the bare baseline.
        if(KeyboardState.portraitKeyboardHeight == -1) {
            KeyboardState.portraitKeyboardHeight = thirdHeight;
            heightSeekBar.setProgress(25);
        } else {
            heightSeekBar.setProgress(KeyboardState.savedProgress);
        }

        // Width fills the parent and height is in pixels, the same unit the band heights are
        // computed in.
        keyboardPreview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardState.portraitKeyboardHeight));


        // Only releasing the bar changes the height; dragging updates nothing until the touch
        // ends.
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                int progress = heightSeekBar.getProgress();

                // Bands are 0 to 20 for 0, 21 to 40 for 1, 41 to 60 for 2, 61 to 80 for 3 and 81
                // to 100 for 4; the trailing 0 applies only above 100, which setMax(100) rules
                // out.
                int heightType = progress <= 20 ? 0 : progress <= 40 ? 1 : progress <= 60 ? 2 : progress <= 80 ? 3 : progress <= 100 ? 4 : 0;

                switch(heightType) {
                    case 0:
                        // Band 0 is the only one below the baseline: it subtracts what
                        // KeyboardState.dpToPixels returns for 20 dp, while bands 2 to 4 add 60,
                        // 110 and 160 dp. If 20 dp came back as 60 px on an 800 px baseline, the
                        // height would be 740.
                        KeyboardState.portraitKeyboardHeight = thirdHeight - KeyboardState.dpToPixels(awsome_KeyboardHeightActivity.this.getApplicationContext(), 20.0F);
                        break;
                    case 1:
                        KeyboardState.portraitKeyboardHeight = thirdHeight;
                        break;
                    case 2:
                        KeyboardState.portraitKeyboardHeight = thirdHeight + KeyboardState.dpToPixels(awsome_KeyboardHeightActivity.this.getApplicationContext(), 60.0F);
                        break;
                    case 3:
                        KeyboardState.portraitKeyboardHeight = thirdHeight + KeyboardState.dpToPixels(awsome_KeyboardHeightActivity.this.getApplicationContext(), 110.0F);
                        break;
                    case 4:
                        KeyboardState.portraitKeyboardHeight = thirdHeight + KeyboardState.dpToPixels(awsome_KeyboardHeightActivity.this.getApplicationContext(), 160.0F);
                        break;
                    default:
                        KeyboardState.portraitKeyboardHeight = thirdHeight;
                }

                // The pixel height and the bar position are stored together. On reopening, the bar
                // is restored from savedProgress and the preview from portraitKeyboardHeight.
                KeyboardState.savedProgress = progress;
                prefsEditor.putInt("keyboardHeight", KeyboardState.portraitKeyboardHeight);
                prefsEditor.putInt("progressDefault", progress);
                // apply() writes in the background; the KeyboardState fields are already updated,
                // so the preview below does not wait for the disk.
                prefsEditor.apply();

                keyboardPreview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardState.portraitKeyboardHeight));

            }
        });

        // The bar is set to 40 before its progress is stored. 40 is the top of band 1, which
        // matches the baseline height that is stored.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A setProgress call from code does not fire onStopTrackingTouch, so the band
                // mapping is skipped and the baseline height is set directly here.
                heightSeekBar.setProgress(40);
                int progress = heightSeekBar.getProgress();
                KeyboardState.portraitKeyboardHeight = thirdHeight;
                keyboardPreview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardState.portraitKeyboardHeight));

                KeyboardState.savedProgress = progress;
                prefsEditor.putInt("keyboardHeight", KeyboardState.portraitKeyboardHeight);
                prefsEditor.putInt("progressDefault", progress);
                prefsEditor.apply();
            }
        });


        FrameLayout frameLayout = this.findViewById(R.id.top_native);
        NativeAdLayout fbNativeAdLayout = this.findViewById(R.id.top_fb_native);
        GifImageView gifImageView = this.findViewById(R.id.Qureka_img);
        // Fills the top ad slot; the helper receives a plain frame, a Facebook native layout and a
        // GIF view to place the ad in.
        NativeAdHelper.getInstance().loadNativeAds(this, frameLayout, fbNativeAdLayout, gifImageView);


    }


}
