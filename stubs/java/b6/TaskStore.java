// Stand-in for the obfuscated download library's persistence interface (b6.TaskStore); the app implements it
// with DownloadStore on its SQLite "Download" table.
package b6;

import java.util.HashMap;
import java.util.List;

public abstract class TaskStore {
    public abstract List<DownloadTask> query(String where, String[] argList);

    public abstract boolean updateTask(DownloadTask task);

    public abstract boolean delete(String key);

    public abstract boolean updateFields(HashMap<String, Object> fields, String where, String[] argList);

    public abstract long insert(DownloadTask task);
}
