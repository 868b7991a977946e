/*
 * Implements TaskStore on top of the shared DownloadDatabase, turning store calls into its query,
 * update, delete and insert helpers. Boolean results come from row counts: true when at least one
 * row was touched. updateFields builds a partial update from a map of names to values, so callers
 * can change a few columns under any where clause.
 */
package com.ixtero.android.common.download;

import android.content.ContentValues;
import android.content.Context;

import b6.DownloadTask;
import b6.TaskStore;

import java.util.HashMap;
import java.util.List;

public class DownloadStore extends TaskStore {
    private Context context;
    private DownloadDatabase database;

    public DownloadStore(Context context) {
        this.context = context;
        // getInstance(context) returns the process-wide database. Every store shares that one
        // instance, and the context matters only if this is the first call.
        this.database = DownloadDatabase.getInstance(context);
    }

    @Override
    public List<DownloadTask> query(String where, String[] argList) {
        // No ordering is applied, so rows come back in SQLite's default order.
        return database.query2(where, argList, null);
    }

    @Override
    public boolean updateTask(DownloadTask task) {
        // Matches on the task's own key, which updateByKey leaves unchanged in the row.
        return database.updateByKey(task, task.getKey()) > 0;
    }

    @Override
    public boolean delete(String key) {
        // False when no row had this key.
        return database.deleteByKey(key) > 0;
    }

    /**
     * Returns false for a null or empty map without touching the database. Names outside the
     * recognised column set, including _id, are skipped.
     */
    @Override
    public boolean updateFields(HashMap<String, Object> fields, String where, String[] argList) {
        boolean result = false;
        if (null != fields) {
            if (fields.size() > 0) {
                ContentValues values = new ContentValues();
                // Each value is cast to its column's Java type. Key, fileName, filePath, resUrl,
                // mimeType and the ext columns take String; classid, state and isDelete take
                // Integer; fileSize and haveRead take Long. A value of another type, such as an
                // Integer for fileSize, throws ClassCastException, and a null value is stored as
                // SQL NULL.
                for (String fieldName : fields.keySet()) {
                    if ("key".equals(fieldName)) {
                        values.put("key", (String) fields.get(fieldName));
                    } else if ("classid".equals(fieldName)) {
                        values.put("classid", (Integer) fields.get(fieldName));
                    } else if ("fileName".equals(fieldName)) {
                        values.put("fileName", (String) fields.get(fieldName));
                    } else if ("filePath".equals(fieldName)) {
                        values.put("filePath", (String) fields.get(fieldName));
                    } else if ("fileSize".equals(fieldName)) {
                        values.put("fileSize", (Long) fields.get(fieldName));
                    } else if ("resUrl".equals(fieldName)) {
                        values.put("resUrl", (String) fields.get(fieldName));
                    } else if ("haveRead".equals(fieldName)) {
                        values.put("haveRead", (Long) fields.get(fieldName));
                    } else if ("mimeType".equals(fieldName)) {
                        values.put("mimeType", (String) fields.get(fieldName));
                    } else if ("state".equals(fieldName)) {
                        values.put("state", (Integer) fields.get(fieldName));
                    } else if ("isDelete".equals(fieldName)) {
                        values.put("isDelete", (Integer) fields.get(fieldName));
                    } else if ("ext1".equals(fieldName)) {
                        values.put("ext1", (String) fields.get(fieldName));
                    } else if ("ext2".equals(fieldName)) {
                        values.put("ext2", (String) fields.get(fieldName));
                    } else if ("ext3".equals(fieldName)) {
                        values.put("ext3", (String) fields.get(fieldName));
                    } else if ("ext4".equals(fieldName)) {
                        values.put("ext4", (String) fields.get(fieldName));
                    } else if ("ext5".equals(fieldName)) {
                        values.put("ext5", (String) fields.get(fieldName));
                    } else if ("ext6".equals(fieldName)) {
                        values.put("ext6", (String) fields.get(fieldName));
                    } else if ("ext7".equals(fieldName)) {
                        values.put("ext7", (String) fields.get(fieldName));
                    } else if ("ext8".equals(fieldName)) {
                        values.put("ext8", (String) fields.get(fieldName));
                    } else if ("ext9".equals(fieldName)) {
                        values.put("ext9", (String) fields.get(fieldName));
                    } else if ("ext10".equals(fieldName)) {
                        values.put("ext10", (String) fields.get(fieldName));
                    } else if ("ext11".equals(fieldName)) {
                        values.put("ext11", (String) fields.get(fieldName));
                    } else if ("ext12".equals(fieldName)) {
                        values.put("ext12", (String) fields.get(fieldName));
                    } else if ("ext13".equals(fieldName)) {
                        values.put("ext13", (String) fields.get(fieldName));
                    } else if ("ext14".equals(fieldName)) {
                        values.put("ext14", (String) fields.get(fieldName));
                    } else if ("ext15".equals(fieldName)) {
                        values.put("ext15", (String) fields.get(fieldName));
                    } else if ("ext16".equals(fieldName)) {
                        values.put("ext16", (String) fields.get(fieldName));
                    }
                }

                // For the map {state: 3, foo: x}, only state is written. If no name was
                // recognised, values is empty, and SQLiteDatabase.update rejects empty values with
                // IllegalArgumentException.
                long affectedRows = database.update2(values, where, argList);
                if (affectedRows > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public long insert(DownloadTask task) {
        // Returns the new row id, or -1 when the insert fails.
        return database.insert2(task);
    }
}
