/*
 * Map screen for one Delivery passed as the Des serializable extra. onCreate sets up the map,
 * places a marker at the destination's parsed latitude and longitude with its title in the info
 * window, zooms the camera in, shows the phone and title, marks the favorite toggle from the store
 * and shows or hides the description. FavToggleListener and MapClickListener read the
 * package-visible store, destination and favorite layout.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.helper.widget.MarkerInfoAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import net.ixvanix.delivery.list.Delivery;
import net.ixvanix.delivery.list.DeliveryStore;

public class ShowMap extends Activity {
    RelativeLayout favLayout;
    DeliveryStore dbHelper;
    Delivery destination;
    SharedPreferences prefs;
    /**
     * Null until setupMap obtains it from the fragment.
     */
    private GoogleMap map;
    private RelativeLayout mapLayout;
    private TextView titleView;
    private TextView destinationView;
    private RelativeLayout destinationLayout;
    private Button backButton;
    private String phone;

    /**
     * Works only while map is null, so calls from onResume do nothing once a map exists. The map
     * type follows the Sat preference, satellite when true.
     */
    private void setupMap() {
        if (map == null) {
            map = ((MapFragment) getFragmentManager().findFragmentById(
                    R.id.map)).getMap();
            // getMap can return null; the toast then reports it and map stays null.
            if (map == null) {
                Toast.makeText(getApplicationContext(),
                        "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setCompassEnabled(false);
            map.getUiSettings().setRotateGesturesEnabled(false);

            if (prefs.getBoolean("Sat", false)) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showmap);
        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ShowMapBackListener(this));
        // Any exception here, such as a null map, a missing extra or an unparsable coordinate, is
        // printed and the rest of the setup is skipped, leaving later views unwired.
        try {
            setupMap();
            dbHelper = new DeliveryStore(this);

            destination = (Delivery) getIntent().getSerializableExtra("Des");
            phone = destination.number;
            Log.i("phone", phone + "");
            map.clear();
            map.addMarker(new MarkerOptions().position(new LatLng(Double
                    .parseDouble(destination.latitude), Double
                    .parseDouble(destination.longitude))));

            map.setInfoWindowAdapter(new MarkerInfoAdapter(this, destination.title));

            // Zoom level 14, centered on the same coordinates as the marker.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    Double.parseDouble(destination.latitude), Double
                    .parseDouble(destination.longitude)), 14));

            mapLayout = findViewById(R.id.googlemap);
            favLayout = findViewById(R.id.fav);

            destinationLayout = findViewById(R.id.deslay);
            destinationView = findViewById(R.id.des);
            titleView = findViewById(R.id.title);

            titleView.setText(phone + "\n" + destination.title);

            // The favorite layout's selected state is the flag FavToggleListener flips, so it must
            // start true for saved destinations.
            dbHelper.open();
            if (dbHelper.isFavorite(destination.id)) {
                favLayout.setSelected(true);
            }
            dbHelper.close();
            // A blank description hides its whole layout.
            if (destination.description.trim().length() <= 0)
                destinationLayout.setVisibility(View.GONE);
            else {
                destinationLayout.setVisibility(View.VISIBLE);
                destinationView.setText(destination.description);
            }

            mapLayout.setOnClickListener(new MapClickListener(this));
            favLayout.setOnClickListener(new FavToggleListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries getting the map if it was null when the activity was created.
        setupMap();
    }
}
