/*
 * Opens download.db at version 1 through SQLiteOpenHelper. getInstance keeps one synchronized,
 * lazily made helper bound to the application context rather than the caller's. onCreate builds
 * the Download table when the file is first created.
 */
package com.ixtero.android.common.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite file of the download tasks: one table "Download" with the columns DownloadDatabase reads
 * and writes. One helper per process, on the application context.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "download.db";
    private static final int DB_VERSION = 1;

    /**
     * Set once, on the first getInstance call, and shared by every later caller.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS Download (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, resUrl TEXT, filePath TEXT, fileName TEXT, ")
                .append("fileSize INTEGER, mimeType TEXT, haveRead INTEGER, state INTEGER, key TEXT, ")
                .append("classid INTEGER, isDelete INTEGER DEFAULT 0");
        // Adds ext1 through ext16 as text columns. With the 11 fixed columns, the table has 27
        // columns in all.
        for (int i = 1; i <= 16; i++) {
            sql.append(", ext").append(i).append(" TEXT");
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
