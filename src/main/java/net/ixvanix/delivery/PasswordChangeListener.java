/*
 * Submit handler for the EditPwd form. It requires all three password fields to be non-blank and
 * the new password to equal its confirmation. With a network present, it then posts the stored
 * token and both passwords to the change-password URL and hands the reply to
 * PasswordChangeCallback. Each failed check shows a one-button alert and sends nothing.
 */
package net.ixvanix.delivery;

import android.utl.http.PostTask;
import android.view.View;

import java.util.HashMap;

import net.ixvanix.delivery.api.ApiUrls;

/**
 * Validates and submits the password change form.
 */
class PasswordChangeListener implements View.OnClickListener {

    final EditPwd activity;

    PasswordChangeListener(EditPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.oldPasswordField.getText().toString().trim().length() > 0
                && activity.newPasswordField.getText().toString().trim().length() > 0
                && activity.confirmPasswordField.getText().toString().trim().length() > 0) {

            // The match test compares untrimmed text, so "abc" and "abc " differ even though both
            // pass the blank check.
            if (!activity.newPasswordField.getText().toString().equals(
                    activity.confirmPasswordField.getText().toString())) {
                android.utl.AppUtils.showAlert(activity, null,
                        activity.getResources().getString(R.string.error_password_match),
                        activity.getResources().getString(R.string.item_ok));
            } else {
                if (android.utl.AppUtils.isNetworkAvailable(activity)) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The token comes from the preferences written at login; when it is absent, an
                    // empty string is sent.
                    params.put("token", activity.prefs.getString("UsrToken", ""));
                    params.put("old_password", activity.oldPasswordField.getText().toString());
                    params.put("new_password", activity.newPasswordField.getText().toString());
                    params.put("device_system", "Android");

                    final PostTask myTask = new PostTask(activity, params);
                    myTask.setMessage(activity.getString(R.string.wait));
                    myTask.setCallback(new PasswordChangeCallback(this));
                    myTask.execute(ApiUrls.CHANGE_PASSWORD_URL);
                } else {
                    android.utl.AppUtils.showAlert(activity, null,
                            activity.getResources().getString(R.string.error_internet),
                            activity.getResources().getString(R.string.item_ok));
                }
            }
        } else {
            // Reached when any of the three fields is empty or whitespace only.
            android.utl.AppUtils.showAlert(activity, null,
                    activity.getResources().getString(R.string.filfield),
                    activity.getResources().getString(R.string.item_ok));
        }
    }
}
