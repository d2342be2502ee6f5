/*
 * Stand-in for Google Maps (not served here; it needs Google Play services on a device).
 * Only the members the app calls; what it is given is kept in plain fields, and nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    public final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
