/*
 * Stores download tasks in the SQLite table Download as a process-wide singleton. Each
 * DownloadTask field maps to a column of the same name, and the class id maps to classid. Writes
 * go through delete2, insert2 and update2, which run on the helper's writable database and then
 * notify the observer, when one is set, with codes 18, 16 and 17. Reads go through query2 and
 * cursorToList. Key-based helpers build where clauses with ? placeholders, so the key is bound as
 * an argument rather than spliced into the SQL. The constructor is private, so callers get the
 * instance from getInstance.
 */
package com.ixtero.android.common.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import b6.DownloadTask;
import app.core.ProcessManager;
import y5.DataObserver;
import y5.ObservableDatabase;

import java.util.ArrayList;
import java.util.List;

public class DownloadDatabase extends ObservableDatabase<DownloadTask> {

    /**
     * Created lazily on first use. Both getInstance overloads are synchronized, so only one
     * instance is built even when the first calls happen at the same time.
     */
    private static DownloadDatabase instance = null;
    /**
     * Change listener that every write method consults; each write skips the notification while it
     * is null.
     */
    private DataObserver<DownloadTask> observer;

    private DownloadDatabase(Context context) {
        super(context);
    }

    /**
     * Builds the singleton from the ProcessManager's context on first use. Later calls return the
     * same instance, whichever overload created it.
     */
    public static synchronized DownloadDatabase getInstance() {
        if (instance == null) {
            ProcessManager pm = ProcessManager.getInstance();
            instance = new DownloadDatabase(pm.getContext());
        }
        return instance;
    }

