/*
 * Holds one deferred Runnable, together with the class name of the activity on top when it was
 * stored, and runs it only if that same activity is on top again. setPendingAction records both.
 * scheduleResumeCheck and scheduleRunAfterDelay post a check 500 ms later, which first gives a
 * PendingAction its login result and then runs the action once and clears it. The action is held
 * through a SoftReference, so if memory pressure clears it, nothing runs.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import app.core.ActivityTracker;
import account.LoginState;

public class PendingActionManager {
    private static PendingActionManager instance;

    private SoftReference<Runnable> pendingAction;
    private String activityName;

    public static synchronized PendingActionManager getInstance() {
        if (instance == null) {
            instance = new PendingActionManager();
        }
        return instance;
    }

    private PendingActionManager() {
    }

    /**
     * Returns null when there is no current activity, nothing is pending, a different activity is
     * on top, or the soft referent has been cleared.
     */
    private Runnable getPendingAction() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null && pendingAction != null
                && TextUtils.equals(activity.getLocalClassName(), activityName)) {
            return pendingAction.get();
        }
        return null;
    }

    /**
     * 通知登录结果，已登录则执行暂存的操作，否则丢弃
     */
    private void runPendingOnResume() {
        Runnable mRunnable = getPendingAction();
        if (mRunnable instanceof PendingAction) {
            ((PendingAction) mRunnable).onPendingResult(LoginState.isLoggedIn());
        }
        // When logged out, the action is dropped without running, even if the activity matches.
        if (LoginState.isLoggedIn()) {
            runPendingIfCurrent();
        } else {
            // Clearing here means a later scheduleRunAfterDelay finds nothing and posts no check.
            pendingAction = null;
        }
    }

    /**
     * 通知登录结果并执行暂存的操作
     */
    private void runPendingAfterDelay() {
        Runnable mRunnable = getPendingAction();
        if (mRunnable instanceof PendingAction) {
            ((PendingAction) mRunnable).onPendingResult(LoginState.isLoggedIn());
        }
        // Unlike runPendingOnResume, this runs the action whatever the login state is.
        runPendingIfCurrent();
    }

    private void runPendingIfCurrent() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null && pendingAction != null
                && TextUtils.equals(activity.getLocalClassName(), activityName)) {
            Runnable runnable = pendingAction.get();
            // The slot is cleared before the run, so the action cannot run twice, and a new action
            // stored during the run is kept.
            pendingAction = null;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public void scheduleResumeCheck(Activity activity) {
        if (activity != null && TextUtils.equals(activity.getLocalClassName(), activityName)) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(this::runPendingOnResume, 500);
        }
    }

    public void scheduleRunAfterDelay() {
        if (pendingAction != null) {
            // No activity check happens here; runPendingIfCurrent does it when the delayed task
            // fires.
            new Handler().postDelayed(this::runPendingAfterDelay, 500);
        }
    }

    /**
     * 暂存需要稍后继续执行的操作，并记录当前页面
     *
     * @param action 待执行的操作
     */
    public void setPendingAction(Runnable action) {
        pendingAction = new SoftReference<>(action);
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            // With no current activity, activityName keeps its old value, so the action is tied to
            // whichever page was recorded before.
            activityName = activity.getLocalClassName();
        }
    }

    /**
     * run does nothing by default; the login result arrives through onPendingResult, which is
     * called before run.
     */
    public static abstract class PendingAction implements Runnable {
        public abstract void onPendingResult(boolean isLogin);

        public void run() {
        }
    }
}
