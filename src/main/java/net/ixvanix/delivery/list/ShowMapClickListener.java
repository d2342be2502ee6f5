/*
 * Opens the map screen when a type 0 favorite row is tapped and passes the Delivery at the stored
 * position.
 */
package net.ixvanix.delivery.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import net.ixvanix.delivery.ShowMap;

class ShowMapClickListener implements View.OnClickListener {
	final FavoriteListAdapter adapter;
	private final int position;

	ShowMapClickListener( final FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, ShowMap.class);

		Bundle pack = new Bundle();

		// Uses the same "Des" key and Serializable cast as HistoryMapClickListener, so the map
		// screen receives rows of either type the same way.
		pack.putSerializable("Des",
				(Serializable) adapter.items.get(position));
		intent.putExtras(pack);

		adapter.context.startActivity(intent);
		
		

	}
}
