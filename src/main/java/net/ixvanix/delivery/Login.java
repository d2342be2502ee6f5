/*
 * Sign-in screen that reads the device's Android ID through AppUtils, logs it, and gives it with
 * this activity to LoginClickListener on the sign-in button; that listener can read the
 * package-visible username and password fields and the WDelPref preferences.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.utl.AppUtils;
import android.widget.Button;
import android.widget.EditText;

public class Login extends Activity {
    EditText usernameField;
    EditText passwordField;
    Button signInButton;
    SharedPreferences prefs;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        // Only delegates to Activity; no request or result codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        String androidId = AppUtils.getAndroidId(this);
        Log.i("andid", androidId);

        passwordField = findViewById(R.id.password);
        usernameField = findViewById(R.id.username);

        signInButton = findViewById(R.id.signin);
        signInButton.setOnClickListener(new LoginClickListener(this, androidId));

    }

    @Override
    protected void onResume() {
        // Nothing beyond the default resume behaviour.
        super.onResume();
    }


}
