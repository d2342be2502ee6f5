/*
 * Stand-in for Google Maps (not served here; it needs Google Play services on a device).
 * Only the members the app calls; what it is given is kept in plain fields, and nothing is drawn.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public final UiSettings uiSettings = new UiSettings();
    public int mapType = MAP_TYPE_NORMAL;
    public Marker marker;
    public CameraUpdate camera;
    public InfoWindowAdapter infoWindowAdapter;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Removes the marker. */
    public void clear() {
        marker = null;
    }

    public Marker addMarker(MarkerOptions options) {
        marker = new Marker(options.position);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
