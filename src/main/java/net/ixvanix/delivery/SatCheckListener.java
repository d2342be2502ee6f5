/*
 * Saves the satellite map switch into the Sat preference, which Settings reads to restore the
 * switch and ShowMap reads to pick the map type.
 */
package net.ixvanix.delivery;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class SatCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    SatCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit writes synchronously, so the value is stored before this callback returns.
        if (settings.mapSwitch.isChecked()) {
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putBoolean("Sat", true);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putBoolean("Sat", false);
            editor.commit();
        }
    }
}
