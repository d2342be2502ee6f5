/*
 * Click handler that finishes the His activity it holds, so tapping the view closes that screen.
 */
package net.ixvanix.delivery;

import android.view.View;

class HisBackListener implements View.OnClickListener {

    final His activity;

    HisBackListener(His activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
