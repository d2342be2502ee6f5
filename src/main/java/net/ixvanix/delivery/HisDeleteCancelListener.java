/*
 * No-button handler for the delete-all history dialog: it dismisses the dialog and leaves the
 * history as it was.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

class HisDeleteCancelListener implements DialogInterface.OnClickListener {

    final HisDeleteAllListener parent;

    HisDeleteCancelListener(HisDeleteAllListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
