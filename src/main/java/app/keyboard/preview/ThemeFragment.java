package app.keyboard.preview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import d.m.b.m;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import pl.droidsonroids.gif.GifImageView;

import app.ads2.NativeAdHelper;
import app.feedback.KeyboardState;

/**
 * Grid of keyboard theme previews: each cell shows a theme image with either the saved keyboard
 * image or the matching background drawn over it.
 */
public class ThemeFragment extends m {
    public long lastClickTime;
    public boolean clicked = false;
    public GridView themeGrid;
    public ThemeAdapter adapter = new ThemeAdapter();
    public Bitmap keyboardImage = null;

    public ArrayList<String> themeList = new ArrayList<>();
    public String[] themeNames;

    public e.f.a.b.c_2 imageLoader;

    public String keyboardImagePath = null;
    public ArrayList<String> backgroundUrls = new ArrayList<>();
    public String[] backgroundNames;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_theme, null);

        themeGrid = (GridView) rootView.findViewById(R.id.lvThemeForActivityTheme);
        NativeAdHelper.getInstance().showNativeAd(k(), (FrameLayout) rootView.findViewById(R.id.top_native), (NativeAdLayout) rootView.findViewById(R.id.top_fb_native), (GifImageView) rootView.findViewById(R.id.Qureka_img));

        prefs = PreferenceManager.getDefaultSharedPreferences(n());
        prefsEditor = prefs.edit();

        // Image loader configuration
        Context context = n();
        e.f.a.b.d_2 loader = e.f.a.b.d_2.c();
        e.f.a.b.e_2.b configBuilder = new e.f.a.b.e_2.b(context);
        configBuilder.d(3);
        configBuilder.g = true;
        configBuilder.b(new e.f.a.a.a.c.c_2());
        configBuilder.c(e.f.a.b.m.g_2.LIFO);
        loader.d(configBuilder.a());

        // Display options for the theme previews
        e.f.a.b.c_2.b optionsBuilder = new e.f.a.b.c_2.b();
        optionsBuilder.a = 0;
        optionsBuilder.b = -16711936;
        optionsBuilder.c = -16777216;
        optionsBuilder.h = true;
        optionsBuilder.i = true;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.k.inPreferredConfig = config;
        imageLoader = optionsBuilder.a();
        try {
            themeNames = listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The order of the asset listing fixes grid positions, so themeList index i is the theme
        // at grid position i.
        for (String name : themeNames) {
            themeList.add("assets://themes/"+name);
        }
        try {
            backgroundNames = listAssets("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Backgrounds are paired with themes by index, so backgroundNames needs at least as many
        // entries as themeNames to cover every cell.
        for (String name : backgroundNames) {
            backgroundUrls.add("assets://background/"+name);
        }
        themeGrid.setAdapter(adapter);
        themeGrid.setOnItemClickListener(new ModeSelectItemListener(this));


        File file = new File(k().getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        // When the file is absent, keyboardImagePath and keyboardImage stay null, and cells that
        // use the keyboard image get a null bitmap.
        if (file.exists()) {
            keyboardImagePath = k().getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps the alpha channel, which the RGB_565 used for the previews drops.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyboardImage = BitmapFactory.decodeFile(keyboardImagePath, options);
        }
        return rootView;
    }


    public class ThemeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The theme count alone sets the number of cells; the background list does not limit
            // it.
            return themeList.size();
        }

        @Override
        public Object getItem(int i) {
            return themeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, so no image or visibility state carries over
            // from an earlier row.
            view = u().inflate(R.layout.theme_adapter, null);
            ImageView overlayImg = (ImageView) view.findViewById(R.id.imageviewoverkey);
            ImageView selectedImg = (ImageView) view.findViewById(R.id.imageviewselect);



            e.f.a.b.d_2.c().b(themeList.get(i),(ImageView) view.findViewById(R.id.imageviewbackground),imageLoader,new e.f.a.b.r.a() {
                @Override
                public void a(String s, View view, Bitmap bitmap) {
                    Animation animation = AnimationUtils.loadAnimation(n(), android.R.anim.fade_in);
                    view.setAnimation(animation);
                    animation.start();
                }

                @Override
                public void b(String s, View view) {

                }

                @Override
                public void c(String s, View view, e.f.a.b.m.b failReason) {

                }

                @Override
                public void d(String s, View view) {

                }
            });

            // While this flag is set, every cell shows the same keyboardImage instead of its own
            // background.
            if (KeyboardState.useKeyboardImage) {
                try {
                    overlayImg.setImageBitmap(keyboardImage);
                } catch(Exception e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    // A background list shorter than the theme list makes get throw here; the
                    // catch below leaves the overlay empty for that cell.
                    e.f.a.b.d_2.c().b(backgroundUrls.get(i),overlayImg,imageLoader,new e.f.a.b.r.a() {
                        @Override
                        public void a(String s, View view, Bitmap bitmap) {
                            Animation animation = AnimationUtils.loadAnimation(n(), android.R.anim.fade_in);
                            view.setAnimation(animation);
                            animation.start();
                        }

                        @Override
                        public void b(String s, View view) {

                        }

                        @Override
                        public void c(String s, View view, e.f.a.b.m.b failReason) {

                        }

                        @Override
                        public void d(String s, View view) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the cell whose position equals the stored selection shows the marker; every
            // other cell hides it.
            if (i == KeyboardState.selectedThemePosition) {
                selectedImg.setVisibility(View.VISIBLE);

            } else {
                selectedImg.setVisibility(View.GONE);
            }

            return view;
        }
    }

}
