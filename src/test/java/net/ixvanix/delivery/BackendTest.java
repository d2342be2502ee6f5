/*
 * Base for tests that need the backend: before each test it starts a new BackendStub and points
 * every ApiUrls entry at it, and after each test it stops it. idle, prefs and networkOff, plus
 * signIn and lookup, let subclasses drive a screen and wait for its request in one call.
 */
package net.ixvanix.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.nio.file.Paths;

import net.ixvanix.delivery.api.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.BackendStub;

/**
 * Runs the backend stand-in on loopback for each test, with ApiUrls pointed at it. PostTask's
 * work runs as soon as it is executed; idle() hands its answer to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    final Application app = RuntimeEnvironment.getApplication();
    BackendStub backend;

    @Before
    public void startBackend() throws IOException {
        backend = new BackendStub(Paths.get("stubs/backend/data.tsv"), 0);
        ApiUrls.LOGIN_URL = backend.url() + "/1/login/doApiLogin";
        ApiUrls.SEARCH_URL = backend.url() + "/1/delivery/search";
        ApiUrls.CHANGE_PASSWORD_URL = backend.url() + "/1/profile/changePassword";
        ApiUrls.LOGOUT_URL = backend.url() + "/1/profile/logout";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Login later stores this same id as DeviceToken, which LoginTest checks.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1c3");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        // Must match the preferences name the app uses; mode 0 is private.
        return RuntimeEnvironment.getApplication().getSharedPreferences("WDelPref", 0);
    }

    static void networkOff() {
        // With no active network AppUtils.isNetworkAvailable returns false, which the tests expect
        // to end in an error_internet alert.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    Login signIn(String username, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.usernameField.setText(username);
        login.passwordField.setText(password);
        login.signInButton.performClick();
        // Lets the posted result reach Login's callback before the caller inspects it.
        idle();
        return login;
    }

    /** Opens Result for the number and lets its lookup finish. */
    Result lookup(String number) {
        // Result takes the number from the extra named number; setup runs its lifecycle to resumed
        // and idle then delivers the answer to the request it sent.
        Result result = Robolectric.buildActivity(Result.class,
                new Intent(app, Result.class).putExtra("number", number)).setup().get();
        idle();
        return result;
    }
}
