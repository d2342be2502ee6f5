/*
 * Click handler on the Settings password row that starts the EditPwd activity with a plain intent
 * carrying no extras.
 */
package net.ixvanix.delivery;

import android.content.Intent;
import android.view.View;

class OpenPwdListener implements View.OnClickListener {
    final Settings settings;

    OpenPwdListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(settings, EditPwd.class);
        settings.startActivity(i);
    }
}
