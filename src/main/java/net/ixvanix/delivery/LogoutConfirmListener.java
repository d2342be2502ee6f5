/*
 * Yes button of the logout confirmation dialog: passes the Settings activity held by the outer
 * LogoutListener to SessionChecker.checkSession together with false.
 */
package net.ixvanix.delivery;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutListener logoutListener;

    LogoutConfirmListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionChecker.checkSession(logoutListener.settings, false);
    }
}
