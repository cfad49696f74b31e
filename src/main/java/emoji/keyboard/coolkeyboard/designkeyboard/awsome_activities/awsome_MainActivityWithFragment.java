/*
 * Hosts the main screen: a fragment container switched by four tabs (themes, languages, fancy
 * text, settings) plus a rate-us dialog. Each tab button first asks InterstitialManager to show an
 * ad. Only in that ad's close callback does it replace the container's fragment through
 * showFragment and make its own selector image visible while hiding the other three. onCreate
 * opens on the theme tab; if SimpleIME.openSettingsTab is set, it clears that flag and switches to
 * settings after an ad. Back opens awsome_HomeActivity after an ad without finishing this
 * activity.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import app.keyboard.preview.FancyTextFragment;
import app.keyboard.preview.LanguageFragment;
import app.keyboard.preview.SettingsFragment;
import app.keyboard.preview.ThemeFragment;

import app.splash.MainDismissClickListener;
import app.keyboard.design.core.listeners.RateUsDialogListener;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;

import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class awsome_MainActivityWithFragment extends Activity {

    /**
     * Tab buttons; rateUsLayout opens a dialog instead of switching fragments.
     */
    public LinearLayout languageLayout, fancyLayout, rateUsLayout, settingLayout;
    /**
     * Selector images mark the active tab, and every tab switch leaves exactly one of the four
     * visible; themeButton is the theme tab's button.
     */
    public ImageView languageSelector, fancySelector, themeSelector, settingSelector, themeButton;

    public static final int DEFAULT_TAB = 0;


public Date startTime;
public Date clickTime ;
public long elapsedMillis;
  public GifImageView animationView;

    @Override
    public void onBackPressed() {
            // awsome_HomeActivity starts once the ad closes; this activity is not finished, so it
            // stays in the task beneath the new one.
            InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(getApplicationContext(), awsome_HomeActivity.class));
                }
            });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_with_fragment);

       // Reference point for the elapsedMillis each tab click computes.
       startTime = new Date();


        themeButton = findViewById(R.id.btn_themeload);
      animationView = this.findViewById(R.id.animation_view);

        languageLayout = findViewById(R.id.btn_language);
        fancyLayout = findViewById(R.id.btn_fancytext);
        rateUsLayout = findViewById(R.id.btn_rateus);
        settingLayout = findViewById(R.id.btn_setting);

        languageSelector = findViewById(R.id.select_language);
        fancySelector = findViewById(R.id.select_fancy);
        themeSelector = findViewById(R.id.select_theme);
        settingSelector = findViewById(R.id.select_setting);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          clickTime = new Date();
       // Milliseconds since onCreate.
       elapsedMillis = clickTime.getTime() - startTime.getTime();



                    // The switch waits for the ad's close callback, so the current tab stays on
                    // screen until then.
                    InterstitialManager.getInstance().showInterstitial(awsome_MainActivityWithFragment.this, new InterstitialManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {

                            showFragment(new ThemeFragment());
                            themeSelector.setVisibility(View.VISIBLE);
                            languageSelector.setVisibility(View.GONE);
                            fancySelector.setVisibility(View.GONE);
                            settingSelector.setVisibility(View.GONE);

                        }
                    });
            }
        });


        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickTime = new Date();
                elapsedMillis = clickTime.getTime() - startTime.getTime();

                    InterstitialManager.getInstance().showInterstitial(awsome_MainActivityWithFragment.this, new InterstitialManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new LanguageFragment());
                            themeSelector.setVisibility(View.GONE);
                            languageSelector.setVisibility(View.VISIBLE);
                            fancySelector.setVisibility(View.GONE);
                            settingSelector.setVisibility(View.GONE);
                        }
                    });

            }
        });

        fancyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickTime = new Date();
                elapsedMillis = clickTime.getTime() - startTime.getTime();

                    InterstitialManager.getInstance().showInterstitial(awsome_MainActivityWithFragment.this, new InterstitialManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new FancyTextFragment());
                            themeSelector.setVisibility(View.GONE);
                            languageSelector.setVisibility(View.GONE);
                            fancySelector.setVisibility(View.VISIBLE);
                            settingSelector.setVisibility(View.GONE);
                        }
                    });
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap; setCancelable(false) keeps Back and outside
                // taps from closing it.
                final Dialog dialog = new Dialog(awsome_MainActivityWithFragment.this);
                // The transparent window background lets the layout's own shape show;
                // requestWindowFeature must come before setContentView, or the framework throws.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_rateus);
                dialog.setCancelable(false);

                TextView noButton = dialog.findViewById(R.id.txt_no);
                noButton.setOnClickListener(new MainDismissClickListener(awsome_MainActivityWithFragment.this,dialog));
                TextView yesButton = dialog.findViewById(R.id.txt_yes);
                // The yes text and the dialog's main button each get their own
                // RateUsDialogListener instance holding the same dialog.
                yesButton.setOnClickListener(new RateUsDialogListener(awsome_MainActivityWithFragment.this, dialog));
                RelativeLayout rateUsButton = dialog.findViewById(R.id.btn_rateusdialog);
                rateUsButton.setOnClickListener(new RateUsDialogListener(awsome_MainActivityWithFragment.this, dialog));
                dialog.show();
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickTime = new Date();
                elapsedMillis = clickTime.getTime() - startTime.getTime();

                    InterstitialManager.getInstance().showInterstitial(awsome_MainActivityWithFragment.this, new InterstitialManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new SettingsFragment());
                            themeSelector.setVisibility(View.GONE);
                            languageSelector.setVisibility(View.GONE);
                            fancySelector.setVisibility(View.GONE);
                            settingSelector.setVisibility(View.VISIBLE);
                        }
                    });
            }
        });

        // Tapping the animated GIF opens a fixed web address through NativeAdHelper.openUrl, with
        // no interstitial first.
        animationView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            NativeAdHelper.openUrl(awsome_MainActivityWithFragment.this,"https://902.win.qureka.com");
            }

        });
        // The theme tab is committed and marked at once, before any ad, so the container has
        // content immediately.
        showFragment(new ThemeFragment());
        themeSelector.setVisibility(View.VISIBLE);
        languageSelector.setVisibility(View.GONE);
        fancySelector.setVisibility(View.GONE);
        settingSelector.setVisibility(View.GONE);


        // When opened from the keyboard, SettingsFragment replaces the theme tab once the
        // interstitial closes.
        // Otherwise ThemeFragment is committed a second time.
        if (SimpleIME.openSettingsTab) {
            // Only this opening, from the keyboard's settings button, starts on the settings tab.
            SimpleIME.openSettingsTab = false;
            InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    showFragment(new SettingsFragment());
                    themeSelector.setVisibility(View.GONE);
                    settingSelector.setVisibility(View.VISIBLE);
                }
            });
        } else {
            showFragment(new ThemeFragment());
        }
    }


    /**
     * Replaces whatever sits in fragment_container with the given fragment, with no tag and no
     * back stack entry, so Back never steps between tabs. commit() schedules the change rather
     * than running it at once. Only a null fragment returns false, and that leaves the container
     * unchanged.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment == null) return false;
        else {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.replace(R.id.fragment_container, fragment, null);
            trans.commit();
            return true;
        }
    }
}
