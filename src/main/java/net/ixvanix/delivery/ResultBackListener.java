/*
 * Click handler that finishes the Result activity it holds, so tapping the view closes that
 * screen.
 */
package net.ixvanix.delivery;

import android.view.View;

class ResultBackListener implements View.OnClickListener {

    final Result activity;

    ResultBackListener(Result activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
