package net.ixvanix.delivery;

import android.content.Context;
import android.content.SharedPreferences;
import android.utl.AppUtils;
import android.utl.http.PostTask;

import java.util.HashMap;

import net.ixvanix.delivery.api.ApiUrls;

/**
 * Ends the current session with the backend, or clears it locally
 * when there is no connection.
 */
public class SessionChecker {

    /**
     * Sends a logout request; its callback clears the stored session and
     * restarts the app. Without a connection the stored session is cleared
     * here and an error is shown.
     *
     * @param context the calling context
     * @param check unused
     */
    public static void checkSession(Context context, boolean check) {
        // Online, the stored session is cleared only after the server answers, in LogoutCallback.
        // Offline, it is cleared right here.
        if(AppUtils.isNetworkAvailable(context)) {
            // Access network call for logout
            HashMap<String, String> params = new HashMap<>();
            SharedPreferences prefs = context.getSharedPreferences("WDelPref", Context.MODE_PRIVATE);
            // A missing token is sent as an empty string rather than being left out.
            params.put("token", prefs.getString("UsrToken", ""));
            params.put("device_token", prefs.getString("DeviceToken", ""));
            final PostTask myTask = new PostTask(context, params);
            myTask.setMessage(context.getString(R.string.wait));
            myTask.setCallback(new LogoutCallback(context));
            myTask.execute(ApiUrls.LOGOUT_URL);

        } else {
            // These are the same keys LogoutCallback clears, and "DeviceToken" is kept in both
            // places, so the two lists must change together.
            SharedPreferences.Editor editor = context.getSharedPreferences("WDelPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("IsLoging", false);
            editor.putString("UsrID", null);
            editor.putString("UsrToken", null);
            editor.putString("UsrName", null);
            editor.putString("UsrEmail", null);
            editor.putString("UsrNote", null);
            editor.putString("UsrMobile", null);
            editor.commit();

            AppUtils.showAlert(context, null, context.getResources().getString(R.string.error_internet), context.getResources().getString(R.string.item_ok));
        }
    }

}
