/*
 * Supplies a Google Maps info window whose contents are one black text label, built once in the
 * constructor and returned for every marker.
 */
package android.helper.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
    TextView infoView;

    public MarkerInfoAdapter(Context context, String label) {
        infoView = new TextView(context);
        infoView.setText(label);
        infoView.setTextColor(Color.BLACK);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return infoView;
    }

    /**
     * Returning null keeps the map's default window frame, so only getInfoContents replaces what
     * is inside it.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
