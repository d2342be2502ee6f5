/*
 * Caches a favorite row's text views and position in its view tag, so getView avoids repeated
 * lookups.
 */
package net.ixvanix.delivery.list;

import android.widget.TextView;

class FavoriteRowHolder {
	int position = 0;
	TextView nameView;
	TextView descView;
	TextView numView;
	TextView dateView;

	final FavoriteListAdapter adapter;

	FavoriteRowHolder( FavoriteListAdapter adapter) {
		this.adapter = adapter;
	}
}
