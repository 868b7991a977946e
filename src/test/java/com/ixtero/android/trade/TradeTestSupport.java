package com.ixtero.android.trade;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtero.android.BackendTestBase;

import org.junit.Before;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import account.LoginState;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

/** Log-in through the stand-in (SMS code + phone login), and reading the texts of a screen. */
abstract class TradeTestSupport extends BackendTestBase {

    static final String PHONE = "13800001234";

    /** LoginState keeps the user in a static field, which outlives one test's application. */
    @Before
    public void loggedOut() {
        LoginState.logout();
    }

    /** Logs in with a phone (cmds 105 + 101) and keeps the user in LoginState, as the login screens do. */
    protected UserInfo login() {
        AtomicReference<String> sent = new AtomicReference<>();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder().put("cmd", 105).put("phone", PHONE).put("type", 1).build())
                .addCallback(105, new ResponseCallback<String>() {
                    @Override public void onSuccess(String data, String message) { sent.set("ok"); }
                    @Override public void onFailure(String message) { sent.set(message); }
                })
                .build());
        waitUntil(() -> sent.get() != null);
        AtomicReference<UserInfo> user = new AtomicReference<>();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder().put("cmd", 101).put("phone", PHONE)
                        .put("smscode", CryptoUtils.encrypt(backend.lastSmsCode(PHONE))).build())
                .addCallback(101, new ResponseCallback<UserInfo>() {
                    @Override public void onSuccess(UserInfo data, String message) { user.set(data); }
                })
                .build());
        waitUntil(() -> user.get() != null);
        LoginState.saveUserInfo(user.get());
        assertNotNull(LoginState.getToken());
        return user.get();
    }

    /** Sends one cmd as the logged-in user and answers its raw data (or the refusal message). */
    protected String call(RequestBuilder params, int cmd) {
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

    /** Lays a list out so its rows exist, and answers the texts of its rows. */
    static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
