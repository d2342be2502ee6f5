/*
 * Logs out from Settings and checks the local session and, when online, whether the backend still
 * accepts the token. confirmLogout taps logout, confirms the dialog and idles.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LogoutTest extends BackendTest {

    private Settings confirmLogout() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle();
        return settings;
    }

    @Test
    public void onlineClearsTheSessionRestartsAndEndsTheToken() {
        signIn("sara@example.com", "parcel1");
        String token = prefs().getString("UsrToken", null);
        Settings settings = confirmLogout();

        assertFalse(prefs().getBoolean("IsLoging", true));
        assertNull(prefs().getString("UsrToken", null));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(intro.class.getName(), restart.getComponent().getClassName());

        // Putting the old token back and calling a protected endpoint shows the backend ended it;
        // its raw error code appears as the toast.
        prefs().edit().putString("UsrToken", token).commit();
        EditPwdTest.change("parcel1", "parcel9", "parcel9");
        assertEquals("USER_NOT_LOGGED_IN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineClearsTheSessionHereAndAlerts() {
        // Clears the Search start from sign-in so it cannot be taken for one made by Settings.
        shadowOf(signIn("sara@example.com", "parcel1")).clearNextStartedActivities();
        networkOff();
        Settings settings = confirmLogout();

        assertFalse(prefs().getBoolean("IsLoging", true));
        // Stored user data is removed here even though the backend was not reached.
        assertNull(prefs().getString("UsrMobile", null));
        LoginTest.assertAlert(settings.getString(R.string.error_internet));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
