// Stand-in for the obfuscated download library's engine (a6.DownloadBinder): the Binder that the download
// service hands out. It keeps the tasks (loaded from and written to a b6.TaskStore), downloads each one over
// HTTP (HttpURLConnection, resuming with a Range header) on a pool of worker threads, and reports to
// b6.TaskListener on those threads: onTaskUpdated(task, state) with state 1 waiting, 2 connecting,
// 3 progress, 4 paused, 5 finished, 6 cancelled; onTaskChanged(task, errorCode) on failure.
package a6;

import android.os.Binder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import b6.DownloadTask;
import b6.TaskListener;
import b6.TaskStore;
import c6.DownloadRequest;

public class DownloadBinder extends Binder {
    private static final int DEFAULT_MAX_TASKS = 3;

    private final TaskStore store;
    private final LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final HashMap<String, TaskListener> taskListeners = new HashMap<>();
    private final HashMap<String, Run> running = new HashMap<>();
    private final CopyOnWriteArrayList<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private final ThreadPoolExecutor executor;
    private volatile DownloadConfig config = new DownloadConfig();

    public DownloadBinder(TaskStore store) {
        this.store = store;
        executor = new ThreadPoolExecutor(DEFAULT_MAX_TASKS, DEFAULT_MAX_TASKS, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, "download-worker");
                    t.setDaemon(true);
                    return t;
                });
        executor.allowCoreThreadTimeOut(true);
        List<DownloadTask> saved = store.query("isDelete = ?", new String[]{"0"});
        if (saved != null) {
            for (DownloadTask task : saved) {
                // A task that was running when the process ended continues only when asked.
                int state = task.getState();
                if (state == DownloadTask.STATE_WAITING || state == DownloadTask.STATE_CONNECTING
                        || state == DownloadTask.STATE_DOWNLOADING) {
                    task.setState(DownloadTask.STATE_PAUSED);
                }
                tasks.put(task.getKey(), task);
            }
        }
    }

    /**
     * Starts a new task, or continues the paused/failed task with the same key. False when the key is
     * already running or finished (its file still there).
     */
    public boolean addTask(DownloadRequest request, TaskListener listener) {
        if (request == null || request.getUrl() == null || request.getFilePath() == null) {
            return false;
        }
        String key = request.getKey();
        DownloadTask task;
        synchronized (this) {
            task = tasks.get(key);
            if (listener != null) {
                taskListeners.put(key, listener);
            }
            if (task != null) {
                if (running.containsKey(key)) {
                    return false;
                }
                if (task.getIsDelete() == 1) {
                    // Removed from the list earlier: downloaded again from the start.
                    task.setIsDelete(0);
                    task.setState(DownloadTask.STATE_FINISHED);
                    new File(task.getFilePath()).delete();
                } else if (task.getState() == DownloadTask.STATE_FINISHED && new File(task.getFilePath()).exists()) {
                    return false;
                }
                if (task.getState() == DownloadTask.STATE_FINISHED) {
                    task.setHaveRead(0);
                }
            } else {
                task = request.toTask();
                long id = store.insert(task);
                task.setId(id);
                tasks.put(key, task);
            }
            task.setState(DownloadTask.STATE_WAITING);
            store.updateTask(task);
            final DownloadTask queued = task;
            final Run run = new Run();
            running.put(key, run);
            run.future = executor.submit(() -> download(queued, run));
        }
        notifyUpdated(task, DownloadTask.STATE_WAITING);
        return true;
    }

    public boolean addUrlTask(String url, String path, TaskListener listener) {
        return addTask(new DownloadRequest().setUrl(url).setFilePath(path), listener);
    }

    public void addListener(TaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerListener(TaskListener listener) {
        addListener(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public void setMaxTaskCount(int maxTaskCount) {
        if (maxTaskCount <= 0) return;
        if (maxTaskCount > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(maxTaskCount);
            executor.setCorePoolSize(maxTaskCount);
        } else {
            executor.setCorePoolSize(maxTaskCount);
            executor.setMaximumPoolSize(maxTaskCount);
        }
    }

    public void setConfig(DownloadConfig config) {
        if (config != null) this.config = config;
    }

    public synchronized DownloadTask getTask(String key) {
        return key == null ? null : tasks.get(key);
    }

    public synchronized ArrayList<DownloadTask> getAllTasks() {
        ArrayList<DownloadTask> list = new ArrayList<>();
        for (DownloadTask task : tasks.values()) {
            if (task.getIsDelete() == 0) list.add(task);
        }
        return list;
    }

    public synchronized boolean containsTask(String key) {
        return key != null && tasks.containsKey(key);
    }

    public synchronized boolean isFinished(String key) {
        DownloadTask task = getTask(key);
        return task != null && task.getState() == DownloadTask.STATE_FINISHED;
    }

    /** Stops the task (its worker ends at the next read) and keeps what was read. */
    public void pauseTask(String key) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.get(key);
            if (task == null || task.getState() == DownloadTask.STATE_FINISHED) return;
            stop(running.remove(key));
            task.setState(DownloadTask.STATE_PAUSED);
            store.updateTask(task);
        }
        notifyUpdated(task, DownloadTask.STATE_PAUSED);
    }

    /** Stops the task, removes it from the store and deletes its file. */
    public void cancelTask(String key) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.remove(key);
            if (task == null) return;
            stop(running.remove(key));
            task.setState(DownloadTask.STATE_CANCELLED);
            store.delete(key);
        }
        new File(task.getFilePath()).delete();
        notifyUpdated(task, DownloadTask.STATE_CANCELLED);
        synchronized (this) {
            taskListeners.remove(key);
        }
    }

    /** Continues every paused or failed task. */
    public void resumeAll() {
        ArrayList<DownloadTask> list;
        synchronized (this) {
            list = new ArrayList<>(tasks.values());
        }
        for (DownloadTask task : list) {
            if (task.getState() == DownloadTask.STATE_PAUSED || task.getState() == DownloadTask.STATE_FAILED) {
                addTask(new DownloadRequest().setUrl(task.getResUrl()).setFilePath(task.getFilePath())
                        .setKey(task.getKey()), null);
            }
        }
    }

    /** Takes the task's values over (the ext columns, state ...); persist writes them to the store. */
    public void updateTask(DownloadTask task, boolean persist) {
        if (task == null) return;
        synchronized (this) {
            DownloadTask old = tasks.get(task.getKey());
            if (old != null && old != task) {
                task.setId(old.getId());
            }
            tasks.put(task.getKey(), task);
            if (persist) store.updateTask(task);
        }
    }

    /** One submission of a task to the workers; a pause or cancel ends it at its next read. The connection is not
     *  closed here: HttpURLConnection.disconnect waits for a read in progress, which would hold the caller (the UI). */
    private static final class Run {
        volatile Future<?> future;
    }

    private static void stop(Run run) {
        if (run == null) return;
        if (run.future != null) run.future.cancel(false);
    }

    private boolean isCurrent(DownloadTask task, Run run) {
        synchronized (this) {
            return tasks.get(task.getKey()) == task && running.get(task.getKey()) == run;
        }
    }

    private void download(DownloadTask task, Run run) {
        synchronized (this) {
            if (!isCurrent(task, run)) return;
            task.setState(DownloadTask.STATE_CONNECTING);
        }
        notifyUpdated(task, DownloadTask.STATE_CONNECTING);
        HttpURLConnection connection = null;
        try {
            File file = new File(task.getFilePath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            long start = file.exists() ? Math.min(file.length(), task.getHaveRead()) : 0;
            if (start > 0 && file.length() > start) {
                // Bytes written after the last recorded progress are read again.
                try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                    raf.setLength(start);
                }
            }

            connection = (HttpURLConnection) new URL(task.getResUrl()).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            if (start > 0) connection.setRequestProperty("Range", "bytes=" + start + "-");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(task, run, code);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && start > 0;
            long length = connection.getContentLengthLong();
            long read = append ? start : 0;
            task.setFileSize(length < 0 ? -1 : read + length);
            task.setHaveRead(read);
            task.setMimeType(connection.getContentType());
            synchronized (this) {
                if (!isCurrent(task, run)) return;
                task.setState(DownloadTask.STATE_DOWNLOADING);
            }
            persistProgress(task);
            notifyUpdated(task, DownloadTask.STATE_DOWNLOADING);

            byte[] buffer = new byte[16 * 1024];
            long lastReport = System.currentTimeMillis();
            long lastRead = read;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!isCurrent(task, run)) {
                        // Paused or cancelled: the pause stored the progress; a resumed run may already be writing it.
                        return;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    task.setHaveRead(read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        task.setSpeed((read - lastRead) * 1000 / Math.max(1, now - lastReport));
                        lastReport = now;
                        lastRead = read;
                        persistProgress(task);
                        notifyUpdated(task, DownloadTask.STATE_DOWNLOADING);
                    }
                }
            }
            synchronized (this) {
                if (!isCurrent(task, run)) return;
                running.remove(task.getKey());
                if (task.getFileSize() < 0) task.setFileSize(read);
                task.setSpeed(0);
                task.setState(DownloadTask.STATE_FINISHED);
                store.updateTask(task);
            }
            notifyUpdated(task, DownloadTask.STATE_DOWNLOADING);
            notifyUpdated(task, DownloadTask.STATE_FINISHED);
        } catch (IOException | RuntimeException e) {
            fail(task, run, -1);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void persistProgress(DownloadTask task) {
        synchronized (this) {
            if (tasks.get(task.getKey()) == task) store.updateTask(task);
        }
    }

    private void fail(DownloadTask task, Run run, int errorCode) {
        synchronized (this) {
            if (!isCurrent(task, run)) return;
            running.remove(task.getKey());
            task.setSpeed(0);
            task.setState(DownloadTask.STATE_FAILED);
            store.updateTask(task);
        }
        for (TaskListener listener : listenersOf(task)) {
            listener.onTaskChanged(task, errorCode);
        }
    }

    private void notifyUpdated(DownloadTask task, int state) {
        for (TaskListener listener : listenersOf(task)) {
            listener.onTaskUpdated(task, state);
        }
    }

    private List<TaskListener> listenersOf(DownloadTask task) {
        ArrayList<TaskListener> list = new ArrayList<>(listeners);
        TaskListener own;
        synchronized (this) {
            own = taskListeners.get(task.getKey());
        }
        if (own != null && !list.contains(own)) list.add(own);
        return list;
    }
}
