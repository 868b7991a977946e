// Stand-in for ByteDance RangersAppLog's AppLog (the SDK is not served by any registry): nothing is sent to ByteDance;
// the events are kept in memory (getEvents) and written to the configured logger.
package com.bytedance.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLog {

    private static InitConfig config;
    private static String userUniqueId;
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    /** Records one event ("name {params}"); ignored before init. */
    public static synchronized void onEventV3(String event, String params) {
        if (config == null) {
            return;
        }
        String line = event + " " + params;
        events.add(line);
        if (config.isLogEnable() && config.getLogger() != null) {
            config.getLogger().log(line, null);
        }
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
