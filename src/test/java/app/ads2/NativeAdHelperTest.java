/*
 * Checks what two setup screens put in their native-ad slot after a failed native load, and what a
 * tap on the home screen's gif opens. Each activity is built through setup and the main looper
 * idled so the failure callbacks run before the views are read.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_HomeActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_SecondStepActivity;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_ThirdStepActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {

    @Test
    public void failedNativeAdLeavesTheGifAndAFallbackBannerInTheSlot() {
        Activity third = Robolectric.buildActivity(awsome_ThirdStepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, third.findViewById(R.id.qurekaImg).getVisibility());
        // assertSame compares identity: the slot's first child must be the helper's single
        // fallbackBanner, not another banner.
        assertSame(NativeAdHelper.getInstance().fallbackBanner, ((FrameLayout) third.findViewById(R.id.top_native)).getChildAt(0));

        // the three-argument form, through the secondary fallback listener
        Activity second = Robolectric.buildActivity(awsome_SecondStepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, second.findViewById(R.id.Qureka_img).getVisibility());
        assertSame(NativeAdHelper.getInstance().fallbackBanner, ((FrameLayout) second.findViewById(R.id.top_native)).getChildAt(0));
    }

    @Test
    public void tappingTheHouseGifOpensItsAddress() {
        // commit writes synchronously, unlike apply, so the flag is already stored when the home
        // activity is created on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_PROFILE", 0).edit().putBoolean("ISAGREE", true).commit();
        Activity home = Robolectric.buildActivity(awsome_HomeActivity.class).setup().get();
        home.findViewById(R.id.my_gif_view).performClick();
        // Returns the intent the click started; ACTION_VIEW carrying a web address as data is the
        // standard way to open it in a browser.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://PUBLISHER_ID.win.qureka.com", browser.getDataString());
    }
}
