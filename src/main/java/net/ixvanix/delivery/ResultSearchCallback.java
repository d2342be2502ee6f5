/*
 * Handles the reply to a location search for the Result screen. On success the parsed locations
 * fill the activity's items, the searched number is saved to history with the current time, and
 * the list refreshes; an empty result sets the empty-view message. A USER_NOT_LOGGED_IN error ends
 * the session through SessionChecker. Other errors and parse failures show the internet toast and
 * close the screen.
 */
package net.ixvanix.delivery;

import android.util.Log;
import android.utl.http.ResponseCallback;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.ixvanix.delivery.parser.ResponseParser;

import org.json.JSONException;

/**
 * Handles location search server response.
 */
class ResultSearchCallback implements ResponseCallback {

    final Result activity;

    ResultSearchCallback(Result activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int responseStatus, String returnResponse) {
        Log.i("res", returnResponse);

        try {
            // A JSONException from the error check, the locations or message extraction shows the
            // network error and closes the screen.
            if (!ResponseParser.hasError(returnResponse)) {
                ResponseParser.parseLocations(returnResponse, activity.items, activity.number);
                activity.dbHelper.open();
                // hh with aa gives a 12-hour clock, so a time of 14:05 is written as 02:05 PM.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm aa");
                activity.dbHelper.saveHistory(sdf.format(new Date()), activity.number);
                activity.dbHelper.close();
                activity.adapter.notifyDataSetChanged();
                // This check runs after notifyDataSetChanged, so the list has already redrawn with
                // no rows by the time the empty text is set.
                if (activity.items.size() <= 0) {
                    activity.emptyView.setText(activity.getString(R.string.empty_search));
                }
            } else {
                if (ResponseParser.extractMessage(returnResponse).equals("USER_NOT_LOGGED_IN")) {
                    SessionChecker.checkSession(activity, true);
                } else {
                    Toast.makeText(activity,
                            activity.getString(R.string.error_internet),
                            Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity,
                    activity.getString(R.string.error_internet),
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
