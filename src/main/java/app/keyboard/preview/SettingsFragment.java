/*
 * Builds the keyboard settings screen and holds the shared state for its click listeners.
 * onCreateView opens the default SharedPreferences editor and binds five checkboxes, setting each
 * from the matching static flag in KeyboardState. It then attaches a toggle listener to each
 * label. Those listeners read this fragment's checkbox and editor fields, so the fields must be
 * assigned before any click can arrive. A row for keyboard height opens its own screen through
 * KeyboardHeightClickListener, and a native ad is shown in the top slot.
 */
package app.keyboard.preview;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

import app.ads2.NativeAdHelper;
import app.feedback.KeyboardState;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import pl.droidsonroids.gif.GifImageView;

public class SettingsFragment extends Fragment {
    /**
     * Default shared preferences for the app context, assigned in onCreateView.
     */
    public SharedPreferences preferences;

    /**
     * One editor is made per view creation and reused by all five toggle listeners, each of which
     * commits after its put.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Public so the toggle listeners can flip and read them. Each box mirrors one KeyboardState
     * flag.
     */
    public CheckBox popupCheckBox;
    public CheckBox soundCheckBox;
    public CheckBox vibrateCheckBox;
    public CheckBox capsCheckBox;
    public CheckBox suggestionCheckBox;
    /**
     * Row whose click goes through KeyboardHeightClickListener to the height screen.
     */
    public RelativeLayout keyboardHeightLayout;


    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

        View rootView = paramLayoutInflater.inflate(R.layout.fragment_setting, null);
        LayoutInflater systemService = (LayoutInflater) getContext().getSystemService("layout_inflater");
        Display defaultDisplay = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displaymetrics);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefsEditor = this.preferences.edit();




        try {
            getActivity().getIntent().getExtras().getBoolean("backflg");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // All five boxes are bound before any listener is attached, since each listener reads its
        // box on click.
        capsCheckBox = rootView.findViewById(R.id.cbAutoCapitalizationForSetting);
        popupCheckBox = rootView.findViewById(R.id.cbPopupKeyPressForSetting);
        vibrateCheckBox = rootView.findViewById(R.id.cbVibrateKeyPressForSetting);
        soundCheckBox = rootView.findViewById(R.id.cbSoundKeyPressForSetting);
        suggestionCheckBox = rootView.findViewById(R.id.cbSuggetionKeyPressForSetting);
        keyboardHeightLayout = (RelativeLayout) rootView.findViewById(R.id.goKeyboardHeight);
        keyboardHeightLayout.setOnClickListener(new KeyboardHeightClickListener(this));


        // Initial checkbox states come from the static KeyboardState flags, not from preference
        // reads here, so the screen shows what those flags hold at this moment.
        if(KeyboardState.suggestionsEnabled)
        {
            suggestionCheckBox.setChecked(true);
        }
        else
        {
            suggestionCheckBox.setChecked(false);
        }
        if(KeyboardState.soundEnabled)
        {
            soundCheckBox.setChecked(true);
        }
        else
        {
            soundCheckBox.setChecked(false);
        }
        if(KeyboardState.vibrationEnabled)
        {
            vibrateCheckBox.setChecked(true);
        }
        else
        {
            vibrateCheckBox.setChecked(false);
        }
        if(KeyboardState.keyPreviewEnabled)
        {
            popupCheckBox.setChecked(true);
        }
        else
        {
            popupCheckBox.setChecked(false);
        }
        if(KeyboardState.autoCapsEnabled)
        {
            capsCheckBox.setChecked(true);
        }
        else
        {
            capsCheckBox.setChecked(false);
        }

        // Each label gets its own listener holding this fragment. The listener flips the box,
        // commits the new value and copies it into KeyboardState.
        TextView suggetionKeyPressText = rootView.findViewById(R.id.tvSuggetionKeyPressForSetting);
        suggetionKeyPressText.setOnClickListener(new SuggestionToggleListener(this));

        TextView soundKeyPressText = rootView.findViewById(R.id.tvSoundKeyPressForSetting);
        soundKeyPressText.setOnClickListener(new SoundToggleListener(this));

        TextView vibratePressText = rootView.findViewById(R.id.tvVibrateKeyPressForSetting);
        vibratePressText.setOnClickListener(new VibrateToggleListener(this));

        TextView popupKeyPressText = rootView.findViewById(R.id.tvPopupKeyPressForSetting);
        popupKeyPressText.setOnClickListener(new PopupToggleListener(this));

        TextView capsKeyPressText = rootView.findViewById(R.id.tvAutoCapitalizationForSetting);
        capsKeyPressText.setOnClickListener(new CapsToggleListener(this));
        final FrameLayout topNativeContainer = rootView.findViewById(R.id.top_native);
        // Fills the top slot with the same three views the language screen passes, but through
        // showNativeAd rather than loadNativeAd.
        NativeAdHelper.getInstance().showNativeAd(
                getActivity(),
                topNativeContainer,
                (NativeAdLayout) rootView.findViewById(R.id.top_fb_native),
                (GifImageView) rootView.findViewById(R.id.Qureka_img)
        );
        return rootView;
    }

}
