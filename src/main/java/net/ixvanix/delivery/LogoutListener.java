/*
 * Logout row handler in Settings that asks for confirmation in a light-themed dialog titled with
 * the yousure string and with no message body; yes goes to LogoutConfirmListener and no to
 * LogoutCancelListener, both holding this listener.
 */
package net.ixvanix.delivery;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

class LogoutListener implements View.OnClickListener {
    final Settings settings;

    LogoutListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(settings,
                android.R.style.Theme_Holo_Light_Dialog));
        builder.setTitle(settings.getString(R.string.yousure));
        builder.setMessage(null);
        builder.setPositiveButton(settings.getString(R.string.item_yes), new LogoutConfirmListener(this));
        builder.setNegativeButton(settings.getString(R.string.item_no), new LogoutCancelListener(this));
        builder.create().show();
    }
}
