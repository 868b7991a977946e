/*
 * Supplies paged CommentInfo lists for one app id through BaseListPresenter, which builds each
 * page request from getCmd and customizeParams; this class adds the app id and the current sort
 * type. It also reacts to broadcasts: a login or logout reloads the list at once, while a comment
 * sent, deleted or praised only marks the list stale, and onResume turns that mark into a single
 * reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommentListPresenter2 extends BaseListPresenter<CommentListPresenter2.CommentListView, CommentInfo> {

    private String appId;
    /**
     * Starts at 1; a value set through setSortType is read only when the next page request is
     * built.
     */
    private int sortType = 1;
    /**
     * Set by comment broadcasts and cleared by onResume, so several such broadcasts while paused
     * lead to one refresh.
     */
    private boolean needsRefresh = false;

    public CommentListPresenter2(CommentListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", appId);
        params.put("sort", sortType);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10201;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
            refresh();
        } else if (TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.PRAISE_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")) {
            // A broadcast without a "commentInfo" extra leaves the flag unchanged.
            CommentInfo commentInfo = intent.getParcelableExtra("commentInfo");
            if (commentInfo != null) {
                needsRefresh = true;
            }
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            refresh();
            needsRefresh = false;
        }
    }

    public static interface CommentListView extends BaseListPresenter.ListView<CommentInfo> {

    }

}
