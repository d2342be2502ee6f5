/*
 * Drives Result's lookup against the backend: each case sets up a session or network state, calls
 * lookup, then checks the list and stored history or how Result handles an ended session, an
 * unreachable backend and no network.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import net.ixvanix.delivery.list.Delivery;
import net.ixvanix.delivery.list.DeliveryStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ResultTest extends BackendTest {

    @Test
    public void listsTheDeliveriesOfTheNumberAndRecordsTheSearch() {
        signIn("sara@example.com", "parcel1");
        Result result = lookup("0501234567");
        ListView list = result.findViewById(R.id.list);

        assertEquals(2, list.getCount());
        // items holds the parsed Delivery objects; the first is 301.
        Delivery first = (Delivery) result.items.get(0);
        assertEquals("301 Green Grocer Leave it at the back door 31.9539 35.9106 0501234567",
                first.id + " " + first.title + " " + first.description + " " + first.latitude + " "
                        + first.longitude + " " + first.number);
        TextView row = list.getAdapter().getView(1, null, list)
                .findViewById(R.id.name);
        assertEquals("City Pharmacy", row.getText().toString());

        DeliveryStore store = new DeliveryStore(app).open();
        Cursor history = store.getHistory();
        assertTrue(history.moveToFirst());
        // Column 1 of the history row is the searched number.
        assertEquals("0501234567", history.getString(1));
        store.close();
    }

    @Test
    public void unknownNumberShowsEmptySearch() {
        signIn("sara@example.com", "parcel1");
        Result result = lookup("0500000000");

        assertEquals(0, result.items.size());
        assertEquals(result.getString(R.string.empty_search), result.emptyView.getText().toString());
    }

    @Test
    public void endedSessionLogsOutAndRestartsTheApp() {
        signIn("sara@example.com", "parcel1");
        // A token the backend does not know makes it reject the search.
        prefs().edit().putString("UsrToken", "ended").commit();
        Result result = lookup("0501234567");

        assertFalse(prefs().getBoolean("IsLoging", true));
        assertEquals(null, prefs().getString("UsrToken", null));
        Intent restart = shadowOf(result).getNextStartedActivity();
        assertEquals(intro.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is set on the restart, so screens above intro are dropped.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void unreachableBackendToastsAndCloses() {
        // Stopped before the lookup, so the connection fails and PostTask hands back an empty
        // body; no sign-in is needed.
        backend.stop();
        Result result = lookup("0501234567");

        assertEquals(result.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void noNetworkAlertsWithoutSending() {
        // Unlike a failed connection, a missing network is caught before sending: Result alerts
        // and stays open.
        networkOff();
        Result result = lookup("0501234567");

        LoginTest.assertAlert(result.getString(R.string.error_internet));
        assertFalse(result.isFinishing());
    }
}
