/*
 * Login button handler: it checks that both fields hold non-blank text and that a network is
 * available. It then posts the username, password, device token and platform to the login URL with
 * a PostTask whose reply goes to LoginCallback. If either check fails, an alert is shown and
 * nothing is sent.
 */
package net.ixvanix.delivery;

import android.utl.http.PostTask;
import android.view.View;

import java.util.HashMap;

import net.ixvanix.delivery.api.ApiUrls;

/**
 * Validates credentials and initiates the login API call.
 */
class LoginClickListener implements View.OnClickListener {

    final Login activity;
    private final String deviceToken;

    LoginClickListener(Login activity, String deviceToken) {
        this.activity = activity;
        this.deviceToken = deviceToken;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty here, but the username and password sent below are
        // the untrimmed text.
        if (activity.usernameField.getText().toString().trim().length() > 0
                && activity.passwordField.getText().toString().trim().length() > 0) {
            if (android.utl.AppUtils.isNetworkAvailable(activity)) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("username", activity.usernameField.getText().toString());
                params.put("password", activity.passwordField.getText().toString());
                params.put("device_token", deviceToken);
                params.put("device_system", "Android");
                final PostTask myTask = new PostTask(activity, params);
                myTask.setMessage(activity.getString(R.string.wait));
                // The callback keeps this listener so it can reach the Login activity, and it gets
                // the same device token to store after a successful login.
                myTask.setCallback(new LoginCallback(this, deviceToken));
                myTask.execute(ApiUrls.LOGIN_URL);
            } else {
                android.utl.AppUtils.showAlert(activity, null,
                        activity.getResources().getString(R.string.error_internet),
                        activity.getResources().getString(R.string.item_ok));
            }
        } else {
            android.utl.AppUtils.showAlert(activity, null,
                    activity.getResources().getString(R.string.filfield),
                    activity.getResources().getString(R.string.item_ok));
        }
    }
}
