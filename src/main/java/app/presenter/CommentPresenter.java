/*
 * A paged CommentInfo list keyed by the comment id given at construction, which goes into every
 * page request. onMessage takes the comment itself from the response's data.comment field and
 * passes it to the view. Send-comment and login broadcasts trigger a refresh after 1000 ms. A
 * delete broadcast passes the deleted comment from its extras to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter extends BaseListPresenter<CommentPresenter.CommentView, CommentInfo> {

    private String commentId;

    public interface CommentView extends BaseListPresenter.ListView<CommentInfo> {
        void onCommentLoaded(CommentInfo info);
        void onCommentDeleted(CommentInfo info);
    }

    public CommentPresenter(CommentView view, String id) {
        super(view);
        commentId = id;
    }

    @Override
    protected int getCmd() {
        return 10206;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // A null id is put into the map unchanged.
        params.put("id", commentId);
        return params;
    }

    @Override
    protected void onMessage(int cmd, JSONObject response) {
        try {
            // data is read as a string and parsed again, so it must be JSON text or a nested
            // object. If data is missing, "" is parsed, which throws a JSONException that is only
            // logged.
            JSONObject data = new JSONObject(response.optString("data"));
            CommentInfo info = CommentInfo.objectFromData(data.optString("comment"));
            // When no comment can be built, the view is not called.
            if(info != null) {
                view.onCommentLoaded(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if(TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS") || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
            refreshDelayed(1000);
        } else if(TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")) {
            // The extra is null if it is absent, and the view receives it as is.
            CommentInfo info = intent.getParcelableExtra("commentInfo");
            view.onCommentDeleted(info);
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        // super.addActions is not called, so only these three actions are added.
        actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
    }
}
