/*
 * Click handler that reads ShowMap's destination at click time, joins latitude and longitude into
 * a geo URI such as geo:31.9539,35.9106, and starts it from ShowMap.
 */
package net.ixvanix.delivery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the shown destination in the device's maps app.
 */
class MapClickListener implements View.OnClickListener {
    final ShowMap showMap;

    MapClickListener(ShowMap showMap) {
        this.showMap = showMap;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + showMap.destination.latitude
                + "," + showMap.destination.longitude));
        showMap.startActivity(i);
    }
}
