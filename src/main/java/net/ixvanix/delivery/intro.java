package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash screen activity. After a short delay it opens the search screen
 * (if logged in) or the login screen.
 *
 * <p>Navigation is skipped once the activity has been finished.</p>
 */
public class intro extends Activity {

    /**
     * This is 0 until finish() sets it to 1; openNextScreen checks it so the delayed post does
     * nothing after finish.
     */
    int finished = 0;
    private Handler handler = new Handler();
    SharedPreferences prefs;

    /**
     * Navigates to the appropriate next screen based on login state.
     */
    public void openNextScreen() {
        if (finished == 0) {
            // LoginCallback sets "IsLoging" to true, and logout sets it to false.
            boolean logged = prefs.getBoolean("IsLoging", false);
            if (logged) {
                // Nothing here finishes intro, so it stays below the next screen.
                startActivity(new Intent(intro.this, Search.class));
            } else {
                startActivity(new Intent(intro.this, Login.class));
            }
        }
    }

    @Override
    public void finish() {
        finished = 1;
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls super.finish() directly, bypassing this class's finish(), so finished stays 0.
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);

        prefs = getSharedPreferences("WDelPref", Context.MODE_PRIVATE);

        // onDestroy removes this post; until then only the finished flag keeps it from navigating.
        handler.postDelayed(new IntroStarter(this), 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
