/*
 * Back-button handler for the map screen that finishes the ShowMap activity it was given.
 */
package net.ixvanix.delivery;

import android.view.View;

class ShowMapBackListener implements View.OnClickListener {
    final ShowMap showMap;

    ShowMapBackListener(ShowMap showMap) {
        this.showMap = showMap;
    }

    @Override
    public void onClick(View v) {
        showMap.finish();
    }
}
