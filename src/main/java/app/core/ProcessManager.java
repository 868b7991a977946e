package app.core;

import android.content.Context;
import android.os.Process;

import com.ixtero.framework.base.BaseApplication;

/**
 * The app process: its context, and leaving it.
 */
public class ProcessManager {

    private static final ProcessManager instance = new ProcessManager();

    private ProcessManager() {
    }

    public static ProcessManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return BaseApplication.getContext();
    }

    /**
     * Finishes every activity; with killProcess the process ends too.
     */
    public void exit(boolean killProcess) {
        ActivityTracker.getInstance().finishAll();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
