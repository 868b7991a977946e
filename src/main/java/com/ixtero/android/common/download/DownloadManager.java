/*
 * Exposes the download service through static methods that forward to a shared DownloadBinder once
 * bindService has connected. bindService starts DownloadService, binds to it and records the
 * connection for each wrapper. onServiceConnected stores the binder, pushes any stored max task
 * count, calls the ready callback and then registers listeners queued while unbound. Until then,
 * task calls return false or null or do nothing, while listener calls and setMaxTaskCount are kept
 * for later. unbindService clears the binder once the last recorded connection is gone.
 */
package com.ixtero.android.common.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import a6.DownloadBinder;
import a6.DownloadConfig;
import b6.DownloadTask;
import b6.TaskListener;
import c6.DownloadRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下载模块管理接口类
 */
public class DownloadManager {

    /**
     * Binder from the latest connection. It is null before connecting, after a disconnect and
     * after the last unbind.
     */
    private static DownloadBinder service;

    /**
     * Keyed by the ContextWrapper created in each bindService call. Two binds from the same
     * context therefore give two entries, and each handle unbinds only its own.
     */
    private static HashMap<Context, DownloadServiceConnection> connections = new HashMap<Context, DownloadServiceConnection>();

    /**
     * 执行此服务的绑定
     *
     * @param context       上下文
     * @param readyCallback 异步结果回调
     */
    public static ServiceHandle bindService(Context context, OnConnectedListener readyCallback) {
        ContextWrapper wrapper = new ContextWrapper(context);

        // 启动Service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, startForegroundService is used, and the platform then expects the
            // service to call startForeground shortly after starting.
            context.startForegroundService(new Intent(wrapper, DownloadService.class));
        } else {
            wrapper.startService(new Intent(wrapper, DownloadService.class));
        }

        // 绑定Service，连接成功之后回调readyCallback
        DownloadServiceConnection connection = new DownloadServiceConnection(readyCallback);
        // Flags are 0, without BIND_AUTO_CREATE, so the bind does not create the service itself
        // and relies on the start above. On failure nothing is recorded and null is returned, so
        // callers must handle a null handle.
        if (wrapper.bindService(new Intent().setClass(wrapper, DownloadService.class), connection, 0)) {
            connections.put(wrapper, connection);
            return new ServiceHandle(wrapper);
        }

        return null;
    }

    /**
     * 执行此服务的解绑定。
     *
     * @param handle 与外部进行联络的令牌
     */
    public static void unbindService(ServiceHandle handle) {
        // A null handle, or one already unbound, is a no-op.
        if (handle == null) return;

        ContextWrapper wrapper = handle.wrapper;
        DownloadServiceConnection connection = connections.remove(wrapper);

        if (connection == null) return;
        wrapper.unbindService(connection);

        // service is cleared only when no connection remains, so other bound callers keep using
        // it.
        if (connections.isEmpty()) service = null;
    }

    private static class DownloadServiceConnection implements ServiceConnection {
        private OnConnectedListener readyCallback;

        public DownloadServiceConnection(OnConnectedListener readyCallback) {
            this.readyCallback = readyCallback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Binders that are not a DownloadBinder are ignored: service stays unchanged and the
            // callback is not called.
            if (binder == null || !(binder instanceof DownloadBinder)) {
                return;
            }
            service = (DownloadBinder) binder;
            if (maxTaskCountSet) {
                service.setMaxTaskCount(maxTaskCount);
            }
            // Runs before queued listeners are flushed. Because service is already set, listener
            // calls made inside onConnected go straight to the binder.
            if (readyCallback != null) {
                readyCallback.onConnected();
            }

            // 注册Listener等
            if (null != pendingListeners && pendingListeners.size() > 0) {
                // Queued entries are replayed with addListener, including entries that came from
                // registerListener.
                for (TaskListener listener : pendingListeners) {
                    service.addListener(listener);
                }
                pendingListeners.clear();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the binder is cleared. connections keeps its entries, so unbindService still
            // works after a disconnect.
            service = null;
        }

    }

    private static int maxTaskCount;
    /**
     * Tells an explicit value, including 0, apart from no value at all. The service keeps its own
     * default until setMaxTaskCount is called.
     */
    private static boolean maxTaskCountSet;
    /**
     * Listeners collected while unbound. The contains checks keep duplicates out.
     */
    private static ArrayList<TaskListener> pendingListeners = new ArrayList<>();

    public interface OnConnectedListener {
        void onConnected();
    }

    public static class ServiceHandle {
        ContextWrapper wrapper;

        ServiceHandle(ContextWrapper wrapper) {
            this.wrapper = wrapper;
        }
    }

    public static boolean isBound() {
        return service != null;
    }

    /**
     * Returns false without queuing when unbound, so a request made before the connection is
     * dropped.
     */
    public static boolean addTask(DownloadRequest request,
                                  TaskListener listener) {
        if (isBound()) {
            return service.addTask(request, listener);
        } else {
            return false;
        }
    }

    public static boolean addUrlTask(String url, String path,
                                     TaskListener listener) {
        if (isBound()) {
            return service.addUrlTask(url, path, listener);
        } else {
            return false;
        }
    }

    public static void addListener(TaskListener listener) {
        if (isBound()) {
            service.addListener(listener);
        } else {
            if (!pendingListeners.contains(listener)) {
                pendingListeners.add(listener);
            }
        }
    }

    public static void removeListener(TaskListener listener) {
        if (isBound()) {
            service.removeListener(listener);
        } else {
            pendingListeners.remove(listener);
        }
    }

    public static void registerListener(TaskListener listener) {
        if (isBound()) {
            service.registerListener(listener);
        } else {
            if (!pendingListeners.contains(listener)) {
                pendingListeners.add(listener);
            }
        }
    }

    public static void setMaxTaskCount(int maxTaskCount) {
        // Stored here, passed to the service now if bound, otherwise when it connects.
        DownloadManager.maxTaskCount = maxTaskCount;
        maxTaskCountSet = true;
        if (isBound()) {
            service.setMaxTaskCount(maxTaskCount);
        }
    }

    /**
     * Null can mean unbound as well as no task, since the unbound case also returns null.
     */
    public static DownloadTask getTask(String path) {
        if (isBound()) {
            return service.getTask(path);
        } else {
            return null;
        }
    }

    public static ArrayList<DownloadTask> getAllTasks() {
        if (isBound()) {
            return service.getAllTasks();
        } else {
            return null;
        }
    }

    public static void cancelTask(String key) {
        if (isBound()) {
            service.cancelTask(key);
        }
    }

    public static boolean containsTask(String key) {
        if (isBound()) {
            return service.containsTask(key);
        }
        return false;
    }

    public static boolean isFinished(String key) {
        if (isBound()) {
            return service.isFinished(key);
        } else {
            return false;
        }
    }

    public static void resumeAll() {
        if (isBound()) {
            service.resumeAll();
        }
    }

    public static void pauseTask(String key) {
        if (isBound()) {
            service.pauseTask(key);
        }
    }

    public static void setConfig(DownloadConfig config) {
        if (isBound()) {
            service.setConfig(config);
        }
    }

    public static void updateTask(DownloadTask task, boolean persist) {
        if (isBound()) {
            service.updateTask(task, persist);
        }
    }
}
