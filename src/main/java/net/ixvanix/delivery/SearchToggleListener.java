/*
 * Passes each click, together with the tapped view, to the Search activity's toggleOptions.
 */
package net.ixvanix.delivery;

import android.view.View;

class SearchToggleListener implements View.OnClickListener {

    final Search activity;

    SearchToggleListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleOptions(v);
    }
}
