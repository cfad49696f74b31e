/*
 * Wallpaper picker that shows twelve bundled drawables in a grid through WallpaperAdapter, which
 * loads each tile with Picasso. Tapping a tile shows an interstitial and, after it closes, opens
 * awsome_WallpaperSetActivity with the chosen drawable's resource id. Back, from the key or the
 * on-screen button, also waits for the ad. It then opens awsome_FirstStepActivity or
 * awsome_HomeActivity, depending on the static flag awsome_FirstStepActivity.openedFromWallpaper.
 * A banner ad is loaded at creation.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;
import com.squareup.picasso.Picasso;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.ads2.InterstitialManager;
import app.ads2.NativeAdHelper;

import pl.droidsonroids.gif.GifImageView;

public class awsome_WallpaperActivity extends Activity {
    public GridView gridView;
    /**
     * Grid order follows this array, with position 0 showing wallpaper_01.
     */
    public int[] wallpaperIds = new int[]{
            R.drawable.wallpaper_01,
            R.drawable.wallpaper_02,
            R.drawable.wallpaper_03,
            R.drawable.wallpaper_04,
            R.drawable.wallpaper_05,
            R.drawable.wallpaper_06,
            R.drawable.wallpaper_07,
            R.drawable.wallpaper_08,
            R.drawable.wallpaper_09,
            R.drawable.wallpaper_10,
            R.drawable.wallpaper_11,
            R.drawable.wallpaper_12};


    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called; navigation happens only in the ad's close callback.
        InterstitialManager.getInstance().showInterstitial(this, new InterstitialManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {

                // A static flag on awsome_FirstStepActivity picks the screen to return to; this
                // screen is not finished on either path.
                if (awsome_FirstStepActivity.openedFromWallpaper) {
                    startActivity(new Intent(getApplicationContext(), awsome_FirstStepActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), awsome_HomeActivity.class));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);
        // Unlike the step screens, this one loads a banner into the same kind of top containers.
        NativeAdHelper.getInstance().loadBannerAd(this, (FrameLayout) findViewById(R.id.top_native),(NativeAdLayout)findViewById(R.id.top_fb_native),(GifImageView)findViewById(R.id.Qureka_img));


        this.gridView = this.findViewById(R.id.grid);
        this.gridView.setAdapter(new WallpaperAdapter(this, this.wallpaperIds));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                InterstitialManager.getInstance().showInterstitial(awsome_WallpaperActivity.this, new InterstitialManager.InterstitialCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(awsome_WallpaperActivity.this, awsome_WallpaperSetActivity.class);
                        // The extra named POSITION holds the drawable resource id, not the grid
                        // index; tapping position 2 sends the id of wallpaper_03.
                        i.putExtra("POSITION", wallpaperIds[position]);
                        startActivity(i);
                    }
                });
            }
        });
        // The on-screen back button reuses onBackPressed, so it shows the same ad and follows the
        // same routing.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Keeps the array reference it is given and makes one tile per entry; getCount is the array
     * length, 12 here.
     */
    public class WallpaperAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public int[] wallpaperIds;

        public WallpaperAdapter(Context context, int[] wallpaperIds) {
            this.wallpaperIds = wallpaperIds;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.wallpaperIds.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return fixed values; the click handler reads the activity's
            // array by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // A new row is inflated on every call and the row passed in is ignored, so each
            // visible tile gets a freshly built view.
            row = this.inflater.inflate(R.layout.wallpaper_apply_view, null);
            // the shared Picasso instance; load rejects a zero id
            int resourceId = this.wallpaperIds[position];
            // fit and centerCrop size the image to the tile, and customplaceholder shows while
            // loading and when loading fails.
            Picasso.with(parent.getContext()).load(resourceId)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.customplaceholder)
                    .error(R.drawable.customplaceholder)
                    .into((ImageView) row.findViewById(R.id.album_image));
            return row;
        }
    }
}
