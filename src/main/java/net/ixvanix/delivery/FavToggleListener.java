/*
 * Favorite toggle on the map screen: the favorite layout's selected state acts as the flag, and
 * each click flips it, saving the destination with a fresh timestamp or removing it by id, between
 * opening and closing the store.
 */
package net.ixvanix.delivery;

import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class FavToggleListener implements View.OnClickListener {
    final ShowMap showMap;

    FavToggleListener(ShowMap showMap) {
        this.showMap = showMap;
    }

    @Override
    public void onClick(View v) {
        showMap.dbHelper.open();
        if (!showMap.favLayout.isSelected()) {
            // 12-hour clock with an AM/PM marker, in the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm aa");
            String currentDateandTime = dateFormat.format(new Date());
            Log.i("currentDateandTime", currentDateandTime);
            showMap.destination.date = currentDateandTime;
            showMap.dbHelper.saveFavorite(showMap.destination);
            showMap.favLayout.setSelected(true);
        } else {
            showMap.dbHelper.removeFavorite(showMap.destination.id);
            showMap.favLayout.setSelected(false);
        }
        showMap.dbHelper.close();
    }
}
