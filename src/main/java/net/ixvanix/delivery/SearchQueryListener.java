/*
 * Starts a search with the trimmed key and number fields joined together, so key "AB" and number "
 * 123 " give "AB123".
 */
package net.ixvanix.delivery;

import android.view.View;

class SearchQueryListener implements View.OnClickListener {

    final Search activity;

    SearchQueryListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search(activity.keyField.getText().toString().trim() + activity.numberField.getText().toString().trim());
    }
}
