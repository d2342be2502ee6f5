/*
 * Settings screen that shows the app version, restores the satellite map switch from the Sat
 * preference and wires the password, feedback and logout rows and the back button to listener
 * classes that receive this activity. prefs and mapSwitch are package-visible so SatCheckListener
 * can use them.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

public class Settings extends Activity {
    SharedPreferences prefs;
    Switch mapSwitch;
    private RelativeLayout passwordLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout logoutLayout;
    private TextView titleView;
    private TextView versionView;
    private Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new SettingsBackListener(this));

        titleView = findViewById(R.id.title);
        titleView.setText(getString(R.string.action_settings));

        mapSwitch = findViewById(R.id.chkmap);

        versionView = findViewById(R.id.ver);
        // If the package lookup fails, the stack trace is printed and the version text stays as
        // laid out.
        try {
            final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Label is the item_version string, a space and versionName.
            versionView.setText(getString(R.string.item_version) + " " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        passwordLayout = findViewById(R.id.chpass);
        feedbackLayout = findViewById(R.id.fedback);
        logoutLayout = findViewById(R.id.logout);

        // Restored before the listener is attached below, so setting the initial state writes
        // nothing back.
        if (prefs.getBoolean("Sat", false)) {
            mapSwitch.setChecked(true);
        } else
            mapSwitch.setChecked(false);

        mapSwitch.setOnCheckedChangeListener(new SatCheckListener(this));

        passwordLayout.setOnClickListener(new OpenPwdListener(this));
        feedbackLayout.setOnClickListener(new FeedbackListener(this));
        logoutLayout.setOnClickListener(new LogoutListener(this));
    }

}
