/*
 * Shows server search results for a phone number passed in the number intent extra. onCreate
 * displays the number and attaches a FavoriteListAdapter to the items list, then, if the number is
 * not blank, lookupNumber posts it with the stored token to the search URL, and
 * ResultSearchCallback receives the response with this activity. Tapping the number layout goes to
 * NumberClickListener.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.utl.AppUtils;
import android.utl.http.PostTask;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.ixvanix.delivery.api.ApiUrls;
import net.ixvanix.delivery.list.DeliveryStore;
import net.ixvanix.delivery.list.FavoriteListAdapter;

public class Result extends Activity {
    DeliveryStore dbHelper;
    LinearLayout numberLayout;
    FavoriteListAdapter adapter;
    ArrayList items;
    String number = "";
    TextView emptyView;
    int selectedIndex = 0;

    SharedPreferences prefs;

    private ListView listView;
    private TextView numberView;
    private Button backButton;

    /**
     * Posts only when the network is available; otherwise an alert with the internet error and an
     * OK button is shown and no request is made.
     */
    public void lookupNumber(String number) {
        if (AppUtils.isNetworkAvailable(this)) {
            HashMap<String, String> parametersPost = new HashMap<String, String>();

            parametersPost.put("mobile", number);
            // Token saved under UsrToken; an empty string is sent if none is stored.
            parametersPost.put("token", prefs.getString("UsrToken", ""));

            PostTask postTask = new PostTask(this, parametersPost);

            postTask.setMessage(getString(R.string.wait));
            postTask.setCallback(new ResultSearchCallback(this));
            postTask.execute(ApiUrls.SEARCH_URL);
        } else {
            AppUtils.showAlert(this,
                    null,
                    getResources().getString(R.string.error_internet),
                    getResources().getString(R.string.item_ok));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        prefs = getSharedPreferences("WDelPref",
                Context.MODE_PRIVATE);

        dbHelper = new DeliveryStore(this);
        emptyView = findViewById(R.id.emptylist);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ResultBackListener(this));

        numberView = findViewById(R.id.num);

        items = new ArrayList();
        number = getIntent().getStringExtra("number");

        numberView.setText(number);
        // Passes 0 where Fav passes 1 for the same adapter class.
        adapter = new FavoriteListAdapter(this, items, 0);
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);

        // A blank or missing number skips the request and leaves the list empty.
        if (number != null && number.trim().length() > 0)
            lookupNumber(number);

        numberLayout = findViewById(R.id.numlay);
        numberLayout.setOnClickListener(new NumberClickListener(this));

    }
}
