/*
 * Runs the download binder as a started and bound Android service. onCreate builds the binder over
 * a DownloadStore and registers one listener. That listener posts its callbacks to the main
 * thread, where they become broadcasts: STATE_DOWNLOADING updates are dropped, and every
 * onTaskChanged call is sent as STATE_FAILED. onStartCommand puts the service in the foreground on
 * Android O and later. onBind returns the binder made in onCreate, which Android always runs
 * before onBind.
 */
package com.ixtero.android.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import a6.DownloadBinder;
import b6.DownloadTask;
import b6.TaskListener;
import tools.IntentUtil;

/**
 * Runs the downloads: its binder (a DownloadBinder on the "Download" table through DownloadStore) holds the
 * tasks and their worker threads. DownloadManager starts and binds it. Every state change except progress is
 * broadcast in-app as "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED" (extra packageName, state).
 */
public class DownloadService extends Service {
    /**
     * Fixed ids mean repeated start commands reuse one channel and replace the same notification
     * instead of adding new ones.
     */
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1001;

    private DownloadBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder(new DownloadStore(this));
        // Listener calls may come from the binder's worker threads. Posting through this handler
        // sends each broadcast from the main thread, in the order the changes were posted.
        final Handler main = new Handler(Looper.getMainLooper());
        binder.addListener(new TaskListener() {
            @Override
            public void onTaskUpdated(DownloadTask task, int state) {
                if (state != DownloadTask.STATE_DOWNLOADING) {
                    main.post(() -> broadcastState(task, state));
                }
            }

            @Override
            public void onTaskChanged(DownloadTask task, int errorCode) {
                // The errorCode is not passed on, so receivers only see STATE_FAILED with the
                // package name.
                main.post(() -> broadcastState(task, DownloadTask.STATE_FAILED));
            }
        });
    }

    private static void broadcastState(DownloadTask task, int state) {
        Intent intent = new Intent("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        intent.putExtra("packageName", task.getPackageName());
        intent.putExtra("state", state);
        IntentUtil.sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Started with startForegroundService: it must enter the foreground.
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("下载服务")
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        // START_STICKY asks Android to recreate the service after it is killed. The intent is
        // never read, so a null restart intent takes the same path.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
