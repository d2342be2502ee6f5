/*
 * Holds a history row's number and date views plus its position, and is stored as the row's tag.
 */
package net.ixvanix.delivery.list;

import android.widget.TextView;

class HistoryRowHolder {
	int position = 0;
	TextView numView;
	
	TextView dateView;

	final HistoryListAdapter adapter;

	HistoryRowHolder(HistoryListAdapter adapter) {
		this.adapter = adapter;
	}
}
