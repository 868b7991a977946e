/*
 * Wraps android.util.Log so debug, error and info messages are written only while the enabled flag
 * is true. TAG is the default tag for the untagged debug and error calls.
 */
package app.log;

import android.util.Log;

import app.tools.BuildConfigHelper;

/**
 * 日志打印使用
 */

public class DebugLog {

    public static final String TAG = BuildConfigHelper.getLogTag();

    /**
     * Every logging method checks this flag before calling Log, and while it is false each call
     * returns without output.
     */
    private static boolean enabled = false;

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debugTagged(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void errorTagged(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
