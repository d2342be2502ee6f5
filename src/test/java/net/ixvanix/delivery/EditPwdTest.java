/*
 * Checks password change against the backend: each test signs in first so EditPwd has a session,
 * then change fills and sends the form and idles, and the outcome is judged by toast, finishing
 * and whether a later sign-in works.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EditPwdTest extends BackendTest {

    /**
     * Static so LogoutTest can reuse it; EditPwd is built with no intent and works from the
     * session stored in preferences.
     */
    static EditPwd change(String old, String password, String again) {
        EditPwd editPwd = Robolectric.buildActivity(EditPwd.class).setup().get();
        editPwd.oldPasswordField.setText(old);
        editPwd.newPasswordField.setText(password);
        editPwd.confirmPasswordField.setText(again);
        editPwd.sendButton.performClick();
        idle();
        return editPwd;
    }

    @Test
    public void changedPasswordClosesTheScreenAndSignsIn() {
        signIn("sara@example.com", "parcel1");
        EditPwd editPwd = change("parcel1", "parcel9", "parcel9");

        assertEquals(editPwd.getString(R.string.PASSWORD_CHANGED_SUCCESSFULLY),
                ShadowToast.getTextOfLatestToast());
        assertTrue(editPwd.isFinishing());
        // Signing in with the new password and reaching Search shows the backend stored it.
        assertEquals(Search.class.getName(), shadowOf(signIn("sara@example.com", "parcel9"))
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordToastsAndStays() {
        signIn("sara@example.com", "parcel1");
        EditPwd editPwd = change("parcel2", "parcel9", "parcel9");

        assertEquals(editPwd.getString(R.string.OLD_PASSWORD_INCORRECT),
                ShadowToast.getTextOfLatestToast());
        assertFalse(editPwd.isFinishing());
    }

    @Test
    public void blankOrMismatchAlertsWithoutSending() {
        signIn("sara@example.com", "parcel1");
        // A new password of one space counts as blank.
        EditPwd editPwd = change("parcel1", " ", "parcel9");
        LoginTest.assertAlert(editPwd.getString(R.string.filfield));

        // A trailing space in the confirmation counts as a mismatch, so the comparison is exact.
        change("parcel1", "parcel9", "parcel9 ");
        LoginTest.assertAlert(editPwd.getString(R.string.error_password_match));
        // The old password still works, so neither rejected attempt changed it on the backend.
        assertEquals(Search.class.getName(), shadowOf(signIn("sara@example.com", "parcel1"))
                .getNextStartedActivity().getComponent().getClassName());
    }
}
