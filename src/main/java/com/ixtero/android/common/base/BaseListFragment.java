/*
 * Base screen for paged lists that acts as both the presenter's ListView callbacks and
 * ListViewHelper's view provider. onViewCreated looks up the recycler, refresh and header views,
 * builds the subclass adapter, adds an optional header, then creates the ListViewHelper that ties
 * them to the presenter. Presenter results are forwarded to that helper, each guarded by a null
 * check because a callback can arrive before views exist. The loading, error and footer views come
 * from StateViewHelper builders, with tip texts from overridable getters that return null by
 * default. Fetching is lazy and starts through loadData or reload.
 */
package com.ixtero.android.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommonListInfo;

import app.common.ListViewHelper;
import app.common.StateViewHelper;

import mvp.BaseFragment;

public abstract class BaseListFragment<P extends BaseListPresenter, M> extends BaseFragment<P> implements BaseListPresenter.ListView<M>, ListViewHelper.ViewProvider {

    /**
     * This field and the four below are null until initViews runs from onViewCreated.
     */
    protected RecyclerView recyclerView;

    protected SwipeRefreshLayout refreshLayout;

    protected LinearLayout headerLayout;

    protected ListViewHelper<M> listHelper;

    protected BaseRecyclerAdapter<M, RecyclerView.ViewHolder> adapter;

    /**
     * Subclasses override these three text getters; the value, including null, is handed as-is to
     * setTipText.
     */
    public String getLoadingText() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public String getEmptyText() {
        return null;
    }

    @Override
    public View getErrorView() {
        // Tapping the error view calls reload, which restarts loading through listHelper.
        return StateViewHelper.StateViewBuilder.ofType(2)
                .setTipText(getErrorText())
                .setOnClickListener(this::onRetryClick)
                .build();
    }

    /**
     * The empty view is the adapter's state view (shown only while the list is empty), as in
     * BaseListActivity, not a permanent header above the rows.
     */
    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getLoadingView() {
        return StateViewHelper.StateViewBuilder.ofType(0)
                .setTipText(getLoadingText())
                .build();
    }

    @Override
    public View getFooterView() {
        // recyclerView is read at call time, so a call made before initViews gives the builder a
        // null container; the empty text feeds this view.
        return StateViewHelper.StateViewBuilder.ofType(1)
                .setContainer(recyclerView)
                .setTipText(getEmptyText())
                .build();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListViewHelper.createLayoutManager(true);
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    public void setMarinTop(int marginTop) {
        // Before the views exist the call is dropped. The cast requires the refresh layout's
        // params to be MarginLayoutParams, or it throws ClassCastException.
        if (null != refreshLayout) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            layoutParams.topMargin = marginTop;
            refreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews(view);
    }

    protected void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.layout_refresh);
        headerLayout = rootView.findViewById(R.id.layout_header);

        // The adapter must exist before the helper is built below, because it is passed into the
        // helper's constructor.
        adapter = createAdapter();

        View header = createHeaderView();
        if (header != null && headerLayout != null) {
            headerLayout.addView(header);
        }

        // this is passed in two positions, and the presenter must already be set when this runs.
        listHelper = new ListViewHelper<>(getActivity(), this, this, presenter, recyclerView, adapter, refreshLayout);
    }

    /** A view shown above the list, in the layout_header container. */
    public View createHeaderView() {
        return null;
    }

    public void reload() {
        // Unlike the callbacks below, there is no null guard: a call before onViewCreated throws
        // NullPointerException.
        listHelper.reload();
    }

    private void onRetryClick(View view) {
        reload();
    }

    protected abstract BaseRecyclerAdapter createAdapter();

    @Override
    public void onRefreshStart() {
        if (listHelper != null) {
            // Sent only for page-1 loads, before the response arrives.
            listHelper.updateEmptyState();
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<M> info, boolean noMore) {
        if (listHelper != null) {
            listHelper.onRefreshSuccess(info, noMore);
        }
    }

    @Override
    public void onRefreshEmpty() {
        if (listHelper != null) {
            // An empty refresh result is handed to the helper's onRefreshFailed.
            listHelper.onRefreshFailed();
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<M> info, boolean noMore) {
        if (listHelper != null) {
            listHelper.onLoadMoreSuccess(info, noMore);
        }
    }

    @Override
    public void onLoadFailed(int page) {
        if (listHelper != null) {
            // The failing page number is passed on unchanged to onLoadMoreState.
            listHelper.onLoadMoreState(page);
        }
    }

    @Override
    protected int getLayoutResId() {
        return ListViewHelper.getLayoutResId();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void loadData() {
        // Used when the base fragment triggers its lazy first fetch; like reload, it needs
        // listHelper to be set.
        listHelper.reload();
    }

    /**
     * Does nothing by default; AppListFragment overrides it to open the detail page.
     */
    @Override
    public void onItemClick(int position, M m) {

    }
}
