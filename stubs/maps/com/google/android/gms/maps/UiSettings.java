/*
 * Stand-in for Google Maps (not served here; it needs Google Play services on a device).
 * Only the members the app calls; what it is given is kept in plain fields, and nothing is drawn.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean zoomControlsEnabled = true;
    public boolean myLocationButtonEnabled = true;
    public boolean compassEnabled = true;
    public boolean rotateGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
