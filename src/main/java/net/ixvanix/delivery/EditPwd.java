/*
 * Password-change screen that inflates the editpwd layout, loads the WDelPref preferences and
 * wires the back button to ClosePwdListener and the send button to PasswordChangeListener. The
 * old, new and confirm fields and prefs are package-visible so those listeners, which receive this
 * activity, can reach them.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

        // Same private preferences file the other screens read and write.
        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        oldPasswordField = findViewById(R.id.edtpswdold);
        newPasswordField = findViewById(R.id.edtpswdnew);
        confirmPasswordField = findViewById(R.id.edtpswdnewre);

        titleView = findViewById(R.id.title);
        titleView.setText(getString(R.string.title_settings));

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ClosePwdListener(this));

        sendButton = findViewById(R.id.btnsend);
        sendButton.setOnClickListener(new PasswordChangeListener(this));

    }
}
