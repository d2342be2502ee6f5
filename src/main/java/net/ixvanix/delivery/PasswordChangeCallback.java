package net.ixvanix.delivery;

import android.util.Log;
import android.utl.http.ResponseCallback;
import android.widget.Toast;

import net.ixvanix.delivery.api.ErrorMessages;
import net.ixvanix.delivery.parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles password change server response.
 */
class PasswordChangeCallback implements ResponseCallback {

    final PasswordChangeListener listener;

    PasswordChangeCallback(PasswordChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(int responseStatus, String returnResponse) {
        Log.i("res", returnResponse);

        try {
            JSONObject jObj = new JSONObject(returnResponse);
            // This throws when "results" is missing or is not an array, so such a body shows the
            // network error and leaves the screen open.
            jObj.getJSONArray("results");

            // Both branches show the server's "msg" text, but only success closes the screen.
            if (!ResponseParser.hasError(returnResponse)) {
                Toast.makeText(listener.activity,
                        ErrorMessages.getErrorMessage(listener.activity,
                                jObj.optString("msg", "")), Toast.LENGTH_LONG).show();
                listener.activity.finish();
            } else {
                Toast.makeText(listener.activity,
                        ErrorMessages.getErrorMessage(listener.activity,
                                jObj.optString("msg", "")), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Parse failures show the network error.
            e.printStackTrace();
            Toast.makeText(listener.activity,
                    listener.activity.getString(R.string.error_internet),
                    Toast.LENGTH_LONG).show();
        }
    }
}
