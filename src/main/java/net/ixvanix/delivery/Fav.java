/*
 * Screen listing saved favorite deliveries from DeliveryStore. onCreate builds the list adapter
 * over the items list, fills that list through loadItems and shows an empty-state message when
 * nothing was found; the back and delete-all buttons and the delete confirmation dialog hand off
 * to listener classes that receive this activity.
 */
package net.ixvanix.delivery;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.ixvanix.delivery.list.Delivery;
import net.ixvanix.delivery.list.DeliveryStore;
import net.ixvanix.delivery.list.FavoriteListAdapter;

public class Fav extends Activity {
    DeliveryStore dbHelper;
    FavoriteListAdapter adapter;
    /**
     * Shared with the adapter, so loadItems changes what the ListView shows; holds Delivery
     * objects in a raw List.
     */
    private List items;
    int selectedIndex = 0;
    private ListView listView;
    private TextView emptyView;
    private TextView titleView;
    private Button deleteButton;
    private Button backButton;

    /**
     * Builds a light-themed yes/no dialog whose buttons go to FavClearConfirmListener and
     * FavClearCancelListener.
     */
    public void showDeleteDialog(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                android.R.style.Theme_Holo_Light_Dialog));
        builder.setTitle(getString(R.string.item_delete));
        builder.setMessage(getString(R.string.yousure));
        builder.setPositiveButton(getString(R.string.item_yes), new FavClearConfirmListener(this));
        builder.setNegativeButton(getString(R.string.item_no), new FavClearCancelListener(this));
        builder.create().show();
    }

    /**
     * Opens the store, copies each favorites row into a Delivery from its first seven columns,
     * then closes the cursor and the store. Inserting at index 0 reverses the cursor order, so
     * rows A, B, C appear as C, B, A.
     */
    public void loadItems(DeliveryStore dbHelper) {
        items.clear();
        dbHelper.open();

        Cursor dbCursor = dbHelper.getFavorites();
        if (dbCursor.moveToFirst()) {
            do {
                items.add(0, new Delivery(dbCursor.getString(0),
                        dbCursor.getString(1),
                        dbCursor.getString(2),
                        dbCursor.getString(3),
                        dbCursor.getString(4),
                        dbCursor.getString(5),
                        dbCursor.getString(6)
                ));
            } while (dbCursor.moveToNext());
        }

        dbCursor.close();
        dbHelper.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);

        dbHelper = new DeliveryStore(this);

        emptyView = findViewById(R.id.emptylist);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new FavBackListener(this));

        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(new FavDeleteAllListener(this));

        titleView = findViewById(R.id.title);
        titleView.setText(getString(R.string.title_delivery));

        items = new ArrayList();
        adapter = new FavoriteListAdapter(this, items, 1);

        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);

        loadItems(dbHelper);
        // Needed because loadItems changed the list after the adapter was attached.
        adapter.notifyDataSetChanged();

        if (items.size() <= 0) {
            emptyView.setText(getString(R.string.empty_delivery));
        }
    }
}
