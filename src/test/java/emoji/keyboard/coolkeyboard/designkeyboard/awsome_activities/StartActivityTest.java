/*
 * Tests the screen that guides the user to enable and select the keyboard. Its two buttons open
 * the system input-method settings and the picker. It requests storage access while that access is
 * missing. Once this keyboard is enabled, it posts a reminder until the keyboard is the default,
 * then moves to the home screen. setUp grants storage, so only the test that denies it sees a
 * request, and it clears the static interstitial state before each test.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.ads2.InterstitialManager;

import emoji.keyboard.coolkeyboard.designkeyboard.R;
import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Keyboardview.SimpleIME;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Counts the input-method pickers shown, which Robolectric does not record. */
    @Implements(InputMethodManager.class)
    public static class PickerCounter extends ShadowInputMethodManager {
        /**
         * The count is static so the test can read it after the click. It persists across tests in
         * the same JVM and is set to 0 just before use.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            pickers++;
        }
    }

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        InterstitialManager.instance = null;
        InterstitialManager.canShowAd = true;
        InterstitialManager.ironSourceInterstitialReady = false;
    }

    @Test
    @Config(shadows = PickerCounter.class)
    public void buttonsOpenTheInputMethodSettingsAndThePicker() {
        awsome_StartActivity start = Robolectric.buildActivity(awsome_StartActivity.class).setup().get();
        start.findViewById(R.id.btnEnableKeyboardForStartActivity).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        // The settings intent is started for a result with request code 99.
        assertEquals(99, settings.requestCode);
        PickerCounter.pickers = 0;
        start.findViewById(R.id.btnSetInputForStartActivity).performClick();
        assertEquals(1, PickerCounter.pickers);
    }

    @Test
    public void storageIsAskedForWhileMissingAndADenialAsksAgainOnlyWhileTheSystemStillWould() {
        // Storage was granted in setUp, so a fresh screen requests nothing.
        assertNull(shadowOf(Robolectric.buildActivity(awsome_StartActivity.class).setup().get()).getLastRequestedPermission());
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        awsome_StartActivity start = Robolectric.buildActivity(awsome_StartActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers request code 101 with every permission denied.
        start.onRequestPermissionsResult(101, request.requestedPermissions, denied);
        // While the system reports that no rationale should be shown, a denial does not ask again,
        // so the last request is still the same object.
        assertSame(request, shadowOf(start).getLastRequestedPermission());
        // Once the rationale flag is true, the same denial leads to a new request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        start.onRequestPermissionsResult(101, request.requestedPermissions, denied);
        assertNotSame(request, shadowOf(start).getLastRequestedPermission());
    }

    @Test
    public void enabledKeyboardGetsAReminderUntilItIsTheDefaultThenHomeOpens() {
        ComponentName ime = new ComponentName(app, SimpleIME.class);
        // Only SimpleIME is listed as enabled, so this keyboard counts as enabled but not chosen.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(ime.getPackageName(), ime.getClassName(), "Cool Keyboard", null)));
        // a device always has a default input method; here it is another one at first
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", "com.example.other/.OtherIme");
        ActivityController<awsome_StartActivity> controller = Robolectric.buildActivity(awsome_StartActivity.class).setup();
        awsome_StartActivity start = controller.get();
        // On focus gain with another keyboard as the default, the enable button becomes
        // unclickable and nothing opens.
        start.onWindowFocusChanged(true);
        assertFalse(start.findViewById(R.id.btnEnableKeyboardForStartActivity).isClickable());
        assertNull(shadowOf(start).getNextStartedActivity());
        // After teardown, notification 0 must be present with the title Set Input Method.
        controller.pause().stop().destroy();
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Set Input Method", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Android 8 and later show a reminder with no channel only for an app that targets 25 or lower.
        assertNull(reminder.getChannelId());
        assertTrue(app.getApplicationInfo().targetSdkVersion <= 25);

        // The flattened component name makes SimpleIME the default.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", ime.flattenToString());
        awsome_StartActivity again = Robolectric.buildActivity(awsome_StartActivity.class).setup().get();
        // losing focus, as to the ad's own window, opens nothing
        again.onWindowFocusChanged(false);
        assertNull(shadowOf(again).getNextStartedActivity());
        again.onWindowFocusChanged(true);
        // With this keyboard as the default, focus gain opens home and finishes the screen.
        assertEquals(awsome_HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
