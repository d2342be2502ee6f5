/*
 * Checks where the splash screen intro leads. launch stores the signed-in flag and builds intro
 * from the launcher intent; openedAfterSplash confirms nothing starts at once, then advances the
 * clock 3 s and reads the screen started. No backend is needed.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private intro launch(boolean signedIn) {
        // commit writes synchronously, so intro sees the flag when it is created.
        app.getSharedPreferences("WDelPref", 0).edit().putBoolean("IsLoging", signedIn).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(intro.class, launcher).setup().get();
    }

    private String openedAfterSplash(intro activity) {
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signedOutOpensLoginAfterThreeSeconds() {
        assertEquals(Login.class.getName(), openedAfterSplash(launch(false)));
    }

    @Test
    public void signedInOpensSearch() {
        assertEquals(Search.class.getName(), openedAfterSplash(launch(true)));
    }

    @Test
    public void finishedDuringSplashOpensNothing() {
        intro activity = launch(false);
        // Finished before the delay runs out, intro starts nothing.
        activity.finish();
        assertNull(openedAfterSplash(activity));
    }
}
