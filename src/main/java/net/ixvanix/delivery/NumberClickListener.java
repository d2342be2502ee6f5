/*
 * Click handler that reads Result's number at click time and starts a dial intent from Result; the
 * dialer is filled in but no call is placed.
 */
package net.ixvanix.delivery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the shown number.
 */
class NumberClickListener implements View.OnClickListener {
    final Result result;

    NumberClickListener(Result result) {
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.number));
        result.startActivity(i);
    }
}
