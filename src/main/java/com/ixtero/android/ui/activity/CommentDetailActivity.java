/*
 * Shows one comment above the list of its replies. The list base builds CommentPresenter from the
 * comment id and CommentAdapter from the game id, both read from the intent. The header is a plain
 * TextView made in createHeaderView and filled when the presenter reports the comment through
 * onCommentLoaded.
 */
package com.ixtero.android.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import adapter.CommentAdapter;
import app.presenter.CommentPresenter;
import app.util.AppUtils;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CommentInfo;

/**
 * One comment and its replies (AppRouter.openCommentDetail, extras KEY_APP_ID, KEY_COMMENT_ID):
 * CommentPresenter (10206 id) lists the replies; data.comment fills the header.
 */
public class CommentDetailActivity extends BaseListActivity<CommentPresenter, CommentInfo> implements CommentPresenter.CommentView {
    public static final String KEY_APP_ID = "key_app_id";
    public static final String KEY_COMMENT_ID = "key_comment_id";

    private String appId;
    private String commentId;
    private TextView headerText;

    @Override
    protected void readIntentArgs() {
        appId = getIntent().getStringExtra(KEY_APP_ID);
        commentId = getIntent().getStringExtra(KEY_COMMENT_ID);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this, commentId);
    }

    @Override
    protected CommentAdapter createAdapter() {
        return new CommentAdapter(CommentAdapter.MODE_DEFAULT, appId);
    }

    @Override
    public View createHeaderView() {
        // Kept in a field so onCommentLoaded can fill it later; it gets 12dp of padding on every
        // side.
        headerText = new TextView(this);
        int p = AppUtils.dp2px(12);
        headerText.setPadding(p, p, p, p);
        return headerText;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("评论详情");
    }

    @Override
    public String getEmptyText() {
        return "暂无回复";
    }

    @Override
    public void onCommentLoaded(CommentInfo info) {
        // A null nickname drops the name prefix. Nickname "Ann" and content "hi" give "Ann：hi",
        // and the text goes through Html.fromHtml, so markup in the content is rendered rather
        // than shown.
        String name = info.getUserInfo() == null ? "" : info.getUserInfo().getNickName();
        headerText.setText(Html.fromHtml((name == null ? "" : name + "：") + info.getContent()));
    }

    @Override
    public void onCommentDeleted(CommentInfo info) {
        // The comment this screen is built around no longer exists, so the screen closes.
        finish();
    }
}
