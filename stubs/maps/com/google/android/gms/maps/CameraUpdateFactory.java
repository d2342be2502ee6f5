/*
 * Stand-in for Google Maps (not served here; it needs Google Play services on a device).
 * Only the members the app calls; what it is given is kept in plain fields, and nothing is drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
