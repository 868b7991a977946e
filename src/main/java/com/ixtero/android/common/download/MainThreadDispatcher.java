/*
 * Receives TaskListener callbacks on any thread and replays them on the main thread to a Callback.
 * Each callback becomes a Message on a main-looper handler, tagged 4096 for updates and 4097 for
 * changes, with the int in arg1. handleMessage then calls the matching Callback method. attach and
 * detach add and remove the dispatcher through DownloadManager.
 */
package com.ixtero.android.common.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import b6.DownloadTask;
import b6.TaskListener;

import java.lang.ref.WeakReference;

public class MainThreadDispatcher implements TaskListener {

    private CallbackHandler handler;
    /**
     * Strong reference, so the handler's weak reference clears only once this dispatcher is
     * unreachable too.
     */
    private Callback listener;

    public MainThreadDispatcher(Callback listener) {
        this.listener = listener;
        handler = new CallbackHandler(Looper.getMainLooper(), this.listener);
    }

    @Override
    public void onTaskUpdated(DownloadTask task, int state) {
        // obtainMessage reuses pooled messages. sendMessage posts to the main queue, so delivery
        // happens later, in order, on the main thread.
        Message message = handler.obtainMessage();
        message.what = 4096;
        message.obj = task;
        message.arg1 = state;
        handler.sendMessage(message);
    }

    @Override
    public void onTaskChanged(DownloadTask task, int errorCode) {
        Message message = handler.obtainMessage();
        message.what = 4097;
        message.obj = task;
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }

    public void attach() {
        // Queued until the service connects if it is not bound yet.
        DownloadManager.addListener(this);
    }

    /**
     * Removes it from the service, or from the queue when attach queued it before binding.
     */
    public void detach() {
        DownloadManager.removeListener(this);
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<MainThreadDispatcher.Callback> listener;

        public CallbackHandler(Looper mainLooper, MainThreadDispatcher.Callback listener) {
            super(mainLooper);
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message is dropped when the callback has been collected or obj is not a
            // DownloadTask. Unknown what values are ignored too.
            MainThreadDispatcher.Callback callback = listener.get();
            if (callback != null) {
                DownloadTask task = null;
                if (null != msg.obj) {
                    if (msg.obj instanceof DownloadTask) {
                        task = (DownloadTask) msg.obj;
                    }
                }

                if (null != task) {
                    switch (msg.what) {
                        case 4096:
                            callback.onTaskUpdated(task, msg.arg1);
                            break;
                        case 4097:
                            callback.onTaskChanged(task, msg.arg1);
                            break;
                    }
                }
            }
        }
    }

    public interface Callback {
        void onTaskUpdated(DownloadTask task, int state);

        void onTaskChanged(DownloadTask task, int errorCode);
    }
}
