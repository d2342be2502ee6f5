/*
 * Opens the Result screen for the tapped history row and passes that entry's number.
 */
package net.ixvanix.delivery.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.ixvanix.delivery.Result;

class HistoryItemClickListener implements View.OnClickListener {

	private final int position;
	final HistoryListAdapter adapter;

	HistoryItemClickListener(HistoryListAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	public void onClick(View view) {

		Intent intent = new Intent(adapter.context, Result.class);
		Bundle pack = new Bundle();
		// Items must be NumberEntry objects or the cast throws; the number goes into the bundle
		// under the key "number".
		pack.putString("number", (( NumberEntry)adapter.items.get(position)).number);
		intent.putExtras(pack);

		adapter.context.startActivity(intent);
	}
}
