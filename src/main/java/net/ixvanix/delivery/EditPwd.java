package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Password change screen. The fields are package-visible so its click listeners can read them.
 */
public class EditPwd extends Activity {
    EditText oldPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    SharedPreferences prefs;
    private TextView titleView;
    Button backButton;
    Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editpwd);

        // The preference file name must match the "WDelPref" used by every other screen.
        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        oldPasswordField = (EditText) findViewById(R.id.edtpswdold);
        newPasswordField = (EditText) findViewById(R.id.edtpswdnew);
        confirmPasswordField = (EditText) findViewById(R.id.edtpswdnewre);

        titleView = (TextView) findViewById(R.id.title);
        // This screen reuses the settings title.
        titleView.setText(getString(R.string.title_settings));

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new ClosePwdListener(this));

        sendButton = (Button) findViewById(R.id.btnsend);
        sendButton.setOnClickListener(new PasswordChangeListener(this));

    }
}
