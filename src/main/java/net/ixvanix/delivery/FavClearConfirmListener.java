/*
 * Dialog button handler that deletes every favorite through the Fav activity's database helper,
 * reloads the list and asks the adapter to redraw.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

/**
 * Confirmation listener for clearing all favorites.
 */
class FavClearConfirmListener implements DialogInterface.OnClickListener {

    final Fav activity;

    FavClearConfirmListener(Fav activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // loadItems runs before close so it gets the helper while it is open, and the adapter is
        // notified last so it redraws from the reloaded items.
        activity.dbHelper.open();
        activity.dbHelper.clearFavorites();
        activity.loadItems(activity.dbHelper);
        activity.dbHelper.close();
        activity.adapter.notifyDataSetChanged();
    }
}
