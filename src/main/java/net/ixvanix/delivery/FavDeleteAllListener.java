/*
 * Click handler that asks for confirmation before all favorites are removed. It builds a light
 * Holo-themed AlertDialog whose Yes button runs FavDeleteConfirmListener and whose No button runs
 * FavDeleteCancelListener. Both receive this listener and reach the Fav activity through its
 * activity field.
 */
package net.ixvanix.delivery;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

class FavDeleteAllListener implements View.OnClickListener {

    final Fav activity;

    FavDeleteAllListener(Fav activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Wrapping the activity in a ContextThemeWrapper themes only this dialog and leaves the
        // activity's own theme as it is.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(activity,
                        android.R.style.Theme_Holo_Light_Dialog));
        alertDialogBuilder.setTitle(activity.getString(R.string.item_delete_all));
        alertDialogBuilder.setMessage(activity.getString(R.string.yousure));
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.item_yes),
                new FavDeleteConfirmListener(this));
        alertDialogBuilder.setNegativeButton(activity.getString(R.string.item_no),
                new FavDeleteCancelListener(this));
        alertDialogBuilder.create().show();
    }
}
