/*
 * Shows a list of styled previews of a search text and lets the user copy or share a chosen line.
 * The fragment holds the current query and mode. The search watcher, the clear button and both
 * tabs each change one of them and pass the pair to the adapter's updatePreview, so the list
 * follows the latest combination. Tapping a row reads its displayed text and opens a dialog whose
 * copy, WhatsApp and share buttons each get that text. The screen is kept on while the view is
 * shown, and a native ad is requested.
 */
package app.keyboard.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;

import app.ads2.NativeAdHelper;
import app.feedback.FontStyles;
import app.keyboard.adapter.FontPreviewAdapter;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import pl.droidsonroids.gif.GifImageView;

public class FancyTextFragment extends Fragment {
    public RelativeLayout fancyTab;
    public RelativeLayout decorativeTab;
    public EditText searchEditText;
    public ImageView clearButton;
    public TextView fancyTabIcon;
    public TextView decorativeTabIcon;
    public ListView fontList;
    public FontPreviewAdapter adapter;
    /**
     * The preview text used at start, when the search box is still empty, and restored by the
     * clear button.
     */
    public String query = "font theme";
    /**
     * The mode handed to the adapter: the fancy tab sets 1 and the decorative tab sets 2. It
     * starts at 1 to match the fancy tab marker shown at creation.
     */
    public int mode = 1;

    @SuppressLint({"WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View view = layoutInflater.inflate(R.layout.fragment_fancytext, null);

        // Set window flags
        getActivity().getWindow().addFlags(128);

        // Initialize UI components
        fancyTab = view.findViewById(R.id.ll_tab_one);
        fancyTabIcon = view.findViewById(R.id.img_fancypress);
        decorativeTab = view.findViewById(R.id.ll_tab_two);
        decorativeTabIcon = view.findViewById(R.id.img_decorativepress);
        searchEditText = view.findViewById(R.id.textView);
        clearButton = view.findViewById(R.id.clear);
        fontList = view.findViewById(R.id.listView);

        // Initialize visibility and shared preferences
        fancyTabIcon.setVisibility(View.VISIBLE);
        // Only the fancy marker starts visible, which agrees with the initial mode 1.
        decorativeTabIcon.setVisibility(View.GONE);
        getContext().getSharedPreferences("NameArtPref", 0).edit().commit();

        // Set up adapter and listeners
        adapter = new FontPreviewAdapter(getContext(), FontStyles.styleNames, null, query, mode);
        fontList.setAdapter(adapter);
        fontList.setOnItemClickListener(new ItemClickListener());
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        clearButton.setOnClickListener(new ClearClickListener());

        // Set tab click listeners
        fancyTab.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View view) {
                fancyTabIcon.setVisibility(View.VISIBLE);
                decorativeTabIcon.setVisibility(View.GONE);
                mode = 1;
                // The stored query is passed again, so switching tabs keeps the search text and
                // changes only the style set.
                adapter.updatePreview(query, mode);
            }
        });
        decorativeTab.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View view) {
                fancyTabIcon.setVisibility(View.GONE);
                decorativeTabIcon.setVisibility(View.VISIBLE);
                mode = 2;
                // The same refresh as the fancy tab, but with mode 2.
                adapter.updatePreview(query, mode);
            }
        });

        // Initialize native ad
        NativeAdHelper.getInstance().showNativeAd(getActivity(),
                (FrameLayout) view.findViewById(R.id.top_native),
                (NativeAdLayout) view.findViewById(R.id.top_fb_native),
                (GifImageView) view.findViewById(R.id.Qureka_img));

        return view;
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Stores the full text on every change. Emptying the box gives an empty query, not the
            // default "font theme".
            query = charSequence.toString();
            adapter.updatePreview(query, mode);
        }

        @Override
        public void afterTextChanged(Editable editable) {}
    }

    public class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Setting null text triggers this fragment's watcher with an empty string, so the
            // query is briefly empty. The next two lines then restore the default and refresh
            // again.
            searchEditText.setText(null);
            query = "font theme";
            adapter.updatePreview(query, mode);
            adapter.notifyDataSetChanged();
        }
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @SuppressLint({"WrongConstant"})
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The text comes from the tapped row's own view, so what gets copied or shared is
            // exactly what that row displays.
            String text = ((TextView) view.findViewById(R.id.textView)).getText().toString();

            if (text == null) {
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, view.findViewById(R.id.custom_toast_layout));
                ((TextView) toastLayout.findViewById(R.id.txt_toast)).setText("Please Select Text");
                Toast toast = new Toast(getContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastLayout);
                toast.show();
                return;
            }

            // A new dialog is built on each tap. Each button listener captures this row's text,
            // and copy and WhatsApp also capture the dialog so they can close it.
            Dialog dialog = new Dialog(getContext());
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.share_dialog);
            dialog.setCancelable(true);

            LinearLayout copyBtn = dialog.findViewById(R.id.btn_copy_dialog);
            LinearLayout shareBtn = dialog.findViewById(R.id.btn_share_dialog);
            LinearLayout whatsAppBtn = dialog.findViewById(R.id.btn_whatsapp);

            copyBtn.setOnClickListener(new CopyClickListener(text, dialog));
            whatsAppBtn.setOnClickListener(new WhatsappClickListener(text, dialog));
            // Share does not get the dialog, so it stays open behind the chooser.
            shareBtn.setOnClickListener(new ShareClickListener(text));

            dialog.show();
        }

        public class CopyClickListener implements View.OnClickListener {
            public final String text;
            public final Dialog dialog;

            public CopyClickListener(String text, Dialog dialog) {
                this.text = text;
                this.dialog = dialog;
            }

            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText("Copied Text", text);
                // Places the row text on the system clipboard as plain text labelled Copied Text,
                // replacing the previous primary clip.
                clipboard.setPrimaryClip(clip);

                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, view.findViewById(R.id.custom_toast_layout));
                ((TextView) toastLayout.findViewById(R.id.txt_toast)).setText("Clipboard Coppied");
                Toast toast = new Toast(getContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastLayout);
                toast.show();

                // The dialog closes only after the clipboard is set and the toast is shown.
                dialog.dismiss();
            }
        }

        public class WhatsappClickListener implements View.OnClickListener {
            public final String text;
            public final Dialog dialog;

            public WhatsappClickListener(String text, Dialog dialog) {
                this.text = text;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                Activity activity = getActivity();

                // Targets the WhatsApp package directly. If no activity handles this intent,
                // startActivity throws and a toast explains the problem.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);

                try {
                    activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }

                // Runs whether or not WhatsApp opened.
                dialog.dismiss();
            }
        }

        public class ShareClickListener implements View.OnClickListener {
            public final String text;

            public ShareClickListener(String text) {
                this.text = text;
            }

            @Override
            public void onClick(View view) {
                Activity activity = getActivity();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                // The chooser titled Share via makes the user pick a target app each time, instead
                // of using a default handler.
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        }
    }
}
