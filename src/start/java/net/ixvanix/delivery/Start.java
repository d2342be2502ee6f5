/*
 * Drives the app with no device: it starts BackendStub, repoints each ApiUrls entry at it, makes
 * AsyncTask work run inline and fixes the device id, then launches the splash and follows the
 * screen it starts. open rebuilds each started screen from its intent, and show hands that
 * screen's views to print, which writes one line per visible text view.
 */
package net.ixvanix.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Duration;

import net.ixvanix.delivery.api.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stub.BackendStub;

/**
 * The start: brings up the backend stand-in on loopback with ApiUrls pointed at it, runs the app
 * in its host, Robolectric, from its launcher intent, lets the splash's 3 s pass, opens the screen
 * it asks for and prints that screen and what it shows. With -Dusername and -Dpassword it then
 * signs in on Login and prints what follows.
 * Run it with: mvn -q test -Dtest=Start [-Dusername=... -Dpassword=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub(Paths.get("stubs/backend/data.tsv"), 0);
        ApiUrls.LOGIN_URL = backend.url() + "/1/login/doApiLogin";
        ApiUrls.SEARCH_URL = backend.url() + "/1/delivery/search";
        ApiUrls.CHANGE_PASSWORD_URL = backend.url() + "/1/profile/changePassword";
        ApiUrls.LOGOUT_URL = backend.url() + "/1/profile/logout";
        // Each AsyncTask's background work now runs on the calling thread at execute, so a request
        // is done when the click returns; the result callback is still posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Application app = RuntimeEnvironment.getApplication();
        // Set before any screen is built, so whatever reads the device id sees this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f3a9c2e7b1d4e60");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(intro.class, launcher).setup().get();
        // Advances the paused main looper's clock so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        show(screen);

        String username = System.getProperty("username");
        if (screen instanceof Login && username != null) {
            Login login = (Login) screen;
            login.usernameField.setText(username);
            // The password defaults to empty when only -Dusername is given.
            login.passwordField.setText(System.getProperty("password", ""));
            login.signInButton.performClick();
            // Runs the posted onPostExecute, so Login has handled the backend's answer before its
            // result is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null) {
                show(open(next));
            } else {
                // Reached when sign-in opened no screen; prints the latest toast, or null if none
                // was shown.
                System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
            }
        }
        backend.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity; the same
        // intent is passed on so the screen gets its extras.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void show(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped with its whole subtree, so children of a GONE layout never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, e.g. an empty field with hint Email
            // prints [Email], and a null hint prints [null]; buttons and edit fields are TextViews
            // too, so they print here.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            // Depth-first in child order; views that are neither text nor groups, such as images,
            // print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
