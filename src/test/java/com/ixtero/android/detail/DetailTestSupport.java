package com.ixtero.android.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

/** Screen helpers of the detail tests: visible texts, taps by text, a registered user. */
abstract class DetailTestSupport extends BackendTestBase {

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static TextView findText(View v, String text) {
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

    /** Waits until every text shows under root; the failure names what did show. */
    static void waitShows(View root, String... wanted) {
        try {
            waitUntil(() -> {
                for (String w : wanted) {
                    if (!shows(root, w)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + java.util.Arrays.toString(wanted) + ", shown: " + texts(root));
        }
    }

    /** Waits until a row of the list shows the text, scrolling through the rows (rows below a full-height header are not laid out). */
    static void waitRowShows(androidx.recyclerview.widget.RecyclerView list, String text) {
        try {
            waitUntil(() -> {
                androidx.recyclerview.widget.RecyclerView.Adapter<?> a = list.getAdapter();
                for (int i = 0; a != null && i < a.getItemCount(); i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    if (shows(list, text)) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text + ", shown: " + texts(list));
        }
    }

    static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** Taps the first view holding the text that listens to clicks (the text or a row around it). */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Registers a new user at the stand-in (cmd 104) and keeps it as the logged-in user. */
    static void registerAndLogIn(String username) {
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
}
