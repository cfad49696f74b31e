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

/**
 * Shows one wallpaper picked by the caller, with share, download and set-as-wallpaper actions. The
 * image comes from the "POSITION" extra, read as a drawable resource id.
 */
public class awsome_WallpaperSetActivity extends Activity {
    public int position;
    public ImageView downloadButton;
    public ImageView imageView;
    public ImageView setWallpaperButton;
    public ImageView shareButton;

    /**
     * Back, whether hardware or the on-screen button, finishes the activity only once the
     * interstitial manager reports its ad closed.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_set_activity);
        // The intent must carry extras. The "POSITION" int goes straight to setImageResource, so
        // it has to be a drawable resource id and not a list index.
        this.position = getIntent().getExtras().getInt("POSITION");
        this.imageView = (ImageView) findViewById(R.id.imgview);
        this.shareButton = (ImageView) findViewById(R.id.btn_share);
        this.downloadButton = (ImageView) findViewById(R.id.btn_download);
        this.setWallpaperButton = (ImageView) findViewById(R.id.btn_setwallpaper);
        this.imageView.setImageResource(this.position);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Inserting into MediaStore gives a content Uri that the share target can read.
                // All three actions cast the drawable, so the image view must hold a
                // BitmapDrawable.
                Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(awsome_WallpaperSetActivity.this.getContentResolver(), ((BitmapDrawable) awsome_WallpaperSetActivity.this.imageView.getDrawable()).getBitmap(), "title", (String) null));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/png");
                intent.putExtra("android.intent.extra.STREAM", parse);
                awsome_WallpaperSetActivity.this.startActivity(Intent.createChooser(intent, "Share Wallpaper"));
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Bitmap bitmap = ((BitmapDrawable) awsome_WallpaperSetActivity.this.imageView.getDrawable()).getBitmap();
                // The folder sits in the external storage root, and mkdirs does nothing when it
                // already exists.
                File file = new File(ViewUtils.concat(Environment.getExternalStorageDirectory().toString(), "/iPhone Keyboard Wallpaper"));
                file.mkdirs();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The name has second resolution. Two saves in the same second get the same name,
                // so the old file is deleted and the later save replaces it.
                File file2 = new File(file, ViewUtils.concatThree("iPhoneWallpaper", simpleDateFormat.format(new Date()), ".jpg"));
                if (file2.exists()) {
                    file2.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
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
                View inflate = awsome_WallpaperSetActivity.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) awsome_WallpaperSetActivity.this.findViewById(R.id.custom_toast_layout));
                ((TextView) inflate.findViewById(R.id.txt_toast)).setText("Download Wallpaper Successfully");
                Toast toast = new Toast(awsome_WallpaperSetActivity.this.getApplicationContext());
                // Duration 1 is Toast.LENGTH_LONG. Gravity 80 is Gravity.BOTTOM, shifted up by 150
                // pixels.
                toast.setDuration(1);
                toast.setGravity(80, 0, 150);
                toast.setView(inflate);
                toast.show();
            }
        });
        this.setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Bitmap bitmap = ((BitmapDrawable) awsome_WallpaperSetActivity.this.imageView.getDrawable()).getBitmap();
                try {
                    // This replaces the system wallpaper with the displayed bitmap. Exceptions are
                    // printed, and the toast still appears.
                    WallpaperManager.getInstance(awsome_WallpaperSetActivity.this).setBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View inflate = awsome_WallpaperSetActivity.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) awsome_WallpaperSetActivity.this.findViewById(R.id.custom_toast_layout));
                ((TextView) inflate.findViewById(R.id.txt_toast)).setText("Set Wallpaper Successfully");
                Toast toast = new Toast(awsome_WallpaperSetActivity.this.getApplicationContext());
                toast.setDuration(1);
                toast.setGravity(80, 0, 150);
                toast.setView(inflate);
                toast.show();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Fills the top ad slot, passing containers for a native ad, a Facebook native layout and
        // a GIF view.
        NativeAdHelper.getInstance().showNativeAd(this,
                (FrameLayout)findViewById(R.id.top_native),
                (NativeAdLayout)findViewById(R.id.top_fb_native),
                (pl.droidsonroids.gif.GifImageView)findViewById(R.id.Qureka_img) );

    }
}
