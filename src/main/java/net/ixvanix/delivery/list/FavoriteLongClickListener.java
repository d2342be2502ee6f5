/*
 * Handles a long press on a favorite row; it does nothing and returns false, so the press is not
 * consumed.
 */
package net.ixvanix.delivery.list;

import android.view.View;

class FavoriteLongClickListener implements View.OnLongClickListener {
	final FavoriteListAdapter adapter;

	FavoriteLongClickListener( FavoriteListAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onLongClick(View view) {
		return false;
	}
}
