/*
 * Custom-draws a themed soft keyboard over the platform KeyboardView and shows a floating preview
 * of a key's label. The constructor prepares one shared Paint from a font asset and the theme's
 * text colors. onDraw then handles every key in turn: it rereads the saved theme number into the
 * static KeyboardState.themeIndex, paints a background drawable chosen by theme and key code, and
 * draws the label with a size and weight chosen by label text and language. showPreview inflates a
 * per-theme TextView into a PopupWindow placed from the key's bounds, the orientation and the
 * window-height state. onTouchEvent closes that popup after a large drag, using the key size
 * recorded during drawing as its distance.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import emoji.keyboard.coolkeyboard.designkeyboard.R;

import app.feedback.KeyboardState;

import java.util.List;

/**
 * Extends the framework KeyboardView, so the stock key rendering from super.onDraw runs first and
 * each key is then painted over, while touch handling stays with the superclass. The WrongConstant
 * lint suppression covers the whole class.
 */
@SuppressLint("WrongConstant")
public class MyKeyboardView extends KeyboardView {
    /**
     * Reassigned from getKeyboard().getKeys() on every onDraw, so it stays null until the first
     * draw.
     */
    public List<Keyboard.Key> keyList;

    /**
     * Height of the last labelled key drawn by onDraw; keys with the shift, 32, delete, done or
     * -978903 codes are excluded. onTouchEvent uses it as the vertical drag distance. It stays 0
     * until such a key is drawn, and at 0 any vertical movement away from the touch-down point
     * passes the vertical test.
     */
    public int keyHeight = 0;
    /**
     * Pointer position at the latest ACTION_DOWN, in view pixels truncated to int; the move test
     * in onTouchEvent measures from here. Both values start at 0, so a move that arrives before
     * any down is measured from the view's top-left corner.
     */
    public int touchDownX = 0;
    /**
     * Set in the same ACTION_DOWN branch as touchDownX, so the pair always describes one touch
     * point.
     */
    public int touchDownY = 0;

    /**
     * Context passed to the constructor. setupPaint reads the default preferences through it,
     * showPreview gets its LayoutInflater from it, and onDraw loads drawables through its
     * Resources. It must be assigned before setupPaint runs.
     */
    public Context context;
    /**
     * Width of the last labelled key drawn, set next to keyHeight; onTouchEvent treats it as the
     * horizontal drag distance. Keys of different widths overwrite one another, so the value comes
     * from whichever qualifying key is last in getKeys() order.
     */
    public int keyWidth = 0;

    /**
     * One Paint shared by all label drawing. setupPaint fixes its color, alignment, style and
     * font. onDraw changes its text size for each key, and on the bold path its typeface too, and
     * these changes carry over into the next key and the next draw.
     */
    public Paint paint = new Paint();
    /**
     * The preview window currently showing, or null. dismissPreview closes and clears it, and
     * showPreview creates a new one only when it is null.
     */
    public PopupWindow previewPopup = null;


    /**
     * Default SharedPreferences, fetched once by setupPaint and kept. onDraw reads the int
     * "theme_no" from it for every key. Because the constructor calls setupPaint, it is non-null
     * once construction finishes.
     */
    public SharedPreferences prefs;
    /**
     * Preview layout for each theme, indexed by KeyboardState.themeIndex in showPreview. It has 21
     * entries, so valid indices are 0 to 20, matching the theme cases in onDraw. Indices 0 to 10
     * share ppopuppreview; from index 11 on, the layout suffix is one more than the index (11 uses
     * ppopuppreview12, 20 uses ppopuppreview21). A themeIndex of 21 or more, or a negative one,
     * throws ArrayIndexOutOfBoundsException in showPreview.
     */
    public int[] previewLayouts = {R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview,
            R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview,
            R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview12, R.layout.ppopuppreview13, R.layout.ppopuppreview14, R.layout.ppopuppreview15, R.layout.ppopuppreview16, R.layout.ppopuppreview17, R.layout.ppopuppreview18, R.layout.ppopuppreview19, R.layout.ppopuppreview20, R.layout.ppopuppreview21};

