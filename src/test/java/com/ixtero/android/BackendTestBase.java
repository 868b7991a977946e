package com.ixtero.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtero.android.common.download.DatabaseHelper;
import com.ixtero.android.common.download.DownloadDatabase;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.data.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import account.LoginState;
import app.common.AppConfig2;
import app.config.AppConstants;
import app.common.PendingActionManager;
import app.common.RedDotManager;
import app.core.ActivityTracker;
import backend.BackendServer;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

/** Starts the backend stand-in on a free port for each test and points the app at it. */
public abstract class BackendTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The app's singletons outlive Robolectric's per-test application: each test starts
        // from a fresh install (logged out, no stored settings, no red dots, no downloads).
        setStatic(AppConfig2.class, "instance", null);
        setStatic(RedDotManager.class, "instance", null);
        setStatic(PendingActionManager.class, "instance", null);
        setStatic(LoginState.class, "userInfo", null);
        setStatic(LoginState.class, "loaded", false);
        setStatic(DatabaseHelper.class, "instance", null);
        setStatic(DownloadDatabase.class, "instance", null);
        setStatic(DownloadManager.class, "service", null);
        setStatic(DownloadManager.class, "connections", new HashMap<>());
        setStatic(DownloadManager.class, "pendingListeners", new ArrayList<>());
        Method paths = AppConstants.class.getDeclaredMethod("setPaths");   // folders in this test's data dir
        paths.setAccessible(true);
        paths.invoke(null);
        AppConstants.init();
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

    /** Waits until no request runs or waits and the replies have reached the screens. */
    protected static void waitForReplies() {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return requestExecutor().getActiveCount() == 0 && requestExecutor().getQueue().isEmpty();
        });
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

    /** The user has allowed the app to read the photo album (PermissionManager then asks nothing). */
    protected static void allowAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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

    /** Texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView under v that reads exactly text, or null. */
    protected static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** Taps the first view holding the text that listens to clicks (the text or a row around it). */
    protected static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Whether a toast showed exactly this text during the test. */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Sends one cmd as the logged-in user and answers "message|data" (or "refused|message"). */
    protected static String call(RequestBuilder params, int cmd) {
        AtomicReference<String> reply = new AtomicReference<>();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(params.put("cmd", cmd).build())
                .addCallback(cmd, new ResponseCallback<String>() {
                    @Override public void onSuccess(String data, String message) { reply.set(message + "|" + data); }
                    @Override public void onFailure(String message) { reply.set("refused|" + message); }
                })
                .build());
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    /** Registers a new user at the stand-in (cmd 104) and keeps it as the logged-in user. */
    protected static void registerAndLogIn(String username) {
        final UserInfo[] user = new UserInfo[1];
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder().put("cmd", 104).put("username", username)
                        .put("password", CryptoUtils.encrypt("secret123")).build())
                .addCallback(104, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        user[0] = data;
                    }
                })
                .build());
        waitUntil(() -> user[0] != null);
        LoginState.saveUserInfo(user[0]);
    }

    /** Logs in with a phone (cmds 105 + 101) and keeps the user in LoginState, as the login screens do. */
    protected UserInfo login(String phone) {
        call(new RequestBuilder().put("phone", phone).put("type", 1), 105);
        AtomicReference<UserInfo> user = new AtomicReference<>();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder().put("cmd", 101).put("phone", phone)
                        .put("smscode", CryptoUtils.encrypt(backend.lastSmsCode(phone))).build())
                .addCallback(101, new ResponseCallback<UserInfo>() {
                    @Override public void onSuccess(UserInfo data, String message) { user.set(data); }
                })
                .build());
        waitUntil(() -> user.get() != null);
        LoginState.saveUserInfo(user.get());
        assertNotNull(LoginState.getToken());
        return user.get();
    }
}
