/*
 * Screen listing search history from DeliveryStore as NumberEntry items built from each row's
 * first two columns, with back and delete-all buttons handled by listener classes that receive
 * this activity.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.ixvanix.delivery.list.DeliveryStore;
import net.ixvanix.delivery.list.HistoryListAdapter;
import net.ixvanix.delivery.list.NumberEntry;

public class His extends Activity {
    DeliveryStore dbHelper;
    HistoryListAdapter adapter;
    private List items;
    int selectedIndex = 0;
    private ListView listView;
    private TextView emptyView;
    private TextView titleView;
    private Button deleteButton;
    private Button backButton;

    /**
     * Rows are inserted at index 0, so the list shows them in reverse cursor order; the store is
     * opened before the query and closed with the cursor afterwards.
     */
    public void loadItems(DeliveryStore dbHelper) {
        items.clear();
        dbHelper.open();

        Cursor dbCursor = dbHelper.getHistory();
        if (dbCursor.moveToFirst()) {
            do {
                items.add(0, new NumberEntry(dbCursor.getString(0), dbCursor.getString(1)));
            } while (dbCursor.moveToNext());
        }
        dbCursor.close();
        dbHelper.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.his);

        dbHelper = new DeliveryStore(this);
        emptyView = findViewById(R.id.emptylist);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new HisBackListener(this));

        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(new HisDeleteAllListener(this));

        items = new ArrayList();
        titleView = findViewById(R.id.title);
        titleView.setText(getString(R.string.title_history));

        // The adapter keeps the items list, so loadItems below fills what it displays.
        adapter = new HistoryListAdapter(this, items);

        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);

        loadItems(dbHelper);

        // Empty-state text is set only when the load found no rows.
        if (items.size() <= 0) {
            emptyView.setText(getString(R.string.empty_history));
        }
    }
}
