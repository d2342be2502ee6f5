/*
 * Back-button handler for the password screen that closes the EditPwd activity it was given.
 */
package net.ixvanix.delivery;

import android.view.View;

class ClosePwdListener implements View.OnClickListener {
    final EditPwd editPwd;

    ClosePwdListener(EditPwd editPwd) {
        this.editPwd = editPwd;
    }

    @Override
    public void onClick(View v) {
        editPwd.finish();
    }
}
