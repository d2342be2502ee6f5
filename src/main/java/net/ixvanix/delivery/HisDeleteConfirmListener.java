/*
 * Yes-button handler for the delete-all history dialog; it reaches the His activity through the
 * HisDeleteAllListener that created it.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

class HisDeleteConfirmListener implements DialogInterface.OnClickListener {

    final HisDeleteAllListener parent;

    HisDeleteConfirmListener(HisDeleteAllListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // clearHistory and the reload both run while the helper is open, and the adapter is told
        // to redraw only after close.
        parent.activity.dbHelper.open();
        parent.activity.dbHelper.clearHistory();
        parent.activity.loadItems(parent.activity.dbHelper);
        parent.activity.dbHelper.close();
        parent.activity.adapter.notifyDataSetChanged();
    }
}
