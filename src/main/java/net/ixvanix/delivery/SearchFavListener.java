/*
 * Options-menu handler that dismisses the popup, hides the shadow layout and then opens the Fav
 * screen; it needs optionsPopup to be non-null.
 */
package net.ixvanix.delivery;

import android.content.Intent;
import android.view.View;

class SearchFavListener implements View.OnClickListener {

    final Search activity;

    SearchFavListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.optionsPopup.dismiss();
        activity.shadowLayout.setVisibility(View.GONE);
        Intent i = new Intent(activity, Fav.class);
        activity.startActivity(i);
    }
}
