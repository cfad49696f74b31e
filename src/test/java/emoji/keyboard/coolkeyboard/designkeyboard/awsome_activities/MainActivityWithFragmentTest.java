/*
 * Exercises the main tabbed screen. Each bottom button swaps the fragment in fragment_container
 * and shows only its own selector indicator, and back opens the home activity. The keyboard's
 * settings button opens the screen on the settings tab for that launch only. The rate-us dialog
 * either closes or opens the store page. assertTab is the shared check for the fragment class and
 * the visibility of the selectors.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.keyboard.preview.FancyTextFragment;
import app.keyboard.preview.LanguageFragment;
import app.keyboard.preview.SettingsFragment;
import app.keyboard.preview.ThemeFragment;
import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.ImeHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityWithFragmentTest {
    /**
     * These are the four selector indicators. assertTab expects the one matching the active tab to
     * be VISIBLE and the other three to be GONE, so a new tab needs its selector listed here.
     */
    private static final int[] SELECTORS = {R.id.select_theme, R.id.select_language, R.id.select_fancy, R.id.select_setting};

    private static void assertTab(Activity activity, Class<?> fragment, int selector) {
        // Fragment transactions are committed asynchronously. Without idling the main looper,
        // findFragmentById would still return the previous tab's fragment.
        ImeHarness.idle();
        assertEquals(fragment, activity.getFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        for (int id : SELECTORS) {
            assertEquals(id == selector ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void tabsSwapFragmentAndSelectorAndBackGoesHome() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        assertTab(activity, ThemeFragment.class, R.id.select_theme);
        activity.findViewById(R.id.btn_language).performClick();
        assertTab(activity, LanguageFragment.class, R.id.select_language);
        activity.findViewById(R.id.btn_fancytext).performClick();
        assertTab(activity, FancyTextFragment.class, R.id.select_fancy);
        activity.findViewById(R.id.btn_setting).performClick();
        assertTab(activity, SettingsFragment.class, R.id.select_setting);
        // Returning to themes last shows that the selectors are set again on each switch, not only
        // switched on.
        activity.findViewById(R.id.btn_themeload).performClick();
        assertTab(activity, ThemeFragment.class, R.id.select_theme);

        // Back starts the home activity. The test checks only the started intent, not whether this
        // screen finishes.
        activity.onBackPressed();
        assertEquals(awsome_HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyboardSettingsButtonOpensTheSettingsTabOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ImeHarness keyboard = new ImeHarness();
        // The menu toggle is called with a null view, so its listener must not depend on its
        // argument.
        keyboard.ime.menuToggleListener.onClick(null);
        keyboard.ime.customMenuLayout.findViewById(R.id.btnSetting).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(awsome_MainActivityWithFragment.class.getName(), opened.getComponent().getClassName());
        // The screen is built from the exact intent the keyboard started, so whatever that intent
        // carries is what selects the settings tab.
        assertTab(Robolectric.buildActivity(awsome_MainActivityWithFragment.class, opened).setup().get(),
                SettingsFragment.class, R.id.select_setting);
        // opened again later, from the app, it starts on the themes
        assertTab(Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get(),
                ThemeFragment.class, R.id.select_theme);
    }

    @Test
    public void rateUsNoClosesAndYesOrStarsOpenTheStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(awsome_MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dismisses the dialog and starts nothing, as the empty started-activity queue shows.
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Both the yes text and the dialog's rate button must lead to the same store intent. The
        // rate-us button is clicked again each round because the previous dialog was dismissed.
        for (int button : new int[]{R.id.txt_yes, R.id.btn_rateusdialog}) {
            activity.findViewById(R.id.btn_rateus).performClick();
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own launch.
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=emoji.keyboard.coolkeyboard.designkeyboard",
                    store.getDataString());
        }
    }
}
