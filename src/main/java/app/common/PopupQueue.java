/*
 * Shows a fixed list of home-screen popups one after another. start copies the registered popups
 * into pending and schedules checkTask on a Handler. Each run looks at the head of pending, lets
 * it show itself through checkShow, and removes it once it is ready and no longer showing. It
 * reposts every second while MainActivity is current or entries remain. When pending empties,
 * finished is set, so later non-forced starts do nothing and forced ones skip non-exclusive
 * popups.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;

import app.core.ActivityTracker;

import com.ixtero.android.ui.activity.MainActivity;

import java.util.LinkedList;
import java.util.List;

public class PopupQueue {
    /**
     * Registration order is display order, since checkTask always works on the head of the list.
     */
    private List<Popup> popups = new LinkedList<>();
    private Handler handler;
    /**
     * Null means no round is active; scheduleCheck and checkTask turn an empty list into null.
     */
    private List<Popup> pending;
    /**
     * Set when a round empties pending, and never cleared in this class.
     */
    private boolean finished;
    private static PopupQueue instance;

    public static synchronized PopupQueue getInstance() {
        if (instance == null) {
            instance = new PopupQueue();
        }
        return instance;
    }

    public PopupQueue() {
        registerDefaults();
    }

    private boolean canShow() {
        return true;
    }

    private boolean isMainActivityShowing() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        return activity instanceof MainActivity;
    }

    private void registerDefaults() {
        popups.add(new AdPopup(this));
        popups.add(new FoleyPopup());
    }

    private void scheduleCheck() {
        if (pending != null && pending.size() == 0) {
            pending = null;
            return;
        }
        // Created lazily, so it binds to the looper of the thread that first calls start.
        if (handler == null)
            handler = new Handler();
        // Removing first leaves at most one queued checkTask; the first check runs 2000 ms after
        // start.
        handler.removeCallbacks(checkTask);
        handler.postDelayed(checkTask, 2000);
    }

    Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (pending == null) {
                    handler.removeCallbacks(checkTask);
                    return;
                }
                if (canShow()) {
                    if (pending.size() > 0) {
                        try {
                            Popup popup = pending.get(0);
                            // After a completed round, non-exclusive popups are reset and dropped
                            // without being shown.
                            if (finished && !popup.isExclusive()) {
                                popup.reset();
                                pending.remove(popup);
                            } else {
                                // checkShow triggers show on its first call and returns true only
                                // once the popup is ready and not showing. A false result keeps
                                // the popup at the head for the next run.
                                if (popup.checkShow()) {
                                    popup.reset();
                                    pending.remove(popup);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A popup whose check throws is removed so it cannot block the ones
                            // behind it.
                            pending.remove(0);
                        }
                        if (pending.size() == 0) {
                            pending = null;
                            finished = true;
                        }
                    }
                }
                // Polling continues while MainActivity is current even after pending is null; the
                // next run then sees null and stops without reposting.
                if (isMainActivityShowing() || (pending != null && pending.size() > 0)) {
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void start(boolean force) {
        // A forced start rebuilds pending from all popups even mid-round, putting shown popups
        // back at the head.
        if ((pending == null && !finished) || force) {
            pending = new LinkedList<>(popups);
        }
        if (pending != null)
            scheduleCheck();
    }

    /**
     * Base for queue entries. A subclass implements show, which should lead to scheduleReady, and
     * isShowing. started, ready and startTime are per-popup state that reset clears when the queue
     * removes it.
     */
    static abstract class Popup {
        boolean started;
        boolean ready;
        long startTime;

        public boolean checkShow() {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity instanceof MainActivity) {
                if (!started) {
                    startTime = System.currentTimeMillis();
                    started = true;
                    show((MainActivity) activity);
                } else if (System.currentTimeMillis() - startTime > 4000) {
                    scheduleReady();
                }
                return isReadyToShow();
            }
            return false;
        }

        public void reset() {
            started = false;
            ready = false;
            startTime = 0;
        }

        private void markReady() {
            ready = true;
        }

        protected void scheduleReady() {
            // ready becomes true one second later. new Handler() uses the calling thread's Looper,
            // so the caller must be on a thread that has one.
            new Handler().postDelayed(this::markReady, 1000);
        }

        public boolean isReadyToShow() {
            return ready && !isShowing();
        }

        abstract void show(MainActivity activity);

        abstract boolean isShowing();

        abstract boolean isExclusive();
    }
}
