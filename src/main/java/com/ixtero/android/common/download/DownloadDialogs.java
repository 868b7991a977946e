package com.ixtero.android.common.download;

import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.config.AppConstants;
import b6.DownloadTask;
import c6.DownloadRequest;
import tools.IntentUtil;
import util.ToastUtils;

/**
 * What the screens do with downloads: start a game's download, delete a task, and the texts of a task
 * (percent, size, state). A game's task is keyed by its file hash (the speed version by hash + "_speed")
 * and saved as AppConstants.DOWNLOAD_DIR/&lt;key&gt;.apk; the game's id, name, package, icon, hash and speed
 * flag ride in the task's ext columns.
 */
public class DownloadDialogs {

    public interface Listener {
        void onStartDownload();
    }

    public static String getTaskKey(AppInfo appInfo, boolean speed) {
        String hash = TextUtils.isEmpty(appInfo.getFileHash()) ? appInfo.getAppId() : appInfo.getFileHash();
        return speed ? hash + "_speed" : hash;
    }

    public static void startDownload(AppInfo appInfo, String tip, Listener listener) {
        startDownload(appInfo, false, tip, listener);
    }

    /**
     * Starts (or continues) the game's download. The tip is shown as a toast once it started; the listener
     * then hears onStartDownload.
     */
    public static void startDownload(AppInfo appInfo, boolean speed, String tip, Listener listener) {
        if (appInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.getDownloadUrl())) {
            ToastUtils.show("下载地址为空");
            return;
        }
        if (!DownloadManager.isBound()) {
            ToastUtils.show("下载服务未就绪，请稍后再试");
            return;
        }
        String key = getTaskKey(appInfo, speed);
        DownloadRequest request = new DownloadRequest()
                .setUrl(appInfo.getDownloadUrl())
                .setFilePath(AppConstants.DOWNLOAD_DIR + key + ".apk")
                .setKey(key)
                .setMimeType("application/vnd.android.package-archive")
                .setExt(1, appInfo.getAppId())
                .setExt(2, appInfo.getAppName())
                .setExt(3, appInfo.getPackageName())
                .setExt(4, appInfo.getIcon())
                .setExt(5, appInfo.getFileHash())
                .setExt(6, speed ? "1" : "0");
        if (DownloadManager.addTask(request, null)) {
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.show(tip);
            }
            if (listener != null) {
                listener.onStartDownload();
            }
        }
    }

    /** Continues a paused or failed task. */
    public static void resume(DownloadTask task) {
        DownloadManager.addTask(new DownloadRequest().setUrl(task.getResUrl()).setFilePath(task.getFilePath())
                .setKey(task.getKey()), null);
    }

    public static void pause(DownloadTask task) {
        DownloadManager.pauseTask(task.getKey());
    }

    /**
     * A finished task leaves the list (its row is marked deleted, markDeleted); an unfinished one is
     * cancelled and its row removed. With deleteFile the downloaded file goes too.
     */
    public static void delete(DownloadTask task, boolean deleteFile) {
        if (task == null) {
            return;
        }
        if (task.getState() == DownloadTask.STATE_FINISHED) {
            DownloadDatabase.getInstance().markDeleted(task.getKey());
            task.setIsDelete(1);
            DownloadManager.updateTask(task, false);
            if (deleteFile) {
                new File(task.getFilePath()).delete();
            }
            Intent intent = new Intent("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
            intent.putExtra("packageName", task.getPackageName());
            intent.putExtra("state", DownloadTask.STATE_CANCELLED);
            IntentUtil.sendBroadcast(intent);
        } else {
            DownloadManager.cancelTask(task.getKey());
        }
    }

    /** The tasks of the download list (not deleted); null while the service is not bound. */
    public static ArrayList<DownloadTask> getTasks() {
        return DownloadManager.getAllTasks();
    }

    public static int getProgress(DownloadTask task) {
        if (task.getState() == DownloadTask.STATE_FINISHED) {
            return 100;
        }
        return task.getProgressInfo().getPercent();
    }

    /** "12.5M/40.0M": bytes read of the file size. */
    public static String getSizeText(DownloadTask task) {
        long total = task.getFileSize();
        return formatSize(task.getHaveRead()) + "/" + (total > 0 ? formatSize(total) : "--");
    }

    /**
     * The texts asked for, joined by a space: the size (read/total), the speed, the percent.
     */
    public static String getProgressText(DownloadTask task, boolean withSize, boolean withSpeed, boolean withPercent) {
        StringBuilder text = new StringBuilder();
        if (withSize) {
            text.append(getSizeText(task));
        }
        if (withSpeed) {
            text.append(text.length() > 0 ? " " : "").append(formatSize(task.getSpeed())).append("/s");
        }
        if (withPercent) {
            text.append(text.length() > 0 ? " " : "").append(getProgress(task)).append("%");
        }
        return text.toString();
    }

    /** The line under a task of the download list: its speed while downloading, else its state. */
    public static String getStateText(DownloadTask task) {
        switch (task.getState()) {
            case DownloadTask.STATE_WAITING:
            case DownloadTask.STATE_CONNECTING:
                return "等待中";
            case DownloadTask.STATE_DOWNLOADING:
                return formatSize(task.getSpeed()) + "/s";
            case DownloadTask.STATE_PAUSED:
                return "已暂停";
            case DownloadTask.STATE_FINISHED:
                return "下载完成";
            case DownloadTask.STATE_FAILED:
                return "下载失败";
            default:
                return "";
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024f));
    }
}
