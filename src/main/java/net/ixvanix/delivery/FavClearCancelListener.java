/*
 * Dialog button handler that just dismisses the dialog it belongs to and leaves the stored
 * favorites untouched.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

/**
 * Cancel listener that dismisses the clear-favorites dialog.
 */
class FavClearCancelListener implements DialogInterface.OnClickListener {

    final Fav activity;

    FavClearCancelListener(Fav activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