    /**
     * Two-argument form, which the framework calls when the view is inflated from XML. No other
     * constructor is declared, so creating the view in code also needs this signature.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before setupPaint because setupPaint fetches preferences through this field;
        // swapping the two lines would hand null to getDefaultSharedPreferences.
        this.context = context;

        // Prepares the shared paint once per instance. The label color follows KeyboardState as it
        // is at this moment, so after a theme change setupPaint must be called again for label
        // text to take the new color.
        setupPaint();
    }

    /**
     * Sets the label color from two per-theme color-string arrays in KeyboardState, indexed by
     * themeIndex. When both entries match ignoring case, the primary entry is parsed; when they
     * differ, the Alt entry is. Color.parseColor throws IllegalArgumentException for a string it
     * cannot parse, and an index past the end of either array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setKeyboardTextColor(Paint paint) {
        // Case-insensitive comparison: "#FFFFFF" and "#ffffff" count as equal here, so the first
        // array's string is used.
        if (KeyboardState.keyboardTextColors[KeyboardState.themeIndex]
                .equalsIgnoreCase(
                        KeyboardState.keyboardTextColorsAlt[KeyboardState.themeIndex])) {
            paint.setColor(Color.parseColor(KeyboardState.keyboardTextColors[KeyboardState.themeIndex]));
        } else {
            // Taken whenever the two strings differ at all, so editing only the Alt entry for a
            // theme is enough to change that theme's label color.
            paint.setColor(Color.parseColor(KeyboardState.keyboardTextColorsAlt[KeyboardState.themeIndex]));
        }
    }

    /**
     * Uses the same selection rule as setKeyboardTextColor, but over the preview color arrays, and
     * applies the result to the inflated preview TextView instead of the paint. It runs on every
     * showPreview call, so preview colors follow the current themeIndex without another setupPaint
     * call.
     */
    private void setPreviewTextColor(TextView previewText) {
        if (KeyboardState.previewTextColors[KeyboardState.themeIndex]
                .equalsIgnoreCase(
                        KeyboardState.previewTextColorsAlt[KeyboardState.themeIndex])) {
            previewText.setTextColor(
                    Color.parseColor(KeyboardState.previewTextColors[KeyboardState.themeIndex]));
        } else {
            // Entries that differ select the Alt preview color, as in the label-color helper.
            previewText.setTextColor(Color.parseColor(
                    KeyboardState.previewTextColorsAlt[KeyboardState.themeIndex]));
        }

    }

    /**
     * Closes the current preview, if there is one, and clears the field so the next showPreview
     * builds a new window. With no preview showing it does nothing, so callers may call it at any
     * time.
     */
    public void dismissPreview() {
        if (previewPopup != null) {
            previewPopup.dismiss();
            // Clearing the reference lets showPreview's null check create a new popup; if a
            // dismissed PopupWindow stayed here, creation would be skipped.
            previewPopup = null;
        }
    }

