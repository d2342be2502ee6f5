/*
 * Fills DeliveryStore directly, then opens Fav or His and reads their lists through the adapter.
 * row renders one row and joins chosen text fields, empty reads the empty-list message, and
 * deleteAll answers the confirm dialog; each test ends by rebuilding the screen to check its empty
 * text.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.ixvanix.delivery.list.Delivery;
import net.ixvanix.delivery.list.DeliveryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The favourites and history screens over the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Built on the application context, the same store the screens read; each use is wrapped in
     * open and close.
     */
    private final DeliveryStore store = new DeliveryStore(RuntimeEnvironment.getApplication());

    private static String row(Activity screen, int position, int... fields) {
        ListView list = screen.findViewById(R.id.list);
        // The row view is built straight from the adapter instead of read from laid-out children.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        for (int field : fields) {
            text.append(((TextView) row.findViewById(field)).getText()).append('|');
        }
        // The result has the form count:field|field|, e.g. two rows with an empty description give
        // 2:Book Corner||0529876543|.
        return list.getCount() + ":" + text;
    }

    private static String empty(Activity screen) {
        return ((TextView) screen.findViewById(R.id.emptylist)).getText().toString();
    }

    /** Taps delete all and answers the dialog. */
    private static void deleteAll(Activity screen, int answer) {
        screen.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.item_delete_all), shadowOf(dialog).getTitle());
        dialog.getButton(answer).performClick();
        // Runs whatever the answer posted to the main looper before counts are read.
        BackendTest.idle();
    }

    @Test
    public void favouritesNewestFirstAndDeleteAll() {
        store.open();
        store.saveFavorite(new Delivery("301", "Back door", "Green Grocer", "2026/12/01 09:15 AM",
                "31.9", "35.9", "0501234567"));
        store.saveFavorite(new Delivery("303", "", "Book Corner", "2026/12/02 08:00 AM",
                "32.5", "35.8", "0529876543"));
        store.close();
        Fav fav = Robolectric.buildActivity(Fav.class).setup().get();

        // The later-saved, later-dated favourite comes first.
        assertEquals("2:Book Corner||0529876543|", row(fav, 0, R.id.name, R.id.des, R.id.num));
        assertEquals("2:Green Grocer|Back door|0501234567|",
                row(fav, 1, R.id.name, R.id.des, R.id.num));
        // With rows present the empty-list text is blank.
        assertEquals("", empty(fav));

        ListView list = fav.findViewById(R.id.list);
        // Tapping a row asks to delete that single item.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(fav.getString(R.string.item_delete),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Cancelling keeps both rows; confirming empties the same list in place.
        deleteAll(fav, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.getCount());
        deleteAll(fav, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getCount());
        assertEmpty(Robolectric.buildActivity(Fav.class).setup().get(), R.string.empty_delivery);
    }

    @Test
    public void historyListsSearchesOpensThemAndDeletesAll() {
        store.open();
        store.saveHistory("2026/12/01 09:15 AM", "0501234567");
        store.saveHistory("2026/12/02 10:30 AM", "0529876543");
        store.close();
        His his = Robolectric.buildActivity(His.class).setup().get();

        assertEquals("2:0529876543|2026/12/02 10:30 AM|", row(his, 0, R.id.num, R.id.date));
        ListView list = his.findViewById(R.id.list);
        // Row 1 is the older search; tapping it starts Result with its number as the extra.
        list.getAdapter().getView(1, null, list).performClick();
        Intent result = shadowOf(his).getNextStartedActivity();
        // getShortClassName drops the package prefix, leaving .Result.
        assertEquals(".Result 0501234567", result.getComponent().getShortClassName() + " "
                + result.getStringExtra("number"));

        deleteAll(his, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.getCount());
        deleteAll(his, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getCount());
        assertEmpty(Robolectric.buildActivity(His.class).setup().get(), R.string.empty_history);
    }

    private static void assertEmpty(Activity screen, int message) {
        assertEquals(screen.getString(message), empty(screen));
    }
}
