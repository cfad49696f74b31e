/*
 * A setup step screen with two buttons, each of which opens its next screen only from the
 * interstitial's onAdClosed callback. The wallpaper button also sets the static
 * openedFromWallpaper flag to true; the other button leads to the third step. Each onResume checks
 * five runtime permissions. When all are granted, it clears the stored "firstrun" flag after a 3
 * second delay. Otherwise it shows a blocking dialog whose yes button is handled by
 * PermissionRequestClickListener.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;
import app.splash.PermissionRequestClickListener;

import java.util.List;

public class awsome_FirstStepActivity extends Activity {

    public TextView wallpaperButton, nextStepButton;
    /**
     * Static, so it is shared across screens. This screen sets it to true before opening
     * wallpapers, and the home screen resets it to false on its wallpaper and ringtone paths.
     */
    public static boolean openedFromWallpaper = false;
    public SharedPreferences prefs = null;
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean addPermissionIfMissing(List<String> permissions, String permission) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            permissions.add(permission);
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                return false;
            }
        }
    }
    @SuppressLint("WrongConstant")
    public boolean hasMissingPermissions() {
        // Each term is gated on API 23 or higher, so on older devices this is always false. On
        // newer ones it is true as soon as any of the five permissions is not granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getApplicationContext().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getApplicationContext().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getApplicationContext().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getApplicationContext().checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getApplicationContext().checkSelfPermission(android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public void onBackPressed() {
        finish();
        // finishAffinity also finishes the activities below this one in the task, so back leaves
        // the app instead of returning to the previous screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.firststep_activity);
        this.wallpaperButton = findViewById(R.id.btn_wallpaper);
        this.nextStepButton = findViewById(R.id.btn_nextstep);

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialManager.getInstance().showInterstitial( awsome_FirstStepActivity.this,new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        openedFromWallpaper = true;
                        Intent intent = new Intent(getApplicationContext(), awsome_WallpaperActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialManager.getInstance().showInterstitial(awsome_FirstStepActivity.this,new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), awsome_ThirdStepActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        NativeAdHelper.getInstance().showNativeAd(this, findViewById(R.id.top_native),findViewById(R.id.Qureka_img));
    }

    @Override
    public void onResume() {
        super.onResume();
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // On API 23 or higher, this all-granted test is the exact negation of
        // hasMissingPermissions.
        if (getApplicationContext().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && getApplicationContext().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && getApplicationContext().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && getApplicationContext().checkSelfPermission(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && getApplicationContext().checkSelfPermission(android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // The no-argument Handler posts to the looper of the calling thread, here the main
            // thread. The permissions are checked again when the Runnable runs, because they can
            // change during the 3000 ms wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!hasMissingPermissions() && prefs.getBoolean("firstrun", true)) {
                        // The flag is written only while it is still true, so only the first
                        // qualifying resume writes it. commit writes synchronously.
                        prefs.edit().putBoolean("firstrun", false).commit();
                    }
                }
            }, 3000);
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A window feature must be requested before setContentView, which is why these two
            // calls come in this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_permission);
            // Back presses cannot dismiss the dialog, so only the yes listener, which receives
            // both the activity and the dialog, can close it.
            dialog.setCancelable(false);

            ((TextView) dialog.findViewById(R.id.txt_yes)).setOnClickListener(new PermissionRequestClickListener(this, dialog));

            dialog.show();
        }
    }

}
