/*
 * Click handler that finishes the Settings activity it holds, so tapping the view closes that
 * screen.
 */
package net.ixvanix.delivery;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {

    final Settings activity;

    SettingsBackListener(Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
