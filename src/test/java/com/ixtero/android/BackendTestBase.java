package com.ixtero.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import account.LoginState;
import app.common.AppConfig2;
import app.common.PendingActionManager;
import app.common.RedDotManager;
import app.core.ActivityTracker;
import backend.BackendServer;
import net.RequestManager;

/** Starts the backend stand-in on a free port for each test and points the app at it. */
public abstract class BackendTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The app's singletons outlive Robolectric's per-test application: each test starts
        // from a fresh install (logged out, no stored settings, no red dots).
        setStatic(AppConfig2.class, "instance", null);
        setStatic(RedDotManager.class, "instance", null);
        setStatic(PendingActionManager.class, "instance", null);
        setStatic(LoginState.class, "userInfo", null);
        setStatic(LoginState.class, "loaded", false);
        backend = BackendServer.start(0);
        System.setProperty("ixtero.backend.url", backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        // Replies still in flight reach this test's screens, not the next test's.
        waitUntil(() -> requestExecutor().getActiveCount() == 0);
        // ActivityTracker outlives the test's application: this test's screens must not be
        // tracked (and finished) by a later test.
        try {
            Field field = ActivityTracker.class.getDeclaredField("activities");
            field.setAccessible(true);
            ((List<?>) field.get(ActivityTracker.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        backend.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static ThreadPoolExecutor requestExecutor() {
        try {
            Field field = RequestManager.class.getDeclaredField("executor");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(RequestManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from background threads), at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
