/*
 * No button of the logout confirmation dialog; it dismisses the dialog and does nothing else.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutListener logoutListener;

    LogoutCancelListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