    /**
     * Configures the shared paint: a font from the assets folder, centered text alignment, the
     * theme's label color, stroke width 1, anti-aliasing and fill style. It is public and can be
     * called again; preferences are fetched only on the first call.
     */
    public void setupPaint() {
        // Looked up lazily, so repeated setupPaint calls reuse the same SharedPreferences
        // instance.
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // boldStyle 0 selects DEFAULT_BOLD; any other value sets the typeface to null, which Paint
        // treats as the default typeface.
        if (KeyboardState.boldStyle == 0) {
            try {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                paint.setTypeface(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Loads the font from the app's assets on every call. If the asset is missing or
        // unreadable, createFromAsset throws, and nothing here catches it, so construction fails
        // when this runs from the constructor.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "HELVETICANEUECE-ROMAN.OTF");
        // With center alignment, drawText treats its x argument as the middle of the text, which
        // is why onDraw passes key.x + key.width / 2.
        paint.setTextAlign(Paint.Align.CENTER);
        setKeyboardTextColor(paint);
        paint.setStrokeWidth(1);
        // This call sets the typeface last, so after setupPaint the paint holds the asset font
        // whatever the boldStyle branch chose.
        paint.setTypeface(font);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

    }

    /**
     * Returns true for the listed languageIndex values and false for all other languages. When it is
     * true, onDraw skips the bold label path. The showPreview condition repeats this exact list,
     * so both must be changed together.
     */
    public final boolean isPlainLabelLanguage() {
        // Checks 25 language indices: 0 to 2, 5 to 12, 18 to 20, 24 to 26, 28 to 30, 33 to 36, and
        // 42. For example, index 3 returns false and index 42 returns true.
        if (KeyboardState.languageIndex == 0 || KeyboardState.languageIndex == 1 || KeyboardState.languageIndex == 2
                || KeyboardState.languageIndex == 5 || KeyboardState.languageIndex == 6 || KeyboardState.languageIndex == 7
                || KeyboardState.languageIndex == 8 || KeyboardState.languageIndex == 9
                || KeyboardState.languageIndex == 10 || KeyboardState.languageIndex == 11
                || KeyboardState.languageIndex == 12 || KeyboardState.languageIndex == 18
                || KeyboardState.languageIndex == 19 || KeyboardState.languageIndex == 20
                || KeyboardState.languageIndex == 24 || KeyboardState.languageIndex == 25
                || KeyboardState.languageIndex == 26 || KeyboardState.languageIndex == 28
                || KeyboardState.languageIndex == 29 || KeyboardState.languageIndex == 30
                || KeyboardState.languageIndex == 33 || KeyboardState.languageIndex == 34
                || KeyboardState.languageIndex == 35 || KeyboardState.languageIndex == 36
                || KeyboardState.languageIndex == 42) {
            // Nothing is cached; onDraw calls this again for every labelled key and reads
            // KeyboardState.languageIndex afresh each time.
            return true;
        } else
            return false;
    }

    /**
     * Shows a popup with the key's label text near the key, replacing any preview already on
     * screen. It requires a non-null key.label, since toString is called on it, and a
     * KeyboardState.themeIndex inside previewLayouts and the preview color arrays.
     * KeyboardState.currentInputView must also be attached to a window for showAtLocation.
     */
    public final void showPreview(Keyboard.Key key) {

        // Closing first means at most one preview window exists, and it leaves previewPopup null
        // for the creation branch below.
        dismissPreview();

        // The inflater comes from the context stored by the constructor.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root of the chosen layout must itself be a TextView or
        // the cast throws ClassCastException. Without a parent, the layout params declared on that
        // root in XML are not applied.
        TextView previewText = (TextView) inflater.inflate(previewLayouts[KeyboardState.themeIndex], null, false);


        setPreviewTextColor(previewText);
        // key.label is a CharSequence; toString drops any styling spans, so the preview shows
        // plain text.
        previewText.setText(key.label.toString());
        // Same language list as isPlainLabelLanguage. For those languages the preview uses the
        // layout's default typeface, and for all others it is bold.
        if (KeyboardState.languageIndex == 0 || KeyboardState.languageIndex == 1 || KeyboardState.languageIndex == 2
                || KeyboardState.languageIndex == 5 || KeyboardState.languageIndex == 6 || KeyboardState.languageIndex == 7
                || KeyboardState.languageIndex == 8 || KeyboardState.languageIndex == 9
                || KeyboardState.languageIndex == 10 || KeyboardState.languageIndex == 11
                || KeyboardState.languageIndex == 12 || KeyboardState.languageIndex == 18
                || KeyboardState.languageIndex == 19 || KeyboardState.languageIndex == 20
                || KeyboardState.languageIndex == 24 || KeyboardState.languageIndex == 25
                || KeyboardState.languageIndex == 26 || KeyboardState.languageIndex == 28
                || KeyboardState.languageIndex == 29 || KeyboardState.languageIndex == 30
                || KeyboardState.languageIndex == 33 || KeyboardState.languageIndex == 34
                || KeyboardState.languageIndex == 35 || KeyboardState.languageIndex == 36
                || KeyboardState.languageIndex == 42) {

            previewText.setTypeface(null);
        } else {
            // DEFAULT_BOLD replaces whatever typeface the inflated layout declared, for every
            // languageIndex outside the list.
            previewText.setTypeface(Typeface.DEFAULT_BOLD);

        }
        if (previewPopup == null) {
            // The popup is 20 px wider and 80 px taller than the key; a 60 x 80 key gives an 80 x
            // 160 window.
            previewPopup = new PopupWindow(previewText, key.width + 20, key.height + 80);
            // Because the popup is not touchable, touches pass through to the window beneath, so
            // key presses under the preview still reach this view.
            previewPopup.setTouchable(false);

            // Shifting left by 10 px centers the extra 20 px of width on the key: a key at x = 100
            // with width 60 gets a popup spanning 90 to 170 around the key's 100 to 160.
            int x = key.x - 10;
            int y = 0;

            // In portrait the popup sits 5 px below the key's top edge.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Example: key.y 240 gives y 245. The popup is 80 px taller than the key, so it
                // reaches from 245 to 240 + key.height + 85.
                y = key.y + 5;
            } else if (!Build.VERSION.RELEASE.startsWith("4.4")
                    && KeyboardState.screenWidth >= 480) {
                // Reached in landscape when the release string does not begin with "4.4" and
                // KeyboardState.screenWidth is at least 480. windowHeightState -1 is tested before
                // the comparisons, so -1 takes the dpToPx(20) offset even when it is below
                // windowHeightLimit.
                if (KeyboardState.windowHeightState == -1) {
                    // Places y one key height plus dpToPx(20) below the key top. With key.y 40,
                    // key.height 60 and a dpToPx result of 30, y is 130.
                    y = key.y + KeyboardState.dpToPx(this.context, 20) + key.height;
                } else if (KeyboardState.windowHeightState < KeyboardState.windowHeightLimit) {
                    // Below the limit the extra offset grows to dpToPx(28). With key.y 40,
                    // key.height 60 and a dpToPx result of 42, y is 142.
                    y = key.y + KeyboardState.dpToPx(this.context, 28) + key.height;
                } else if (KeyboardState.windowHeightState > KeyboardState.windowHeightLimit) {
                    // Above the limit, y is the key top plus key.height / 2.5, computed in double
                    // and truncated by the int cast. key.y 40 with height 60 gives 40 + 24.0 = 64;
                    // with height 55 it gives 40 + 22.0 = 62.
                    y = (int) (key.y + key.height / 2.5);
                } else {
                    // A windowHeightState exactly equal to the limit uses the same dpToPx(20)
                    // offset as the -1 case.
                    y = key.y + KeyboardState.dpToPx(this.context, 20) + key.height;
                }
            } else if (KeyboardState.windowHeightState == -1) {
                // Reached in landscape when the release string begins with "4.4" or screenWidth is
                // below 480. All four windowHeightState branches here give the same y, one key
                // height above the key top. key.y 200 with height 60 gives 140; a top-row key at
                // key.y 0 gives a negative y.
                y = key.y - key.height;
            } else if (KeyboardState.windowHeightState < KeyboardState.windowHeightLimit) {
                y = key.y - key.height;
            } else if (KeyboardState.windowHeightState > KeyboardState.windowHeightLimit) {
                y = key.y - key.height;
            } else {
                y = key.y - key.height;
            }
            // When SimpleIME.templatePanelShown is set, the popup is moved down by a further
            // dpToPx(100).
            if (SimpleIME.templatePanelShown) {
                // With NO_GRAVITY, x and y are measured from the top-left of the window that holds
                // currentInputView. currentInputView must be attached to a window, or showAtLocation
                // fails.
                previewPopup.showAtLocation(KeyboardState.currentInputView, Gravity.NO_GRAVITY, x, y + KeyboardState.dpToPx(this.context, 100));
            } else {
                // Without the template panel, the computed x and y are passed unchanged.
                previewPopup.showAtLocation(KeyboardState.currentInputView, Gravity.NO_GRAVITY, x, y);
            }

        } else {
            // hide the preview if already shown
            dismissPreview();
        }
    }


    /**
     * Draws on top of the stock rendering. For each key it paints a themed background drawable
     * sized to the key, then draws the label text for labelled keys other than the shift, 32,
     * delete, done and -978903 codes. getKeyboard() must be non-null and every key must have at
     * least one code, or the draw throws.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws first, so anything painted below covers its output inside each
        // key's bounds.
        super.onDraw(canvas);

        // getKeys() is read on every draw, so a keyboard swapped in through setKeyboard is picked
        // up without any extra state.
        keyList = getKeyboard().getKeys();

        // Keys are handled in getKeys() order; where bounds overlap, later keys paint over earlier
        // ones.
        for (Keyboard.Key key : keyList) {
            // The saved theme number is reread for every key and written into the static
            // KeyboardState.themeIndex, which showPreview and the color helpers also read. A
            // missing "theme_no" gives 0; a value stored under that key with a type other than int
            // makes getInt throw ClassCastException.
            KeyboardState.themeIndex = prefs.getInt("theme_no", 0);
            Drawable drw;
            // Selects the theme. Each case holds an inner switch on key.codes[0], the key's first
            // code only, so a key whose other codes match a listed value but whose first code does
            // not gets the default image.
            switch (KeyboardState.themeIndex) {
                // Theme 0 is what a fresh install sees, since getInt falls back to 0. Every image
                // name in this block ends in _0, the default key_unpresed0 included.
                case 0:
                    // Every theme's inner switch has the same shape: delete, done, shift (two
                    // images by lock state), -978903, three codes sharing dot_key, code 32, three
                    // codes sharing side_key, and a default for everything else.
                    switch (key.codes[0]) {


                        // KEYCODE_DELETE, a framework constant, gets the delete image stretched
                        // over the whole key rectangle.
                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_0);
                            // Bounds are in this view's canvas coordinates and match the key
                            // exactly: a 60 x 80 key at (10, 120) gives (10, 120, 70, 200). The
                            // gaps between keys are not covered.
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            // Without the setBounds above, a newly loaded drawable has empty
                            // bounds and draws nothing.
                            drw.draw(canvas);

                            // Each case ends with break; without it, control would fall into the
                            // next case and paint a second image over the key.
                            break;

                        // KEYCODE_DONE gets the enter image and, further down, no label.
                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        // The shift image depends on SimpleIME.isShiftLocked at draw time. The
                        // view does not redraw by itself when that flag changes, so code that
                        // toggles it must invalidate this view for the image to change.
                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                // The locked state gets the shiftallon image.
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_0);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                // The unlocked state gets the shiftoff image.
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_0);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        // -978903 is matched only by value and draws the shifton image for this
                        // theme. It is also excluded from label drawing below, so only the image
                        // shows.
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        // '.' compares as its char value, so it matches a key whose first code is
                        // that character.
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;
                        // 8230 and 44 share dot_key_0 with '.'; giving one of them its own image
                        // means splitting it into its own case in every theme.
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        // Code 32 gets the splace_key image and, like the special keys, no label.
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        // Three stacked case labels share one body, so a key matching any of them
                        // gets side_key_0. Unlike the shift and 32 codes, these keys still get
                        // their label drawn afterwards.
                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        // Any code not listed above lands here and gets the key_unpresed image,
                        // drawn over the superclass output whatever the key's pressed state.
                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed0);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    // Ends theme 0; without this outer break, the theme 1 block would paint its
                    // images over theme 0's.
                    break;

                // Theme 1 repeats theme 0's inner switch with _1 images. Only resource names
                // differ, so any change to key-code handling must be copied by hand into every
                // theme case.
                case 1:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            // isShiftLocked is a single static flag, so a layout with two shift
                            // keys shows the same image on both.
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_1);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_1);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        // From this theme on, 44 is listed before 8230, the reverse of theme 0;
                        // case order inside a switch does not change which body runs.
                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed1);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 2. Resources.getDrawable(int) is the single-argument form, which loads the
                // drawable without a Theme, so theme attributes referenced inside these drawables
                // are not resolved.
                case 2:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_2);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_2);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            // side_key_2 serves three codes. Their labels are still drawn on top
                            // by the text pass, so one image can carry different texts.
                            drw = context.getResources().getDrawable(R.drawable.side_key_2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed2);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 3. A new Drawable is loaded for every key on every draw: a layout of 40
                // keys means 40 resource loads per onDraw, here as in every other theme.
                case 3:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_3);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_3);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed3);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;
                // Theme 4. These drawables are only painted; none is attached to the key, so
                // Key.icon and the superclass's own key background settings stay unchanged.
                case 4:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_4);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_4);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            // Any key whose first code is not listed above gets key_unpresed4
                            // under this theme.
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed4);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 5. Every branch assigns drw before using it; the local is not kept beyond
                // the current key.
                case 5:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_5);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_5);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;

                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed5);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 6. Shift is the only case in a theme block that chooses between two
                // images; every other case maps its codes to exactly one drawable.
                case 6:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_6);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_6);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed6);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 7. Giving a new key code its own image means adding a case to all 21 theme
                // blocks; a code handled in only some themes falls to key_unpresed in the rest.
                case 7:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_7);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_7);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed7);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;
                // Theme 8. With theme_no 8 saved, a key whose first code is KEYCODE_DONE gets
                // side_key_enter_8 over its rectangle and no label, because done is excluded from
                // the label pass.
                case 8:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_8);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_8);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed8);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 9. A key whose first code is 44 and whose label is non-null gets dot_key_9
                // and then its label drawn centered, because 44 is not in the label exclusion
                // list.
                case 9:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_9);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_9);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed9);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 10 is the last index whose preview layout is the shared ppopuppreview;
                // from theme 11 on, each theme has its own preview layout.
                case 10:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_10);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_10);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed10);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 11 pairs with previewLayouts[11], which is ppopuppreview12. From here on,
                // the preview layout suffix runs one ahead of the theme number, while drawable
                // suffixes match it.
                case 11:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_11);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_11);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed11);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;


                // Theme 12. The image ids are compile-time R constants, so each named drawable
                // must exist in the resources for the build to succeed.
                case 12:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_12);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_12);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed12);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 13. The label color comes from the paint color set in setupPaint, not from
                // this switch, so changing theme_no alone changes backgrounds but not label color
                // until setupPaint runs again.
                case 13:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_13);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_13);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed13);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 14. The switch reads key.codes[0] directly, so a key defined with an empty
                // codes array would throw ArrayIndexOutOfBoundsException here and abort the draw.
                case 14:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_14);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_14);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed14);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 15. The bounds passed to setBounds are whole pixels taken from
                // Keyboard.Key, whose position and size the Keyboard class computes from the
                // layout XML.
                case 15:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_15);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_15);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed15);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 16. A freshly loaded drawable has an empty state set, so if one of these
                // resources is a state list it draws its default item, never a pressed one.
                case 16:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_16);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_16);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed16);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 17. The shift image follows only SimpleIME.isShiftLocked; the Keyboard's
                // own isShifted state is not consulted here.
                case 17:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_17);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_17);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed17);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 18. A key whose first code is -1763 draws side_key_18 and then its label
                // if the label is non-null, since only shift, 32, delete, done and -978903 skip
                // labels.
                case 18:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_18);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_18);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed18);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 19. The default image covers every code not listed, including negative
                // codes other than those named in the cases.
                case 19:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_19);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_19);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed19);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;

                // Theme 20 is the last themed case, matching the 21st entry of previewLayouts
                // (index 20, ppopuppreview21).
                case 20:

                    switch (key.codes[0]) {


                        case Keyboard.KEYCODE_DELETE:


                            drw = context.getResources().getDrawable(R.drawable.side_key_delete_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);

                            break;

                        case Keyboard.KEYCODE_DONE:
                            drw = context.getResources().getDrawable(R.drawable.side_key_enter_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                            drw.draw(canvas);
                            break;


                        case Keyboard.KEYCODE_SHIFT:
                            if (SimpleIME.isShiftLocked) {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftallon_20);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);
                            } else {
                                drw = context.getResources().getDrawable(R.drawable.side_key_shiftoff_20);
                                drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                drw.draw(canvas);

                            }


                            break;
                        case -978903:
                            drw = context.getResources().getDrawable(R.drawable.side_key_shifton_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;
                        case '.':
                            drw = context.getResources().getDrawable(R.drawable.dot_key_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                        case 44:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 8230:
                            drw = context.getResources().getDrawable(R.drawable.dot_key_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);
                            break;
                        case 32:
                            drw = context.getResources().getDrawable(R.drawable.splace_key_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;


                        case -6003:
                        case -1763:
                        case -2830:
                            drw = context.getResources().getDrawable(R.drawable.side_key_20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);


                            break;

                        default:
                            drw = context.getResources().getDrawable(R.drawable.key_unpresed20);
                            drw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            drw.draw(canvas);

                            break;

                    }
                    break;


                // A themeIndex outside 0 to 20 draws no custom background, leaving the
                // superclass's keys visible under the labels; the labels are still drawn below.
                // showPreview would throw for such values, since previewLayouts has no entry for
                // them.
                default:


                    break;
            }


            // Label drawing for the current key. A Resources.NotFoundException from a missing
            // dimension is logged and drawing goes on with the next key; other exceptions
            // propagate out of onDraw.
            try {
                // Keys with a null label, such as icon-only keys, get no text.
                if (key.label != null) {

                    try {
                        // Excludes -978903, shift, 32, delete and done, which show only their
                        // drawable. Every other labelled key, including the side_key and dot_key
                        // codes, goes on to text drawing.
                        if (key.codes[0] != -978903 && key.codes[0] != Keyboard.KEYCODE_SHIFT
                                && key.codes[0] != 32 && key.codes[0] != Keyboard.KEYCODE_DELETE
                                && key.codes[0] != Keyboard.KEYCODE_DONE) {
                            // Recorded before any text drawing, so the touch thresholds follow the
                            // most recent labelled key even when a size lookup below fails.
                            keyWidth = key.width;
                            keyHeight = key.height;
                            // Outside the isPlainLabelLanguage languages, labels are drawn bold
                            // and the loop moves on to the next key.
                            if (!isPlainLabelLanguage()) {
                                try {
                                    // The label text picks one of four dimensions: "123", "ABC"
                                    // and "sym" each have their own size, compared
                                    // case-sensitively, and any other text uses key_text_size. A
                                    // label "abc" therefore gets key_text_size.
                                    if (key.label.toString().equals("123"))
                                        paint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
                                    else if (key.label.toString().equals("ABC"))
                                        paint.setTextSize((int) getResources().getDimension(R.dimen.keyabc_text_size));
                                    else if (key.label.toString().equals("sym"))
                                        paint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
                                    else
                                        paint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));

                                    // Sets DEFAULT_BOLD on the shared paint. This replaces the
                                    // asset font from setupPaint, and it stays set for later keys
                                    // and later draws until setupPaint runs again.
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                    // drawText's y is the text baseline: halfway down the key plus
                                    // text_top_margin. A key at y 0 with height 100 and a 12 px
                                    // margin puts the baseline at 62; odd heights round down, so
                                    // height 101 gives 50 before the margin. getDimension returns
                                    // pixels as a float, which the int cast truncates.
                                    canvas.drawText(key.label.toString(),
                                            key.x + (key.width / 2),
                                            key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin),
                                            paint);
                                    // Skips the plain path below so the label is not drawn twice.
                                    continue;
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    // A missing dimension ends up here and falls through to the
                                    // plain path, which retries the size lookups one at a time and
                                    // draws the label once.
                                    e.printStackTrace();
                                }
                            }
                            // reached for those languages, or when the bold drawing above failed
                            if (key.label.toString().equals("123")) {
                                // Each size lookup has its own catch. If a dimension is missing,
                                // the paint keeps the text size used for the previous key, and the
                                // label is still drawn.
                                try {
                                    paint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (key.label.toString().equals("ABC")) {
                                try {
                                    paint.setTextSize((int) getResources().getDimension(R.dimen.keyabc_text_size));
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (key.label.toString().equals("sym")) {
                                try {
                                    paint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    paint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                                } catch (android.content.res.Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The plain path sets only the text size, never the typeface, so the
                            // label uses whatever the shared paint holds: the asset font after
                            // setupPaint, or DEFAULT_BOLD if the bold path has run since. A
                            // missing text_top_margin throws here, and the catch below then skips
                            // this label.
                            canvas.drawText(key.label.toString(),
                                    key.x + (key.width / 2),
                                    key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin),
                                    paint);
                        }
                    } catch (android.content.res.Resources.NotFoundException e) {
                        // Logs the error and moves on to the next key; the text size already set
                        // stays on the paint.
                        e.printStackTrace();
                    }
                }
            } catch (android.content.res.Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the touch-down point and closes the preview when a drag leaves the original key area
     * on both axes. Every event is then handed to KeyboardView for normal key handling, and the
     * superclass's return value is returned.
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent me) {

        try {
            // getAction() is compared without masking, so only a first-pointer ACTION_DOWN updates
            // the touch-down point. Down events from extra pointers carry index bits and match
            // neither branch.
            int action = me.getAction();

            // Only down and move are inspected; up and cancel events leave the preview for other
            // code to close.
            if (action == MotionEvent.ACTION_DOWN) {
                // Coordinates are relative to this view and truncated by the int cast, so 100.9
                // becomes 100.
                touchDownX = (int) me.getX();
                touchDownY = (int) me.getY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Each move is checked against the stored touch-down point, not the previous move,
                // so the test measures the total drag distance.
                int x = (int) me.getX();
                int y = (int) me.getY();

                // The preview is dismissed only when the pointer is more than keyWidth to the
                // left or right and more than keyHeight above or below the touch-down point. With
                // touch-down at (100, 50), keyWidth 60 and keyHeight 80, x > 160 or x < 40 and
                // y > 130 or y < -30 are needed.
                if (x > touchDownX + keyWidth || x < touchDownX - keyWidth) {
                    if (y > touchDownY + keyHeight || y < touchDownY - keyHeight) {
                        dismissPreview();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the tracking code is logged and swallowed, so the event still
            // reaches the superclass below.
            e.printStackTrace();
        }
        // Called outside the try, so key presses and the rest of KeyboardView's handling run for
        // every event, including those that closed the custom preview.
        return super.onTouchEvent(me);
    }


}
