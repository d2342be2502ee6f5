/*
 * Creates and versions the local SQLite database that holds saved favorites and lookup history; an
 * upgrade discards both tables and rebuilds them empty.
 */
package net.ixvanix.delivery.list;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {

	DatabaseHelper(Context context) {
		// This is the database file name and schema version 3; raising the version makes onUpgrade
		// run on the next open.
		super(context, "WDelivery",null,3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {

			Log.i("create db", "db");
			db.execSQL("CREATE TABLE IF NOT EXISTS Favs ( ID text not null , Des text not null ,Title text not null ,Date text not null ,Lat text not null,Lon text not null,Num text not null);");
			db.execSQL("CREATE TABLE IF NOT EXISTS His (  Date text not null , Num text not null);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)

	{
		// Dropping the tables before onCreate loses all stored rows on any version change.
		db.execSQL("DROP TABLE IF EXISTS Favs");
		db.execSQL("DROP TABLE IF EXISTS His");
		
		onCreate(db);

	}

}
