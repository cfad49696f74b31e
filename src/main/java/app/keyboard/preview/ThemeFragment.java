/*
 * Shows the keyboard themes bundled under the app's assets in a grid, and opens a preview dialog
 * for the one tapped. onCreateView sets up the shared ImageLoader, turns the asset file names into
 * themeList and backgroundUrls, and loads an optional saved keyboard image before wiring the grid.
 * ThemeAdapter and showThemeDialog read these lists by grid position, so the i-th theme is shown
 * over the i-th background. The static fields of KeyboardState decide which overlay each cell gets
 * and which cell is marked as selected.
 */
package app.keyboard.preview;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.KeyboardPreviewTextView;
import pl.droidsonroids.gif.GifImageView;

import app.ads2.NativeAdHelper;
import app.feedback.KeyboardState;

public class ThemeFragment extends Fragment {
    public long lastClickTime;
    public boolean clicked = false;
    public GridView themeGrid;
    public ThemeAdapter adapter = new ThemeAdapter();
    public Bitmap keyboardImage = null;

    public ArrayList<String> themeList = new ArrayList<>();
    public String[] themeNames;

    public DisplayImageOptions displayOptions;

    public String keyboardImagePath = null;
    /**
     * Read with the same index as themeList, so the background for cell i is
     * backgroundUrls.get(i).
     */
    public ArrayList<String> backgroundUrls = new ArrayList<>();
    public String[] backgroundNames;

    // One flag per grid position, set by ThemeGridClickListener before showThemeDialog.
    public boolean theme01Selected, theme02Selected, theme03Selected, theme04Selected, theme05Selected, theme06Selected, theme07Selected,
            theme08Selected, theme09Selected, theme10Selected, theme11Selected, theme12Selected, theme13Selected, theme14Selected,
            theme15Selected, theme16Selected, theme17Selected, theme18Selected, theme19Selected, theme20Selected, theme21Selected;
    // When the preview dialog opened and when apply was pressed; ThemeApplyListener logs the seconds between.
    public Date dialogOpenedDate, applyClickedDate;
    public long elapsedMillis, elapsedSeconds;

    /**
     * Both are set in onCreateView, and one editor is kept for the fragment's lifetime rather than
     * calling edit() again.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the XML layout parameters of its root are not
        // resolved against container; the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_theme, null);

        themeGrid = (GridView) rootView.findViewById(R.id.lvThemeForActivityTheme);
        // Hands this layout's three ad containers to the shared ad helper singleton.
        NativeAdHelper.getInstance().showNativeAd(getActivity(), (FrameLayout) rootView.findViewById(R.id.top_native), (NativeAdLayout) rootView.findViewById(R.id.top_fb_native), (GifImageView) rootView.findViewById(R.id.Qureka_img));

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefsEditor = prefs.edit();

        // Image loader configuration
        Context context = getContext();
        ImageLoader loader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by an MD5 hash of the URI, so asset paths with any characters
        // map to plain file names.
        configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO makes the most recent request load first, so cells just scrolled into view win over
        // older requests still queued.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        loader.init(configBuilder.build());

        // Display options for the theme previews
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(0);
        optionsBuilder.showImageForEmptyUri(-16711936);
        optionsBuilder.showImageOnFail(-16777216);
        // Previews are cached both in memory and on disk, so scrolling back over a cell reuses the
        // decoded image.
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, with no alpha; a 200x100
        // preview needs 40,000 bytes instead of 80,000.
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        displayOptions = optionsBuilder.build();
        try {
            themeNames = listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String name : themeNames) {
            themeList.add("assets://themes/"+name);
        }
        try {
            backgroundNames = listAssets("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String name : backgroundNames) {
            backgroundUrls.add("assets://background/"+name);
        }
        // The adapter is attached only after both lists are filled, so its first getCount already
        // sees every theme.
        themeGrid.setAdapter(adapter);
        themeGrid.setOnItemClickListener(new ThemeGridClickListener(this));


        // The image is decoded once here as ARGB_8888, keeping alpha, and that one bitmap is
        // shared by every grid cell; if the file is missing, keyboardImage stays null.
        File file = new File(getActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        if (file.exists()) {
            keyboardImagePath = getActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyboardImage = BitmapFactory.decodeFile(keyboardImagePath, options);
        }
        return rootView;
    }


    /**
     * Returns the entry names inside an assets folder, relative to the assets root.
     */
    public String[] listAssets(String path) throws IOException {
        return getActivity().getAssets().list(path);
    }

    // Keys of the preview keyboard, row by row; key k gets the k-th flash listener below.
    public static final String[] PREVIEW_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm,."};

