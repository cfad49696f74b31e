/*
 * Builds the language selection screen. It inflates the layout, starts a native ad load into the
 * top slot, and seeds the static KeyboardState selection with three defaults if it is empty. It
 * then fills a fixed list of 46 display names and hands it to LanguageAdapter2 for the ListView.
 * Selected entries pair a name with its index in that list, so the order of the names and the
 * stored selection must agree.
 */
package app.keyboard.preview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import app.ads2.NativeAdHelper;
import app.feedback.KeyboardState;
import app.keyboard.adapter.LanguageAdapter2;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import pl.droidsonroids.gif.GifImageView;

public class LanguageFragment extends Fragment {
    /**
     * Bound in onCreateView and null until the view exists.
     */
    public ListView languageList;

    /**
     * Display names in list order. Cleared and refilled on each onCreateView, so it holds exactly
     * the 46 names after any view creation.
     */
    public ArrayList<String> languages = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the XML root are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_language, null);

        languageList = (ListView) rootView.findViewById(R.id.lvLangForActivityLang);
        FrameLayout topNativeContainer = rootView.findViewById(R.id.top_native);
        NativeAdLayout fbNativeAd = rootView.findViewById(R.id.top_fb_native);
        GifImageView nativeAdView12 =  rootView.findViewById(R.id.Qureka_img);
        // Asks the shared ad helper to load into the top slot, passing the frame, the native ad
        // layout and the GIF view found at the top of this layout.
        NativeAdHelper.getInstance().loadNativeAd(getActivity(), topNativeContainer, fbNativeAd, nativeAdView12);
        // default keyboard languages when none are selected yet
        if(KeyboardState.selectedLanguages.size() <=0 )
        {
            // Each entry is a display name, a dot, then that name's list index. For example,
            // "English(QWERTZ).2" names position 2 below.
            KeyboardState.selectedLanguages.add("English.0");
            KeyboardState.selectedLanguages.add("English(AZERTY).1");
            KeyboardState.selectedLanguages.add("English(QWERTZ).2");
            // Saved only when seeding. A selection that already has entries is left untouched.
            KeyboardState.saveLanguages(getContext());
        }
        // Order matters. The seeded entries' suffixes point at positions 0 to 2, so inserting a
        // name before them would shift the indices. A view made again starts the list anew.
        languages.clear();
        languages.add("English");
        languages.add("English(AZERTY)");
        languages.add("English(QWERTZ)");
        languages.add("Arabic");
        languages.add("Bulgarian");
        languages.add("Catalan");
        languages.add("Croatian");
        languages.add("Czech");
        languages.add("Danish");
        languages.add("Dutch");
        languages.add("Dutch(België)");
        languages.add("French");
        languages.add("Finnish");
        languages.add("Georgian");
        languages.add("German");
        languages.add("Greek");
        languages.add("Hebrew");
        languages.add("Hindi");
        languages.add("Hungarian");
        languages.add("Indonesian");
        languages.add("Italian");
        languages.add("Japanese");
        languages.add("Korean");
        languages.add("Korean(한국어)");
        languages.add("Lithuanian");
        languages.add("Malay");
        languages.add("Norwegian");
        languages.add("Persian");
        languages.add("Polish");
        languages.add("Portuguese");
        languages.add("Romanian");
        languages.add("Russian");
        languages.add("Serbian");
        languages.add("Spanish");
        languages.add("Slovak");
        languages.add("Swedish");
        languages.add("Tagalog");
        languages.add("Thai");
        languages.add("Turkish");
        languages.add("Turkish(F key)");
        languages.add("Ukrainian");
        languages.add("Urdu");
        languages.add("Vietnamese");
        languages.add("倉頡");
        languages.add("注音");
        languages.add("速頡");
        // The adapter gets this same list object. A new adapter is created every time the view is
        // created.
        languageList.setAdapter(new LanguageAdapter2(getContext(), languages));

        return rootView;
    }

}
