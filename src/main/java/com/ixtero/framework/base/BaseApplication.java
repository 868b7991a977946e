package com.ixtero.framework.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application base: keeps the running instance so that helpers reach the context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Called before the context is used; the instance itself is set in onCreate.
     */
    public static void init() {
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }
}
