/*
 * Hides the tapped view and dismisses Search's options popup if it exists and is showing, so a tap
 * before any popup exists does no harm.
 */
package net.ixvanix.delivery;

import android.view.View;

class SearchDialogDismissListener implements View.OnClickListener {

    final Search activity;

    SearchDialogDismissListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        if (activity.optionsPopup != null && activity.optionsPopup.isShowing()) {
            activity.optionsPopup.dismiss();
        }
    }
}