    /**
     * Prefers the application context of the given one, so the singleton does not hold on to a
     * short-lived context. A null context falls back to ProcessManager. Once the instance exists,
     * the argument is ignored.
     */
    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase(context == null ? ProcessManager.getInstance().getContext() : context.getApplicationContext()
            );
        }
        return instance;
    }

    public long deleteByKey(String key) {
        String where = "key = ? ";
        String[] whereArgs = {key};
        return delete2(where, whereArgs);
    }

    /**
     * Deletes by the SQLite row id. The id is passed as its decimal string because where arguments
     * are strings.
     */
    public long deleteById(long id) {
        String where = "_id = ? ";
        String[] whereArgs = {String.valueOf(id)};
        return delete2(where, whereArgs);
    }

    /**
     * Shared delete path. SQLiteDatabase.delete returns the count of removed rows, and that count
     * is passed back. The observer is notified with a null task and code 18 even when nothing was
     * deleted.
     */
    public long delete2(String where, String[] whereArgs) {
        long rowId = this.writeDatabase().delete("Download", where, whereArgs);
        if (null != observer) {
            observer.onChanged(null, 18);
        }
        return rowId;
    }

    /**
     * Looks up the helper on every call instead of caching a database handle. Both accessors
     * therefore use whatever DatabaseHelper.getInstance returns for this context.
     */
    protected SQLiteDatabase readDatabase() {
        DatabaseHelper helper = DatabaseHelper.getInstance(getContext());
        return helper.getReadableDatabase();
    }

    protected SQLiteDatabase writeDatabase() {
        DatabaseHelper helper = DatabaseHelper.getInstance(getContext());
        return helper.getWritableDatabase();
    }

    /**
     * Writes every task column except _id, so SQLite assigns the row id. Returns that id, or -1
     * when SQLiteDatabase.insert fails, and notifies the observer with the task and code 16 in
     * either case.
     */
    public long insert2(DownloadTask task) {
        ContentValues values = new ContentValues();

        values.put("resUrl", task.getResUrl());
        values.put("filePath", task.getFilePath());
        values.put("fileName", task.getFileName());
        values.put("fileSize", task.getFileSize());
        values.put("mimeType", task.getMimeType());
        values.put("haveRead", task.getHaveRead());
        values.put("state", task.getState());
        values.put("key", task.getKey());
        values.put("classid", task.getClassId());
        values.put("isDelete", task.getIsDelete());

        values.put("ext1", task.getExt1());
        values.put("ext2", task.getExt2());
        values.put("ext3", task.getExt3());
        values.put("ext4", task.getExt4());
        values.put("ext5", task.getExt5());
        values.put("ext6", task.getExt6());
        values.put("ext7", task.getExt7());
        values.put("ext8", task.getExt8());
        values.put("ext9", task.getExt9());
        values.put("ext10", task.getExt10());
        values.put("ext11", task.getExt11());
        values.put("ext12", task.getExt12());
        values.put("ext13", task.getExt13());
        values.put("ext14", task.getExt14());
        values.put("ext15", task.getExt15());
        values.put("ext16", task.getExt16());

        long rowId = this.writeDatabase().insert("Download", null, values);
        if (null != observer) {
            observer.onChanged(task, 16);
        }
        return rowId;
    }

    /**
     * Returns the first task whose key matches, or null when none does.
     */
    public DownloadTask findByKey(String key) {
        String where = "key = ? ";

        String[] whereArgs = {key};
        return findFirst(where, whereArgs);
    }

    /**
     * Takes element 0 of query2's result. With no orderBy, the row picked among several matches
     * depends on SQLite's row order, and a null or empty list yields null.
     */
    public DownloadTask findFirst(String where, String[] whereArgs) {
        DownloadTask task = null;
        List<DownloadTask> tasks = this.query2(where, whereArgs, null);
        if (null != tasks && tasks.size() > 0) {
            task = tasks.get(0);
        }
        return task;
    }

    /**
     * The null column list selects every column, which cursorToList needs because it reads each
     * column by name. A null where returns all rows.
     */
    public List<DownloadTask> query2(String where, String[] whereArgs, String orderBy) {

        Cursor cursor = this.readDatabase().query("Download", null, where, whereArgs,
                null, null, orderBy);
        return cursorToList(cursor);
    }

    /**
     * 将状态为 5 且 key 匹配的任务标记为已删除
     */
    public long markDeleted(String key) {
        long rowId = 0;
        String where = "state = ? AND key = ? ";
        // The state value goes through String.valueOf because where arguments are strings. Only
        // isDelete is changed, and the result is update2's count of updated rows.
        String[] whereArgs = {String.valueOf(5), key};
        ContentValues values = new ContentValues();
        values.put("isDelete", 1);
        rowId = update2(values, where, whereArgs);
        return rowId;
    }

    /**
     * Shared update path. Returns the number of rows SQLiteDatabase.update changed, and notifies
     * the observer with a null task and code 17 even when that count is 0.
     */
    public long update2(ContentValues values, String where, String[] whereArgs) {
        long rowId = this.writeDatabase().update("Download", values, where, whereArgs);
        if (null != observer) {
            observer.onChanged(null, 17);
        }
        return rowId;
    }

    /**
     * Overwrites every column of the matching rows from task except key and _id, so each row keeps
     * its key and id. Rows are matched only by the key argument; task.getKey() is not consulted.
     * Returns the updated row count from update2.
     */
    public long updateByKey(DownloadTask task, String key) {
        long rowId = 0;
        String where = "key = ? ";
        String[] whereArgs = {key};

        ContentValues values = new ContentValues();

        values.put("resUrl", task.getResUrl());
        values.put("filePath", task.getFilePath());
        values.put("fileName", task.getFileName());
        values.put("fileSize", task.getFileSize());
        values.put("mimeType", task.getMimeType());
        values.put("haveRead", task.getHaveRead());
        values.put("state", task.getState());
        values.put("classid", task.getClassId());
        values.put("isDelete", task.getIsDelete());

        values.put("ext1", task.getExt1());
        values.put("ext2", task.getExt2());
        values.put("ext3", task.getExt3());
        values.put("ext4", task.getExt4());
        values.put("ext5", task.getExt5());
        values.put("ext6", task.getExt6());
        values.put("ext7", task.getExt7());
        values.put("ext8", task.getExt8());
        values.put("ext9", task.getExt9());
        values.put("ext10", task.getExt10());
        values.put("ext11", task.getExt11());
        values.put("ext12", task.getExt12());
        values.put("ext13", task.getExt13());
        values.put("ext14", task.getExt14());
        values.put("ext15", task.getExt15());
        values.put("ext16", task.getExt16());
        rowId = update2(values, where, whereArgs);
        return rowId;
    }

    /**
     * Turns every row of the cursor into a DownloadTask and closes the cursor. Returns null for a
     * null cursor, and an empty list for a cursor with no rows, since moveToFirst then leaves
     * isAfterLast true. getColumnIndexOrThrow throws IllegalArgumentException when a column is
     * absent, so the cursor must include every column read here.
     */
    public static List<DownloadTask> cursorToList(Cursor cursor) {
        List<DownloadTask> list = null;
        if (null != cursor) {
            list = new ArrayList<DownloadTask>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DownloadTask task = new DownloadTask();
                task.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                task.setResUrl(cursor.getString(cursor.getColumnIndexOrThrow("resUrl")));
                task.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("filePath")));
                task.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("fileName")));
                task.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("fileSize")));
                task.setHaveRead(cursor.getLong(cursor.getColumnIndexOrThrow("haveRead")));
                task.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow("mimeType")));
                task.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                task.setKey(cursor.getString(cursor.getColumnIndexOrThrow("key")));
                task.setClassId(cursor.getInt(cursor.getColumnIndexOrThrow("classid")));
                task.setIsDelete(cursor.getInt(cursor.getColumnIndexOrThrow("isDelete")));
                task.setExt1(cursor.getString(cursor.getColumnIndexOrThrow("ext1")));
                task.setExt2(cursor.getString(cursor.getColumnIndexOrThrow("ext2")));
                task.setExt3(cursor.getString(cursor.getColumnIndexOrThrow("ext3")));
                task.setExt4(cursor.getString(cursor.getColumnIndexOrThrow("ext4")));
                task.setExt5(cursor.getString(cursor.getColumnIndexOrThrow("ext5")));
                task.setExt6(cursor.getString(cursor.getColumnIndexOrThrow("ext6")));
                task.setExt7(cursor.getString(cursor.getColumnIndexOrThrow("ext7")));
                task.setExt8(cursor.getString(cursor.getColumnIndexOrThrow("ext8")));
                task.setExt9(cursor.getString(cursor.getColumnIndexOrThrow("ext9")));
                task.setExt10(cursor.getString(cursor.getColumnIndexOrThrow("ext10")));
                task.setExt11(cursor.getString(cursor.getColumnIndexOrThrow("ext11")));
                task.setExt12(cursor.getString(cursor.getColumnIndexOrThrow("ext12")));
                task.setExt13(cursor.getString(cursor.getColumnIndexOrThrow("ext13")));
                task.setExt14(cursor.getString(cursor.getColumnIndexOrThrow("ext14")));
                task.setExt15(cursor.getString(cursor.getColumnIndexOrThrow("ext15")));
                task.setExt16(cursor.getString(cursor.getColumnIndexOrThrow("ext16")));
                list.add(task);
                cursor.moveToNext();
            }
            // The cursor is closed here, so callers must not use it after this returns.
            cursor.close();
        }
        return list;
    }

}
