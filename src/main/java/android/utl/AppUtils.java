/*
 * Static helpers that work only from the Context passed in and keep no state: reading the device
 * id, checking the network, showing a one-button alert and converting dp to pixels.
 */
package android.utl;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.TypedValue;

/**
 * Small helpers shared by the screens.
 */
public class AppUtils {

    /**
     * The device's ANDROID_ID.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * True only when an active network exists and says it is connected; with no active network
     * getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a dialog with one button that closes it. A null title shows none.
     */
    public static void showAlert(Context context, String title, String message, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(button, null);
        builder.create().show();
    }

    /**
     * Scales by display density and truncates toward zero: 10 dp at density 1.5 gives 15.0,
     * returned as 15; 1.5 dp at density 1.5 gives 2.25, returned as 2.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
