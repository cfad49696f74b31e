/*
 * Shows one wallpaper drawable and lets the user share it, save it or set it as the wallpaper. The
 * resource id comes from the POSITION extra and is loaded into the image view. The share, download
 * and set buttons all read the bitmap back from that view's drawable, so the drawable must be a
 * BitmapDrawable. Back, whether the system back or the on-screen button, first shows an
 * interstitial and finishes the activity from the ad's close callback. A native ad is requested at
 * creation.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;

import app.util.ViewUtils;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class awsome_WallpaperSetActivity extends Activity {
    /**
     * A drawable resource id, because it is passed directly to setImageResource.
     */
    public int wallpaperResId;
    public ImageView downloadButton;
    public ImageView imageView;
    public ImageView setWallpaperButton;
    public ImageView shareButton;

    @Override
    public void onBackPressed() {
        // The activity stays open until the interstitial callback reports that the ad has closed.
        InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_set_activity);
        // getExtras() returns null when the starting intent has no extras, and this line would
        // then throw, so the caller must supply POSITION.
        this.wallpaperResId = getIntent().getExtras().getInt("POSITION");
        this.imageView = findViewById(R.id.imgview);
        this.shareButton = findViewById(R.id.btn_share);
        this.downloadButton = findViewById(R.id.btn_download);
        this.setWallpaperButton = findViewById(R.id.btn_setwallpaper);
        this.imageView.setImageResource(this.wallpaperResId);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // insertImage saves the bitmap to the media store with the title "title" and
                // returns its content URI as a string. The chooser then receives that URI as an
                // image stream.
                Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(awsome_WallpaperSetActivity.this.getContentResolver(), ((BitmapDrawable) awsome_WallpaperSetActivity.this.imageView.getDrawable()).getBitmap(), "title", null));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                awsome_WallpaperSetActivity.this.startActivity(Intent.createChooser(intent, "Share Wallpaper"));
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                Bitmap bitmap = ((BitmapDrawable) awsome_WallpaperSetActivity.this.imageView.getDrawable()).getBitmap();
                // The folder sits at the root of external storage. mkdirs has no effect when the
                // folder already exists.
                File folder = new File(ViewUtils.concat(Environment.getExternalStorageDirectory().toString(), "/iPhone Keyboard Wallpaper"));
                folder.mkdirs();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The name is iPhoneWallpaper plus the current time in the pattern
                // yyyyMMdd_HHmmss. Two saves in the same second therefore produce the same name,
                // and the earlier file is deleted first.
                File imageFile = new File(folder, ViewUtils.concatThree("iPhoneWallpaper", simpleDateFormat.format(new Date()), ".jpg"));
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // Quality 100 is the highest JPEG setting. When the file cannot be written, a
                    // failure toast shows instead of the success toast below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(awsome_WallpaperSetActivity.this, "Download failed", Toast.LENGTH_LONG).show();
                    return;
                }
                View toastView = awsome_WallpaperSetActivity.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) awsome_WallpaperSetActivity.this.findViewById(R.id.custom_toast_layout));
                ((TextView) toastView.findViewById(R.id.txt_toast)).setText("Download Wallpaper Successfully");
                Toast toast = new Toast(awsome_WallpaperSetActivity.this.getApplicationContext());
                // At the bottom, shifted up by 150 pixels.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastView);
                toast.show();
            }
        });
        this.setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                Bitmap bitmap = ((BitmapDrawable) awsome_WallpaperSetActivity.this.imageView.getDrawable()).getBitmap();
                // A failure here is only printed, and the success toast below still appears.
                try {
                    WallpaperManager.getInstance(awsome_WallpaperSetActivity.this).setBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View toastView = awsome_WallpaperSetActivity.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) awsome_WallpaperSetActivity.this.findViewById(R.id.custom_toast_layout));
                ((TextView) toastView.findViewById(R.id.txt_toast)).setText("Set Wallpaper Successfully");
                Toast toast = new Toast(awsome_WallpaperSetActivity.this.getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastView);
                toast.show();
            }
        });
        // The on-screen back button follows the same interstitial path as the system back.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        NativeAdHelper.getInstance().showNativeAd(this,
                (FrameLayout)findViewById(R.id.top_native),
                (NativeAdLayout)findViewById(R.id.top_fb_native),
                (pl.droidsonroids.gif.GifImageView)findViewById(R.id.Qureka_img) );

    }
}
