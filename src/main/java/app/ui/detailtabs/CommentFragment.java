package app.ui.detailtabs;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommentMsgInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.presenter.CommentMsgPresenter;

import adapter.CommentMsgAdapter;

import app.common.AppConfig2;

import analytics.Analytics;
import analytics.EventParams;

import java.util.List;

/**
 * Comment message list that remembers the first item's id as last seen once the tab is shown.
 */
public class CommentFragment extends com.ixtero.android.common.base.BaseListFragment<CommentMsgPresenter, CommentMsgInfo> implements CommentMsgPresenter.CommentMsgView {
    private String firstCommentId;

    public static CommentFragment newInstance() {
        CommentFragment fragment = new CommentFragment();
        return fragment;
    }

    /**
     * Takes item 0 of the given list. A null or empty list keeps the previously cached id.
     */
    private void cacheFirstCommentId(List<CommentMsgInfo> items) {
        if (items != null && items.size() > 0) {
            CommentMsgInfo item = items.get(0);
            firstCommentId = String.valueOf(item.getId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.common_transparent);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Written at most once per cached id, then cleared. The open event is still reported
            // on every visible call.
            if (firstCommentId != null) {
                AppConfig2.getInstance().setCommentLastId(firstCommentId);
                firstCommentId = null;
            }
            Analytics.getInstance().trackEvent(0, new EventParams().put("event", "OPEN_COMMENT_MSG").build());
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentMsgInfo> data, boolean isEmptyList) {
        super.onLoadMoreSuccess(data, isEmptyList);
        // Checked after super has handled the result. Only page 1 caches, so later pages cannot
        // replace the first id.
        if (adapter.getRefreshCounter().getVersion() == 1) {
            cacheFirstCommentId(data.getList());
        }
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u6d88\u606f\u54e6\uff01";
    }

    @Override
    protected CommentMsgAdapter createAdapter() {
        return new CommentMsgAdapter();
    }

    @Override
    public CommentMsgPresenter createPresenter() {
        return new CommentMsgPresenter(this);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<CommentMsgInfo> data, boolean isEmptyList) {
        super.onRefreshSuccess(data, isEmptyList);
        cacheFirstCommentId(data.getList());
    }
}
