/*
 * Stores one row per unit id in a version-1 SQLite table, holding two integer counters and a time.
 * A read returns null when the key has no row. Insert replaces any row with the same key, while
 * update changes only an existing row and does nothing when the key is absent. Each call opens the
 * database and closes it through try-with-resources.
 */
package com.android.source.ads2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One stored record per unit id: flag counts loads, value dismissals, time is when the unit may load from
 * (see AdLoadManager.tryLoad).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "ad_records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column is the primary key, which makes INSERT OR REPLACE overwrite an existing
        // row rather than add a second one.
        db.execSQL("CREATE TABLE records (key TEXT PRIMARY KEY, flag INTEGER, value INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Record findRecord(String key) {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.rawQuery("SELECT key, flag, value, time FROM records WHERE key = ?", new String[]{key})) {
            if (!c.moveToFirst()) {
                return null;
            }
            Record record = new Record();
            // Columns are read by their position in the SELECT list: 0 key, 1 flag, 2 value, 3
            // time.
            record.key = c.getString(0);
            record.flag = c.getInt(1);
            record.value = c.getInt(2);
            record.time = c.getLong(3);
            return record;
        }
    }

    public void insertRecord(Record record) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.execSQL("INSERT OR REPLACE INTO records (key, flag, value, time) VALUES (?, ?, ?, ?)",
                    new Object[]{record.key, record.flag, record.value, record.time});
        }
    }

    public void updateRecord(Record record) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.execSQL("UPDATE records SET flag = ?, value = ?, time = ? WHERE key = ?",
                    new Object[]{record.flag, record.value, record.time, record.key});
        }
    }

    public static class Record {
        public String key;
        public int flag;
        public int value;
        public long time;
    }
}
