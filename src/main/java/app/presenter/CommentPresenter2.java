/*
 * Loads the comment list for one app through the base list presenter and adds the app id and sort
 * order to every request it builds. It reloads the list when login, logout or comment broadcasts
 * arrive. The base class calls customizeParams, getCmd and addActions to build requests and
 * register actions. onReceive then picks which of those broadcasts lead to refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommentPresenter2 extends BaseListPresenter<CommentPresenter2.CommentView, CommentInfo> {
    private String appId;
    /**
     * This field is read each time customizeParams runs, so a change made through setSortType
     * applies only to requests built after it.
     */
    private int sortType = 1;

    public CommentPresenter2(CommentView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> map) {
        map.put("toappid", appId);
        map.put("sort", sortType);
        return map;
    }

    public interface CommentView extends BaseListPresenter.ListView<CommentInfo> {

    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected int getCmd() {
        return 10201;
    }

    @Override
    protected void addActions(ArrayList<String> list) {
        // Each action that onReceive tests is registered here.
        list.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        list.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
        list.add("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
        list.add("com.ixtero.android.LOGIN_SUCCESS");
        list.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Java's && binds tighter than ||, so the commentInfo check below attaches only to the
        // parenthesized group of three comment actions.
        String action = intent.getAction();
        // Login state changes always refresh; comment events only when they carry a comment
        if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")
                || (TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.PRAISE_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS"))
                && intent.getParcelableExtra("commentInfo") != null) {
            refresh();
        }
    }
}
