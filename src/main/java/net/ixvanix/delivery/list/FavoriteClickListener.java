/*
 * Handles a tap on a favorite row by asking the hosting Fav activity to confirm deleting that
 * row's delivery by its ID; a context of any other class makes the cast throw.
 */
package net.ixvanix.delivery.list;

import android.view.View;

import net.ixvanix.delivery.Fav;

class FavoriteClickListener implements View.OnClickListener {
	final FavoriteListAdapter adapter;
	private final int position;

	FavoriteClickListener( final FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		

		((Fav) adapter.context).showDeleteDialog(((Delivery) adapter.items.get(position)).id);

	}
}
