/*
 * Drives the Search screen under Robolectric and checks when a search opens the Result screen and
 * where the options popup leads, by reading the intents the screen starts. Each test builds a
 * fresh activity with open and acts on its public fields, then calls started. Each started call
 * consumes one launched intent, so null there means nothing was started since the previous read.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs the activity through setup so its views are ready to click; a null intent leaves
     * Robolectric to supply its default launch intent.
     */
    private static Search open(Intent intent) {
        return Robolectric.buildActivity(Search.class, intent).setup().get();
    }

    /**
     * Joins the started screen's short class name and the given string extra with a space, e.g.
     * ".Result 0501234567", or gives null when nothing was started; a screen started without the
     * extra reads as ".Fav null".
     */
    private static String started(Search search, String extra) {
        Intent next = shadowOf(search).getNextStartedActivity();
        return next == null ? null
                : next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
    }

    @Test
    public void keyAndNumberOpenResultOnlyWhenBothAreFilled() {
        Search search = open(null);
        // The spaces around the key are dropped: " 050 " plus "1234567" gives "0501234567".
        search.keyField.setText(" 050 ");
        search.numberField.setText("1234567");
        search.searchButton.performClick();
        assertEquals(".Result 0501234567", started(search, "number"));

        // A number of only spaces counts as empty, so no search starts.
        search.numberField.setText("  ");
        search.searchButton.performClick();
        assertNull(started(search, "number"));

        search.numberField.setText("1234567");
        // Even with both fields filled, after BackendTest.networkOff() the click starts nothing.
        BackendTest.networkOff();
        search.searchButton.performClick();
        assertNull(started(search, "number"));
    }

    @Test
    public void incomingNumberIsSplitAndSearched() {
        // A number handed in under "number" is split at launch into its first three digits and the
        // rest, and is searched at once without a click.
        Search search = open(new Intent(RuntimeEnvironment.getApplication(), Search.class)
                .putExtra("number", "0529876543"));

        assertEquals("052 9876543",
                search.keyField.getText() + " " + search.numberField.getText());
        assertEquals(".Result 0529876543", started(search, "number"));
    }

    @Test
    public void optionsPopupOpensEachScreenAndCloses() {
        Search search = open(null);
        // screens and items line up by index: each item's click must open the screen at the same
        // position.
        String[] screens = {".Fav", ".His", ".Settings"};
        int[] items = {R.id.fav, R.id.his, R.id.set};
        for (int i = 0; i < items.length; i++) {
            search.optionButton.performClick();
            assertTrue(search.optionsPopup.isShowing());
            assertEquals(View.VISIBLE, search.shadowLayout.getVisibility());

            search.optionsPopup.getContentView().findViewById(items[i]).performClick();
            assertEquals(screens[i] + " null", started(search, "number"));
            assertFalse(search.optionsPopup.isShowing());
            assertEquals(View.GONE, search.shadowLayout.getVisibility());
        }

        search.optionButton.performClick();
        // Tapping the shaded layer behind the popup also closes it.
        search.shadowLayout.performClick();
        assertFalse(search.optionsPopup.isShowing());
        assertEquals(View.GONE, search.shadowLayout.getVisibility());

        search.optionButton.performClick();
        // A second tap on the options button closes the popup the first one opened.
        search.optionButton.performClick();
        assertFalse(search.optionsPopup.isShowing());

        search.optionButton.performClick();
        // The first back only closes the open popup; only the next back finishes the screen.
        search.onBackPressed();
        assertFalse(search.optionsPopup.isShowing());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }
}
