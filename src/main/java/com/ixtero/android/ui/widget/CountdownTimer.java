package com.ixtero.android.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread to an end time given in wall-clock milliseconds. start() calls
 * onFirstTick at once with the time left, then onTick every step, and onFinish when the end is
 * reached (at once when it has already passed).
 */
public abstract class CountdownTimer {
    private final long endTimeMillis;
    private final long stepMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long left = endTimeMillis - System.currentTimeMillis();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            schedule(left);
        }
    };

    public CountdownTimer(long endTimeMillis, long stepMillis) {
        this.endTimeMillis = endTimeMillis;
        this.stepMillis = stepMillis;
    }

    public abstract void onFirstTick(long millisUntilFinished);

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        cancelled = false;
        long left = endTimeMillis - System.currentTimeMillis();
        if (left <= 0) {
            onFinish();
            return;
        }
        onFirstTick(left);
        schedule(left);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    private void schedule(long left) {
        handler.postAtTime(tick, SystemClock.uptimeMillis() + Math.min(stepMillis, left));
    }
}
