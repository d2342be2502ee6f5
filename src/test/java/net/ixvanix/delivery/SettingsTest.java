/*
 * Checks the Settings screen under Robolectric. It confirms that the satellite switch is written
 * to the preferences read through BackendTest.prefs(), and clicks each entry by view id to see
 * which screen, mail intent or dialog it leads to. open builds a new activity on each call, so a
 * second open shows only what was stored.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Each call runs a new activity through setup; instances share nothing but the preferences.
     */
    private static Settings open() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    @Test
    public void satelliteSwitchIsStoredAndShownAgain() {
        Settings settings = open();
        assertEquals(false, settings.mapSwitch.isChecked());
        // Checking the switch writes "Sat" at once, with no separate save step.
        settings.mapSwitch.setChecked(true);
        assertEquals(true, BackendTest.prefs().getBoolean("Sat", false));
        // A fresh screen reads the stored true back into its switch.
        assertEquals(true, open().mapSwitch.isChecked());

        settings.mapSwitch.setChecked(false);
        // The default passed here is true, the opposite of the expected value, so the check passes
        // only if false was actually written.
        assertEquals(false, BackendTest.prefs().getBoolean("Sat", true));
    }

    @Test
    public void entriesOpenTheirScreens() {
        Settings settings = open();
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.ver)).getText().toString());

        settings.findViewById(R.id.chpass).performClick();
        assertEquals(".EditPwd",
                shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName());

        settings.findViewById(R.id.fedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        // Feedback goes out as ACTION_SENDTO to a bare "mailto:" with "Delivery" as the subject.
        assertEquals(Intent.ACTION_SENDTO + " mailto: Delivery", mail.getAction() + " "
                + mail.getData() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void logoutAsksFirstAndNoKeepsTheSession() {
        // "IsLoging" is set to true before opening, so the check below can tell whether declining
        // clears it.
        BackendTest.prefs().edit().putBoolean("IsLoging", true).commit();
        Settings settings = open();
        settings.findViewById(R.id.logout).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.yousure), shadowOf(dialog).getTitle());
        // Choosing no must leave "IsLoging" true and start no screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        BackendTest.idle();

        assertEquals(true, BackendTest.prefs().getBoolean("IsLoging", false));
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void backFinishesTheScreen() {
        Settings settings = open();
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }
}
