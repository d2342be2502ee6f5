/*
 * Stand-in for Google Maps (not served here; it needs Google Play services on a device).
 * Only the members the app calls; what it is given is kept in plain fields, and nothing is drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
