package app.ui.detailtabs;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommentMsgInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.presenter.CommentMsgPresenter;

import adapter.CommentMsgAdapter;

import app.common.AppConfig2;
import app.common.RedDotManager;

import analytics.Analytics;
import analytics.EventParams;

import java.util.List;

/**
 * Comment message list that remembers the first item's id as last seen once the tab is shown.
 */
public class CommentFragment extends com.ixtero.android.common.base.BaseListFragment<CommentMsgPresenter, CommentMsgInfo> implements CommentMsgPresenter.CommentMsgView {
    private String firstCommentId;

    public static CommentFragment newInstance() {
        return new CommentFragment();
    }

    /**
     * Takes item 0 of the given list. A null or empty list keeps the previously cached id.
     */
    private void cacheFirstCommentId(List<CommentMsgInfo> items) {
        if (items != null && items.size() > 0) {
            CommentMsgInfo item = items.get(0);
            firstCommentId = String.valueOf(item.getId());
            // A list that arrives while the tab is shown is read at once.
            if (isResumed()) {
                saveLastReadId();
            }
        }
    }

    /**
     * Written at most once per cached id, then cleared; the red dots are fetched again so the tab
     * badges follow the new last id.
     */
    private void saveLastReadId() {
        if (firstCommentId != null) {
            AppConfig2.getInstance().setCommentLastId(firstCommentId);
            firstCommentId = null;
            RedDotManager.getInstance().fetchRedDotInfo();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.common_transparent);
    }

    /**
     * The pager resumes only the tab shown (behavior 1), so this runs each time this tab becomes
     * the one shown. The open event is reported every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        saveLastReadId();
        Analytics.getInstance().trackEvent(0, new EventParams().put("event", "OPEN_COMMENT_MSG").build());
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentMsgInfo> data, boolean isEmptyList) {
        // Read before super, which moves the counter on to the next page. Only page 1 caches, so
        // later pages cannot replace the first id.
        boolean firstPage = adapter.getRefreshCounter().getVersion() == 1;
        super.onLoadMoreSuccess(data, isEmptyList);
        if (firstPage) {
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
