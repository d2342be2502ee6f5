/*
 * Click handler that starts a mail compose intent from the app's Settings screen, using that
 * screen as the Context for both the subject string and the activity start.
 */
package net.ixvanix.delivery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the mail composer with the app's name as subject.
 */
class FeedbackListener implements View.OnClickListener {
    final Settings settings;

    FeedbackListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_SUBJECT, settings.getString(R.string.app_name));
        settings.startActivity(i);
    }
}
