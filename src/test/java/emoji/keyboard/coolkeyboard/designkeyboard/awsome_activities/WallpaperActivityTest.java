/*
 * Robolectric test of the wallpaper gallery. It builds the activity and checks that the grid
 * adapter offers 12 wallpapers. It waits until the first cell shows a bitmap cut to that cell's
 * size. It then taps the third cell and checks the recorded intent, which should open
 * awsome_WallpaperSetActivity with a drawable id as the POSITION extra.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void gridLoadsTheTwelveWallpapersAndATapOpensTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        awsome_WallpaperActivity gallery = Robolectric.buildActivity(awsome_WallpaperActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.grid);
        // The count comes from the adapter, so it covers every wallpaper, not only the cells that
        // are laid out on screen.
        assertEquals(12, grid.getAdapter().getCount());
        ImageView first = grid.getChildAt(0).findViewById(R.id.album_image);
        // Picasso replaces the placeholder with the wallpaper cut to the cell's size.
        for (int i = 0; i < 100 && first.getDrawable().getIntrinsicHeight() != first.getHeight(); i++) {
            // The real sleep gives the background loading time to run. idleFor then moves the main
            // looper's clock so results posted there are delivered. After 100 rounds the loop
            // gives up and the asserts below fail.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Comparing the bitmap's own size, not the drawable's bounds, shows the image was resized
        // to the cell and not just scaled by the view.
        assertEquals(first.getWidth(), ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        assertEquals(first.getHeight(), ((BitmapDrawable) first.getDrawable()).getBitmap().getHeight());

        // Position 2 is the third cell, and the expected extra is wallpaper_03, so grid positions
        // run one below the wallpaper numbers.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // The shadow application only records the intent; no second activity is started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(awsome_WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        // 0 is never a valid resource id, so the default 0 makes a missing extra fail this assert.
        assertEquals(R.drawable.wallpaper_03, started.getIntExtra("POSITION", 0));
    }
}
