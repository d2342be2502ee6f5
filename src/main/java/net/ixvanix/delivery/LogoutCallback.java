/*
 * Runs after the logout request and, whatever the status or body, signs the user out locally and
 * relaunches the app's launch activity.
 */
package net.ixvanix.delivery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.utl.http.ResponseCallback;

/**
 * Handles logout server response: clears preferences and restarts the app.
 */
class LogoutCallback implements ResponseCallback {

    private final Context context;

    LogoutCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(int responseStatus, String returnResponse) {
        // The same WDelPref keys that LoginCallback fills are reset here; DeviceToken is left in
        // place.
        SharedPreferences.Editor editor = context.getSharedPreferences("WDelPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsLoging", false);
        editor.putString("UsrID", null);
        editor.putString("UsrToken", null);
        editor.putString("UsrName", null);
        editor.putString("UsrEmail", null);
        editor.putString("UsrNote", null);
        editor.putString("UsrMobile", null);
        editor.commit();

        Log.i("logout", returnResponse);
        // CLEAR_TOP removes any activities above the launch activity when it is already in the
        // task.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }
}
