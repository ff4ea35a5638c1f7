/*
 * Keeps game statistics, a count won and a count played per row keyed by an integer id, in one
 * SQLite table managed through SQLiteOpenHelper. The helper creates the table the first time the
 * database is opened and, on a version change, drops and recreates it, which discards all stored
 * rows. Callers insert a record, read one back by id, rewrite it by id, or count rows. Each method
 * opens the database itself through getWritableDatabase or getReadableDatabase.
 */
package com.rallevex.makealine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "makealine.db";
 
    // Statistics table name
    private static final String TABLE_MAKEALINE = "makealine";
 
    // Statistics table column names
    private static final String KEY_ID = "id";
    private static final String KEY_WON = "won";
    private static final String KEY_PLAYED = "played";
 
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is declared INTEGER PRIMARY KEY it aliases SQLite's rowid, so inserts that
        // leave it out get the next id automatically, e.g. 1 for the first row.
        String CREATE_MAKEALINE_TABLE = "CREATE TABLE " + TABLE_MAKEALINE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WON + " INTEGER ,"
                + KEY_PLAYED + " INTEGER" + ")";
        db.execSQL(CREATE_MAKEALINE_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MAKEALINE);
 
        // Create tables again
        onCreate(db);
    }
 
    /**
     * Create, read and update operations
     */
 
    // Adding new record
    public void addMakeALine(MakeALine makealine) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        // No id is put here, so the stored row's id is assigned by SQLite and the id inside the
        // passed object is ignored.
        values.put(KEY_WON, makealine.getWON());
        values.put(KEY_PLAYED, makealine.getPLAYED());
 
        // Inserting Row
        db.insert(TABLE_MAKEALINE, null, values);
        db.close(); // Closing database connection
    }
 
    // Getting single record
    MakeALine getMakeALine(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_MAKEALINE, new String[] { KEY_ID,
                KEY_WON, KEY_PLAYED }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
 
        // Indexes 0, 1, 2 follow the projection order id, won, played. If no row has the id,
        // moveToFirst leaves the cursor off any row and getString throws.
        MakeALine makealine = new MakeALine(Integer.parseInt(cursor.getString(0)),
                Integer.parseInt(cursor.getString(1)), Integer.parseInt(cursor.getString(2)));
        cursor.close();
        // return record
        return makealine;
    }
 
      
    // Updating single record
    public int updateMakeALine(MakeALine makealine) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_ID,makealine.getID());
        values.put(KEY_WON, makealine.getWON());
        values.put(KEY_PLAYED, makealine.getPLAYED());
 
        // updating row
        return db.update(TABLE_MAKEALINE, values, KEY_ID + " = ?",
                new String[] { String.valueOf(makealine.getID()) });
    }
 
    // Getting record count
    public int getMakeALineCount() {
        // Counts by fetching every row and reading the cursor's size.
        String countQuery = "SELECT  * FROM " + TABLE_MAKEALINE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
 
        return count;
    }
 
}