    /**
     * Shows theme position on a small keyboard: tapping a key flashes its preview, apply saves and
     * loads the theme, close dismisses.
     */
    public void showThemeDialog(int position) {
        // The open time is stored so that ThemeApplyListener can work out how long the preview
        // stayed open.
        dialogOpenedDate = new Date();
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_theme_preview);
        // Loads the theme at position into the large preview with the same cache and options as
        // the grid.
        ImageLoader.getInstance().displayImage(themeList.get(position), (ImageView) dialog.findViewById(R.id.preview_theme), displayOptions);
        LinearLayout keyRows = (LinearLayout) dialog.findViewById(R.id.preview_keys);
        ArrayList<View> keys = new ArrayList<>();
        // 28 is the count of characters in PREVIEW_ROWS, 10 + 9 + 9; it must stay equal to that
        // count, or the indexing into p and t below runs past the end.
        ImageView[] p = new ImageView[28];
        KeyboardPreviewTextView[] t = new KeyboardPreviewTextView[28];
        for (String row : PREVIEW_ROWS) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            keyRows.addView(rowLayout);
            for (char c : row.toCharArray()) {
                // Inflated with attachToRoot false so the row's layout parameters apply; the key
                // is then added to the row by hand.
                View key = getLayoutInflater().inflate(R.layout.theme_preview_key, rowLayout, false);
                rowLayout.addView(key);
                ((TextView) key.findViewById(R.id.preview_key)).setText(String.valueOf(c));
                // keys.size() is read before the key is added, so it is the index of this key and
                // keeps p, t and keys aligned; for example, 'a', the first key of the second row,
                // gets index 10.
                p[keys.size()] = (ImageView) key.findViewById(R.id.preview_popup);
                t[keys.size()] = (KeyboardPreviewTextView) key.findViewById(R.id.preview_text);
                t[keys.size()].setText(String.valueOf(c));
                keys.add(key);
            }
        }
        // Each listener receives this fragment together with the popup image and text of the key
        // at its own index.
        View.OnClickListener[] flashes = {
                new PreviewClickListener(this, p[0], t[0]), new PreviewCloseListener(this, p[1], t[1]),
                new PreviewConcealListener(this, p[2], t[2]), new PreviewDiscardListener(this, p[3], t[3]),
                new PreviewDismissListener(this, p[4], t[4]), new PreviewEndListener(this, p[5], t[5]),
                new PreviewEraseListener(this, p[6], t[6]), new PreviewErasureListener(this, p[7], t[7]),
                new PreviewFadeClickListener(this, p[8], t[8]), new PreviewFadeClickListenerAlt(this, p[9], t[9]),
                new PreviewFadeListener(this, p[10], t[10]), new PreviewHideListener(this, p[11], t[11]),
                new PreviewRemoveListener(this, p[12], t[12]), new PreviewShowListener(this, p[13], t[13]),
                new PreviewShowListener2(this, p[14], t[14]), new PreviewShowListener3(this, p[15], t[15]),
                new PreviewShowListener4(this, p[16], t[16]), new PreviewShowListener5(this, p[17], t[17]),
                new PreviewShowListener6(this, p[18], t[18]), new PreviewShowListener7(this, p[19], t[19]),
                new PreviewShowListener8(this, p[20], t[20]), new PreviewShowListener9(this, p[21], t[21]),
                new PreviewShowListener10(this, p[22], t[22]), new PreviewShowListener11(this, p[23], t[23]),
                new PreviewShutListener(this, p[24], t[24]), new PreviewSuppressListener(this, p[25], t[25]),
                new PreviewVanishListener(this, p[26], t[26]), new PreviewWithdrawListener(this, p[27], t[27])};
        // The loop runs to flashes.length (28) and calls keys.get(i), so the key list must hold at
        // least that many keys.
        for (int i = 0; i < flashes.length; i++) {
            keys.get(i).setOnClickListener(flashes[i]);
        }
        // The apply listener is given the position and the dialog; the close listener is given
        // only the dialog.
        dialog.findViewById(R.id.btn_apply_theme).setOnClickListener(new ThemeApplyListener(this, position, dialog));
        dialog.findViewById(R.id.btn_close_theme).setOnClickListener(new DialogDismissListener(this, dialog));
        // The dialog is shown only after every key and button has its listener.
        dialog.show();
    }

    public class ThemeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The grid size is taken from the theme list alone; backgroundUrls is not consulted.
            return themeList.size();
        }

        @Override
        public Object getItem(int i) {
            return themeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call and the recycled view is ignored, so nothing
            // left over from an earlier position carries into this cell.
            view = getLayoutInflater().inflate(R.layout.theme_adapter, null);
            ImageView overlayImg = (ImageView) view.findViewById(R.id.imageviewoverkey);
            ImageView selectedImg = (ImageView) view.findViewById(R.id.imageviewselect);



            // Only a completed load runs the callback, which fades the image in; a failed load
            // gets the fail image from displayOptions with no fade.
            ImageLoader.getInstance().displayImage(themeList.get(i),(ImageView) view.findViewById(R.id.imageviewbackground),displayOptions,new ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // The view passed to the callback is the ImageView that received the image, so
                    // the fade runs on that cell.
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
                    view.setAnimation(animation);
                    animation.start();
                }

                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

            // When the static flag is on, every cell gets the same saved bitmap as its overlay; if
            // no file was found the bitmap is null, which leaves the overlay empty.
            if (KeyboardState.useKeyboardImage) {
                try {
                    overlayImg.setImageBitmap(keyboardImage);
                } catch(Exception e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    // If backgroundUrls has fewer entries than themeList, get(i) throws; the catch
                    // prints the error and the overlay is left empty.
                    ImageLoader.getInstance().displayImage(backgroundUrls.get(i),overlayImg,displayOptions,new ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
                            view.setAnimation(animation);
                            animation.start();
                        }

                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the cell whose position matches the stored selection shows the marker; every
            // other cell hides it with GONE, which also frees its space.
            if (i == KeyboardState.selectedThemePosition) {
                selectedImg.setVisibility(View.VISIBLE);

            } else {
                selectedImg.setVisibility(View.GONE);
            }

            return view;
        }
    }

}
