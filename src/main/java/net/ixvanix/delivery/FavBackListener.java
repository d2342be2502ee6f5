/*
 * Click handler that finishes the Fav activity it holds, so tapping the view closes that screen.
 */
package net.ixvanix.delivery;

import android.view.View;

class FavBackListener implements View.OnClickListener {

    final Fav activity;

    FavBackListener(Fav activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
