/*
 * Wraps the favorites and history tables: construct it, call open to get the writable database,
 * then save, query or delete, and close when done. Every data method uses the database field set
 * by open, so calling one first throws a NullPointerException. The caller must close the Cursors
 * that the getters return.
 */
package net.ixvanix.delivery.list;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DeliveryStore {

	private SQLiteDatabase database;
	private final Context context;
	private DatabaseHelper helper;


	public DeliveryStore(Context c) {
		this.context = c;
		helper = new DatabaseHelper(context);
	}
	public DeliveryStore open() {
		database = helper.getWritableDatabase();
		return this;
	}

	public void saveHistory(String date, String number)

	{
		ContentValues values = new ContentValues();
		values.put("Date", date);
		values.put("Num", number);

		try {
			// His has no unique column, so replace acts as a plain insert and repeated numbers add
			// rows, which getHistory then groups by Num.
			database.replace("His", null, values);
		} catch (SQLException e) {
			Log.i("SQLException", e.toString());
		}
	}

	public void saveFavorite(Delivery delivery)

	{
		ContentValues values = new ContentValues();
		values.put("ID", delivery.id);
		values.put("Title", delivery.title);
		values.put("Des", delivery.description);

		values.put("Date", delivery.date);
		values.put("Num", delivery.number);
		values.put("Lat", delivery.latitude);
		values.put("Lon", delivery.longitude);

		try {
			// Favs has no key either, so saving the same ID twice stores two rows, and
			// removeFavorite then deletes both.
			database.replace("Favs", null, values);
		} catch (SQLException e) {
			Log.i("SQLException", e.toString());
		}
	}

	public boolean removeFavorite(String id) {
		return database.delete("Favs", "ID=?", new String[] { id }) > 0;
	}

	public void close() {
		helper.close();
	}

	public boolean isFavorite(String id) {
		// Only checks whether any row matches the ID; the selected columns and the Date grouping
		// do not change the result.
		Cursor c = database.query("Favs", new String[] { "ID", "Des",
				"Title", "Date", "Lat", "Lon", "Num" }, "ID=?", new String[] { id },
				"Date", null, null);

		if (c.moveToFirst()) {
			c.close();
			return true;

		}

		c.close();
		return false;
	}

	public boolean clearFavorites()

	{
		return database.delete("Favs", null, null) > 0;
	}

	public boolean clearHistory()

	{
		return database.delete("His", null, null) > 0;
	}

	public Cursor getFavorites() {
		return database.query("Favs", new String[] { "ID", "Des", "Title",
				"Date", "Lat", "Lon", "Num" }, null, null, null, null, "Date");
	}

	public Cursor getHistory() {
		return database.query("His", new String[] { "Date", "Num" }, null,
				null, "Num", null, "Date");
	}


	
}
