/*
 * Runs a Task on a shared thread pool through AsyncTask and delivers its result to a
 * ResultCallback on the main thread. The callback is skipped when the Activity that was current at
 * launch is no longer alive.
 */
package app.common;

import android.app.Activity;
import android.os.AsyncTask;

import app.core.ActivityTracker;
import app.util.AppUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步线程工具类
 */
public class TaskRunner {

    // 创建一个核心线程数为5，最大线程数为10，空闲线程存活时间为30秒的线程池
    private static Executor executor = new ThreadPoolExecutor(5, 10,
            30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * 执行异步任务
     *
     * @param task     任务处理接口
     * @param callback 回调接口
     * @param <T>      返回任务数据类型
     */
    public static <T> void runAsync(final Task<T> task, final ResultCallback<T> callback) {
        // Each call creates a new AsyncTask, because an AsyncTask instance can run only once.
        new AsyncTask<Task<T>, Integer, T>() {

            Activity activity;

            @Override
            protected T doInBackground(Task<T>[] params) {
                if (params != null && params.length > 0) {
                    // Only the first Task is run. It runs on a pool thread, so its call must not
                    // touch views.
                    return params[0].call();
                }
                return null;
            }

            @Override
            protected void onPostExecute(T result) {
                // If no Activity was current at launch, the callback still runs.
                if (activity != null && !AppUtils.isAlive(activity)) {
                    return;
                }
                if (callback != null) {
                    // A null result is passed to the callback as it is.
                    callback.onResult(result);
                }
            }

            @Override
            protected void onPreExecute() {
                // 记录发起任务时的Activity，结果回调时若该Activity已不可用则不再回调，避免Activity销毁后回调导致崩溃
                activity = ActivityTracker.getInstance().getCurrentActivity();
            }

        }.executeOnExecutor(executor, task);
    }

    /**
     * Task 执行任务处理接口
     */
    public static abstract class Task<T> {
        protected abstract T call();
    }

    /**
     * 任务处理回调接口
     */
    public static abstract class ResultCallback<T> {
        protected abstract void onResult(T result);
    }

}
