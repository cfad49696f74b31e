/*
 * Two Robolectric tests of the wallpaper detail screen, each opened with wallpaper_03's drawable
 * id as POSITION. The first presses share, download and set wallpaper in that order. It checks the
 * chooser's image/png send intent, one timestamped JPEG in the wallpaper folder, and that the
 * wallpaper manager receives the exact bitmap on screen, each action confirmed by a custom-view
 * toast. The second puts a plain file where the folder would go and expects a "Download failed"
 * toast.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives real bitmap encoding and decoding, which decodedType relies on to
 * read the saved file's format.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperSetActivityTest.WallpaperShadow.class)
public class WallpaperSetActivityTest {

    /** Robolectric's own WallpaperManager shadow needs a class that SDK 35 lacks; this one keeps the set bitmap. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so the test reads the set bitmap through the class without reaching the shadow
         * instance.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            // Only records the bitmap; nothing is applied as the device wallpaper.
            wallpaper = bitmap;
        }
    }

    @Test
    public void chosenWallpaperIsSharedSavedAsJpegAndSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The extra carries a drawable resource id, the same value the gallery test sees the grid
        // send.
        Intent intent = new Intent(app, awsome_WallpaperSetActivity.class).putExtra("POSITION", R.drawable.wallpaper_03);
        awsome_WallpaperSetActivity screen = Robolectric.buildActivity(awsome_WallpaperSetActivity.class, intent).setup().get();

        // Robolectric has no media provider: the image insert gets row 1 and a stream for it.
        shadowOf(screen.getContentResolver()).setNextDatabaseIdForInserts(1);
        // The id appended here must match the one set for the next insert. Otherwise the stream is
        // registered under a URI the insert never returns.
        shadowOf(screen.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        screen.findViewById(R.id.btn_share).performClick();
        // Sharing starts the chooser, so it is the first intent recorded.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing uses PNG, while the download below must be a JPEG.
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.btn_download).performClick();
        // listFiles gives null if the folder was never made, so the length check would throw
        // rather than fail cleanly.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "iPhone Keyboard Wallpaper").listFiles();
        assertEquals(1, saved.length);
        // Expects the name to be iPhoneWallpaper, 8 digits, an underscore, 6 digits and .jpg.
        assertTrue(saved[0].getName().matches("iPhoneWallpaper\\d{8}_\\d{6}\\.jpg"));
        // Checks the decoded content, not just the extension.
        assertEquals("image/jpeg", decodedType(saved[0]));
        assertEquals("Download Wallpaper Successfully", toastText());

        screen.findViewById(R.id.btn_setwallpaper).performClick();
        // assertSame needs the very bitmap object behind the shown drawable, not an equal copy.
        assertSame(((BitmapDrawable) screen.imageView.getDrawable()).getBitmap(), WallpaperShadow.wallpaper);
        assertEquals("Set Wallpaper Successfully", toastText());
    }

    @Test
    public void aDownloadThatCannotBeSavedSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a file stands where the wallpaper folder would go, so the folder cannot be made
        assertTrue(new File(Environment.getExternalStorageDirectory(), "iPhone Keyboard Wallpaper").createNewFile());
        Intent intent = new Intent(app, awsome_WallpaperSetActivity.class).putExtra("POSITION", R.drawable.wallpaper_03);
        Robolectric.buildActivity(awsome_WallpaperSetActivity.class, intent).setup().get().findViewById(R.id.btn_download).performClick();
        // Read with getTextOfLatestToast, so this toast is expected to be a plain text toast,
        // unlike the custom-view success toasts.
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    private static String decodedType(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // outMimeType stays null if the bytes cannot be decoded, which makes the caller's assert
        // fail.
        return options.outMimeType;
    }

    private static String toastText() {
        // Success toasts use a custom view, so the text is read from its txt_toast TextView. A
        // toast with no view would throw here.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast)).getText().toString();
    }
}
