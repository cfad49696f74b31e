/*
 * Works as a command-line launcher under Robolectric rather than as an assertion test. start reads
 * system properties and either builds an activity or mounts the keyboard service in a host
 * activity. It then lets the main looper settle, prints what is showing and renders the result to
 * a PNG. activityClass turns the screen name into a class, settle pumps the looper while
 * background work finishes, and save measures and draws the chosen view.
 */
package emoji.keyboard.coolkeyboard.designkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command, not a test (the default test run leaves it out):
 * mvn -B test -Dtest=Launch [-Dscreen=NAME] [-Dextra=KEY=VALUE] [-Dclick=ID] [-Dtheme=N] [-Dlang=N]
 * Robolectric stands in for Android: it starts the launcher activity of the manifest, or the activity NAME
 * (Home for awsome_HomeActivity, or a full class name), or the keyboard when NAME is keyboard, prints what
 * shows and writes a PNG of the screen to target/screens/. ID names a view of the screen to tap first (a tab);
 * an extra is handed to the screen as its caller does (a number, or type/name of a resource such as drawable/wallpaper_01).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // An empty screen name selects the manifest's launcher activity, and the PNG is then named
        // launcher.
        String screen = System.getProperty("screen", "");
        // When the database property is unset, it is pointed at the stub JSON file under stubs/,
        // so a run needs no setting for it.
        if (System.getProperty("firebase.db") == null) {
            System.setProperty("firebase.db", new File("stubs/firebase-db.json").getAbsolutePath());
        }
        Application app = RuntimeEnvironment.getApplication();
        View shown;
        // The name keyboard matches in any letter case and takes the input service path instead of
        // an activity.
        if (screen.equalsIgnoreCase("keyboard")) {
            shown = keyboard(app);
        } else {
            Intent intent = new Intent(app, activityClass(app, screen));
            String extra = System.getProperty("extra");
            if (extra != null) {
                // The extra is split at its first '=', so it must contain one. A value with '/' is
                // treated as type/name of a resource and passed as its id (drawable/wallpaper_01
                // becomes that drawable's id), a value of optional minus and digits is passed as
                // an int, and any other value as a string.
                String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
                if (value.contains("/")) intent.putExtra(key, app.getResources().getIdentifier(value, null, app.getPackageName()));
                else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
                else intent.putExtra(key, value);
            }
            // The intent and the built activity name the same class, which activityClass resolves
            // again here.
            Activity activity = Robolectric.buildActivity(activityClass(app, screen), intent).setup().get();
            // Settling before the optional click lets the screen finish its first loads.
            settle();
            String click = System.getProperty("click");
            if (click != null) {
                // The view is looked up by its XML id name in the app's package, so -Dclick takes
                // a name such as a tab's id.
                activity.findViewById(app.getResources().getIdentifier(click, "id", app.getPackageName())).performClick();
                settle();
            }
            System.out.println("activity showing: " + activity.getClass().getName());
            shown = activity.getWindow().getDecorView();
            // A dialog that is still showing sits above the activity, so it is drawn in place of
            // the activity.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog showing: " + dialog.getClass().getName());
                shown = dialog.getWindow().getDecorView();
            }
            // Reports an activity the screen started on its own, without following it.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) System.out.println("activity started next: " + next);
        }
        save(shown, screen.isEmpty() ? "launcher" : screen);
    }

    /**
     * Writes the theme and language properties into the preferences the service reads at startup,
     * before the service is created. It then mounts the input view at the bottom of a host
     * activity's frame above an EditText and starts input on that field, as ImeHarness does.
     */
    private static View keyboard(Application app) {
        String theme = System.getProperty("theme"), lang = System.getProperty("lang");
        android.content.SharedPreferences.Editor prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit();
        if (theme != null) prefs.putInt("theme_no", Integer.parseInt(theme));
        if (lang != null) prefs.putInt("CurrLang", Integer.parseInt(lang));
        // commit writes the values synchronously, so they are in place before setupService creates
        // the service.
        prefs.commit();
        SimpleIME ime = Robolectric.setupService(SimpleIME.class);
        View input = ime.onCreateInputView();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editor = new EditText(host);
        FrameLayout frame = new FrameLayout(host);
        frame.addView(editor);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the keyboard takes the full width at its
        // own height, pinned to the bottom.
        frame.addView(input, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        host.setContentView(frame);
        EditorInfo info = new EditorInfo();
        // Input starts on the editor's connection before onStartInputView, so the view opens with
        // a live connection.
        ime.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("keyboard showing: " + ime.getClass().getName() + " with " + input.getClass().getName());
        return host.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, String screen) throws ClassNotFoundException {
        if (screen.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
            return (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        }
        if (screen.contains(".")) return (Class<? extends Activity>) Class.forName(screen);
        String name = "emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_" + screen;
        try {
            return (Class<? extends Activity>) Class.forName(name + "Activity");
        } catch (ClassNotFoundException e) {
            return (Class<? extends Activity>) Class.forName(name);
        }
    }

    /** Runs what is due on the main looper, giving background loads (images) a moment to post their results. */
    private static void settle() throws InterruptedException {
        // Three rounds each move the looper clock on by 250 ms and sleep 300 ms of real time so
        // background threads can post; the final idle runs whatever they posted last.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Thread.sleep(300);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(View view, String name) throws Exception {
        // A view that was never laid out in a window has width 0, so it is measured at exactly
        // 1080 wide and at most 1920 high, then laid out at that size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screens when it
        // is missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written: " + file.getAbsolutePath());
    }
}
