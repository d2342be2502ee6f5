/*
 * Entry screen where a number is typed as a key part and a remaining part. The options button
 * toggles a popup menu with favorites, history and settings entries over a shadow overlay; tapping
 * the shadow or pressing back closes it first. search opens Result when both fields are filled and
 * the network is up, and a number passed in the intent is split into the two fields and searched
 * at once.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.utl.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Search extends Activity {
    SharedPreferences prefs;
    EditText keyField;
    EditText numberField;
    Button searchButton;
    Button optionButton;
    RelativeLayout shadowLayout;
    /**
     * Null until the options menu is first shown; a new popup is created on each open.
     */
    PopupWindow optionsPopup;

    /**
     * Checking isShowing lets the same button both open and close the menu; the shadow layout's
     * visibility follows the popup.
     */
    void toggleOptions(View anchorView) {
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
            shadowLayout.setVisibility(View.GONE);
        } else {
            shadowLayout.setVisibility(View.VISIBLE);

            LayoutInflater layoutInflater
                    = (LayoutInflater) getBaseContext()
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popupoption, null);

            optionsPopup = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifts the popup 140 dp to the left of the anchor, converted to pixels.
            optionsPopup.showAsDropDown(anchorView,
                    AppUtils.dpToPx(140.0F, this) * -1, 0);


            TextView favText = popupView.findViewById(R.id.fav);
            favText.setOnClickListener(new SearchFavListener(this));

            TextView hisText = popupView.findViewById(R.id.his);
            hisText.setOnClickListener(new SearchHisListener(this));

            TextView settingsText = popupView.findViewById(R.id.set);
            settingsText.setOnClickListener(new SearchSettingsListener(this));
        }

    }

    /**
     * Dismisses any open popup first. Both fields must be non-blank and the network up; Result
     * receives the number argument under the number extra.
     */
    public void search(String number) {
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
        }

        if (keyField.getText().toString().trim().length() > 0
                && numberField.getText().toString().trim().length() > 0
                && AppUtils.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, Result.class);
            intent.putExtra("number", number);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
            shadowLayout.setVisibility(View.GONE);
        } else {
            // Finishes directly once no popup is open.
            super.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        keyField = findViewById(R.id.key);
        numberField = findViewById(R.id.num);

        searchButton = findViewById(R.id.search);
        optionButton = findViewById(R.id.option);

        shadowLayout = findViewById(R.id.shadowlay);
        shadowLayout.setVisibility(View.GONE);

        optionButton.setOnClickListener(new SearchToggleListener(this));

        shadowLayout.setOnClickListener(new SearchDialogDismissListener(this));

        String sentNumber = getIntent().getStringExtra("number");
        if (sentNumber != null) {
            // Splits at index 3: 1234567 gives 123 for the key field and 4567 for the number
            // field; a string shorter than 3 characters throws.
            keyField.setText(sentNumber.subSequence(0, 3));
            numberField.setText(sentNumber.substring(3,
                    sentNumber.length()));
            search(sentNumber);
        }

        searchButton.setOnClickListener(new SearchQueryListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
