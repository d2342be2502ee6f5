/*
 * No-button handler for the delete-all favorites dialog: it dismisses the dialog and leaves the
 * data as it was.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

class FavDeleteCancelListener implements DialogInterface.OnClickListener {

    final FavDeleteAllListener parent;

    FavDeleteCancelListener(FavDeleteAllListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
