/*
 * Follows a lookup row into ShowMap and checks what it sets on the fragment's map and on its bars.
 * rowIntent taps a Result row and returns the intent it starts, lookup signs in and searches the
 * same number each time, and map reads the map back from the fragment so its marker, camera, type
 * and info window can be inspected.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import net.ixvanix.delivery.list.DeliveryStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * From a lookup's row to the map screen, and the bars of both screens.
 */
public class MapTest extends BackendTest {

    /** Taps a row of Result's list and returns the intent it opens. */
    private Intent rowIntent(Result result, int row) {
        ListView list = result.findViewById(R.id.list);
        list.getAdapter().getView(row, null, list).performClick();
        return shadowOf(result).getNextStartedActivity();
    }

    private Result lookup() {
        signIn("sara@example.com", "parcel1");
        return lookup("0501234567");
    }

    private static GoogleMap map(ShowMap showMap) {
        return ((MapFragment) showMap.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void rowShowsItsDeliveryOnTheMap() {
        // Row 0 is the first delivery of that number, at 31.9539, 35.9106.
        Intent intent = rowIntent(lookup(), 0);
        ShowMap showMap = Robolectric.buildActivity(ShowMap.class, intent).setup().get();
        GoogleMap map = map(showMap);

        assertEquals(31.9539, map.marker.position.latitude, 0);
        assertEquals(35.9106, map.marker.position.longitude, 0);
        assertEquals(31.9539, map.camera.target.latitude, 0);
        assertEquals(14, map.camera.zoom, 0);
        // Normal type is expected while the Sat preference is unset.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        assertEquals("Green Grocer", ((TextView) map.infoWindowAdapter
                .getInfoContents(map.marker)).getText().toString());
        // The title bar joins number and title with a newline.
        assertEquals("0501234567\nGreen Grocer",
                ((TextView) showMap.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, showMap.findViewById(R.id.deslay).getVisibility());
        assertEquals("Leave it at the back door",
                ((TextView) showMap.findViewById(R.id.des)).getText().toString());

        showMap.findViewById(R.id.googlemap).performClick();
        Intent maps = shadowOf(showMap).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The geo URI joins latitude and longitude with a comma and no spaces.
        assertEquals("geo:31.9539,35.9106", maps.getData().toString());
    }

    @Test
    public void blankDescriptionIsHiddenAndSatelliteIsKept() {
        // Stored before ShowMap is built, so it reads satellite mode on creation.
        prefs().edit().putBoolean("Sat", true).commit();
        ShowMap showMap = Robolectric.buildActivity(ShowMap.class, rowIntent(lookup(), 1))
                .setup().get();

        // Row 1 has a blank description, so its description bar is GONE.
        assertEquals(View.GONE, showMap.findViewById(R.id.deslay).getVisibility());
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(showMap).mapType);
    }

    @Test
    public void noMapShowsTheToastInsteadOfCrashing() {
        ActivityController<ShowMap> controller = Robolectric.buildActivity(ShowMap.class,
                rowIntent(lookup(), 0));
        // Registered before setup, which creates the fragment, so the map field is nulled before
        // ShowMap asks for the map; false limits the callback to this manager.
        controller.get().getFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                        // As without Google Play services: the fragment gives no map.
                        ReflectionHelpers.setField(f, "map", null);
                    }
                }, false);
        controller.setup();
        // ShowMap reports the missing map with a toast and the build completes.
        assertEquals("Sorry! unable to create maps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberBarDialsTheNumber() {
        Result result = lookup();
        // The number bar's click dials the looked-up number.
        result.numberLayout.performClick();

        Intent dial = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0501234567", dial.getData().toString());
    }

    @Test
    public void favouriteToggleSavesAndRemoves() {
        Intent intent = rowIntent(lookup(), 0);
        ShowMap showMap = Robolectric.buildActivity(ShowMap.class, intent).setup().get();
        showMap.favLayout.performClick();
        // The selected state shows the delivery is now a favourite.
        assertTrue(showMap.favLayout.isSelected());

        DeliveryStore store = new DeliveryStore(app).open();
        assertTrue(store.isFavorite("301"));
        android.database.Cursor favourites = store.getFavorites();
        assertTrue(favourites.moveToFirst());
        // Column 3 holds the save time in the form yyyy/MM/dd hh:mm AM, e.g. 2026/12/01 09:15 AM.
        assertTrue(favourites.getString(3).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d (AM|PM)"));
        store.close();

        // A new ShowMap for the same delivery reads the store, so it starts selected.
        ShowMap again = Robolectric.buildActivity(ShowMap.class, intent).setup().get();
        assertTrue(again.favLayout.isSelected());
        again.favLayout.performClick();
        assertFalse(again.favLayout.isSelected());
        // open returns the store, so the check chains on it.
        assertFalse(store.open().isFavorite("301"));
        store.close();
    }
}
