package com.ixtero.android.mine;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.data.entity.UserInfo;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import account.LoginState;
import app.core.ActivityTracker;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

/** Shared steps of the mine/welfare tests: log-in through the stand-in, hosting a fragment, reading screen texts. */
public abstract class MineTestSupport extends BackendTestBase {

    public static final String PHONE = "13800005678";

    @Before
    public void track() {
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        LoginState.logout();
    }

    /** Logs in with a phone (cmds 105 + 101) and keeps the user in LoginState, as the login screens do. */
    protected UserInfo login() {
        call(new RequestBuilder().put("phone", PHONE).put("type", 1), 105);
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

    /** Sends one cmd and answers its raw data (or "refused|message"). */
    protected String call(RequestBuilder params, int cmd) {
        AtomicReference<String> reply = new AtomicReference<>();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(params.put("cmd", cmd).build())
                .addCallback(cmd, new ResponseCallback<String>() {
                    @Override public void onSuccess(String data, String message) { reply.set(data); }
                    @Override public void onFailure(String message) { reply.set("refused|" + message); }
                })
                .build());
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    /** Shows the fragment in a plain host activity. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    protected static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Texts of every row of the list, each scrolled into view first (list headers may fill the screen). */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(list, i);
            if (row != null) {
                collect(row.itemView, out);
            }
        }
        return out;
    }

    /** The holder of one row, scrolled into view. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 400), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the first row whose texts contain the text (or its child view with childId, if not 0). */
    public static void clickRow(RecyclerView list, String text, int childId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            List<String> t = new ArrayList<>();
            if (holder != null) collect(holder.itemView, t);
            if (t.contains(text)) {
                (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Row texts of every list under the view. */
    public static List<String> allRowTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            out.addAll(rowTexts((RecyclerView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(allRowTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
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
}
