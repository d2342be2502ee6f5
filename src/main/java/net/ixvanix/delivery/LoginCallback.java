/*
 * Processes the login endpoint's reply once the PostTask started by LoginClickListener finishes. A
 * body that has a results array and passes ResponseParser's error check has its first record's
 * user fields, the typed e-mail and the device token stored in the Login activity's preferences,
 * and then Search is started. A flagged error shows its msg value mapped through ErrorMessages. A
 * body that is not JSON, or has no results array, shows the internet error toast.
 */
package net.ixvanix.delivery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.utl.http.ResponseCallback;
import android.widget.Toast;

import net.ixvanix.delivery.api.ErrorMessages;
import net.ixvanix.delivery.parser.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles login server response: stores credentials and navigates to search.
 */
class LoginCallback implements ResponseCallback {

    final LoginClickListener listener;
    private final String deviceToken;

    LoginCallback(LoginClickListener listener, String deviceToken) {
        this.listener = listener;
        this.deviceToken = deviceToken;
    }

    @Override
    public void onResponse(int responseStatus, String returnResponse) {
        try {
            JSONObject jObj = new JSONObject(returnResponse);
            // This throws when "results" is missing, so nothing is stored and the network error is
            // shown.
            JSONArray jArray = jObj.getJSONArray("results");

            if (!ResponseParser.hasError(returnResponse)) {
                // Only the first record is read; an empty results array makes getJSONObject(0)
                // throw, which leads to the network-error toast.
                JSONObject rec = jArray.getJSONObject(0);

                SharedPreferences.Editor editor = listener.activity.prefs.edit();
                editor.putBoolean("IsLoging", true);

                // optString with a default stores missing fields as empty strings instead of
                // failing; ID, token and mobile are trimmed, while name and notes are kept as
                // sent.
                editor.putString("UsrID", rec.optString("user_id", "").trim());
                editor.putString("UsrToken", rec.optString("token", "").trim());
                editor.putString("UsrName", rec.optString("user_name", ""));
                // The e-mail is the text the user typed, not a value from the reply.
                editor.putString("UsrEmail", listener.activity.usernameField
                        .getText().toString());
                editor.putString("UsrNote", rec.optString("user_notes", ""));
                editor.putString("UsrMobile", rec.optString("user_mobile", "").trim());
                editor.putString("DeviceToken", deviceToken);

                // commit writes synchronously, so the stored login is in place before Search
                // starts.
                editor.commit();
                Intent i = new Intent(listener.activity, Search.class);
                listener.activity.startActivity(i);
            } else {
                Toast.makeText(
                        listener.activity,
                        ErrorMessages.getErrorMessage(listener.activity,
                                jObj.optString("msg", "")),
                        Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(listener.activity,
                    listener.activity.getString(R.string.error_internet),
                    Toast.LENGTH_LONG).show();
        }
    }
}
