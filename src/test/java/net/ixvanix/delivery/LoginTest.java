/*
 * Signs in against the backend and checks the outcome by started screen, toast, alert and stored
 * preferences. assertAlert reads the latest dialog's message and is shared with other tests.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTest {

    @Test
    public void goodCredentialsStoreTheSessionAndOpenSearch() {
        Login login = signIn("sara@example.com", "parcel1");

        assertEquals(Search.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, prefs().getBoolean("IsLoging", false));
        // These values come from the backend's record for the account.
        assertEquals("17", prefs().getString("UsrID", null));
        assertEquals("sara@example.com", prefs().getString("UsrEmail", null));
        assertEquals("0501112223", prefs().getString("UsrMobile", null));
        // DeviceToken equals the ANDROID_ID set in BackendTest.
        assertEquals("d3v1c3", prefs().getString("DeviceToken", null));
        assertFalse(prefs().getString("UsrToken", "").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheMappedMessage() {
        Login login = signIn("sara@example.com", "nope");

        // The backend's error is shown as the app's own string, not as raw text.
        assertEquals(login.getString(R.string.INCORRECT_PASSWORD), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean("IsLoging", false));
    }

    @Test
    public void blankFieldOrNoNetworkAlertsWithoutSending() {
        // A password of spaces counts as blank.
        Login login = signIn("sara@example.com", "  ");
        assertAlert(login.getString(R.string.filfield));

        // With no network the alert comes before any request, so no screen opens.
        networkOff();
        login = signIn("sara@example.com", "parcel1");
        assertAlert(login.getString(R.string.error_internet));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    static void assertAlert(String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(alert).getMessage().toString());
    }
}
