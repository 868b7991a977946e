/*
 * Base list page. After the title-bar setup, initViews finds the list views, makes the adapter and
 * gives them, with the presenter, to a ListViewHelper, which then loads if needed. The presenter's
 * ListView callbacks are each forwarded to listHelper. The ViewProvider getters supply the
 * helper's layout manager, decoration, header, error, footer and loading views, mostly from
 * overridable create methods. The fields are null until initViews has run.
 */
package com.ixtero.android.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommonListInfo;

import app.common.ListViewHelper;
import app.common.StateViewHelper;

/**
 * List page with a title bar, on the list frame of ListViewHelper (or the subclass's own content
 * holding recycler_view / layout_refresh). ListViewHelper gets: createHeaderView() as the list
 * header, createEmptyView() as the adapter's empty-state view, createTopView() as the error view
 * (tap = reload), createItemDecoration(). With isPagingEnabled() false every load is the last page.
 */
public abstract class BaseListActivity<P extends BaseListPresenter, M> extends BaseTitleActivity<P>
        implements BaseListPresenter.ListView<M>, ListViewHelper.ViewProvider {

    /**
     * Found by id in initViews. It stays null if the layout has no recycler_view.
     */
    protected RecyclerView recyclerView;

    protected SwipeRefreshLayout refreshLayout;

    /** The view holding the list (the refresh layout, or the list itself). */
    protected ViewGroup contentLayout;

    protected ListViewHelper<M> listHelper;

    protected BaseRecyclerAdapter<M, RecyclerView.ViewHolder> adapter;

    protected abstract BaseRecyclerAdapter createAdapter();

    @Override
    protected int getLayoutResId() {
        return ListViewHelper.getLayoutResId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the content view is set and createPresenter has
        // already filled presenter.
        initViews();
    }

    protected void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.layout_refresh);
        // Without a refresh layout, the list itself becomes the container for the empty view.
        contentLayout = refreshLayout != null ? refreshLayout : recyclerView;
        adapter = createAdapter();
        // Runs before the helper is built, so a pool set here is already on recyclerView when the
        // helper receives it.
        setupRecyclerPool();
        listHelper = new ListViewHelper<>(this, this, this, presenter, recyclerView, adapter, refreshLayout);
        // listHelper is assigned before this call, so callbacks triggered by the first load find
        // the helper.
        listHelper.refreshIfNeeded();
    }

    /** Hook to set a shared RecycledViewPool on recyclerView. */
    protected void setupRecyclerPool() {
    }

    public String getEmptyText() {
        return null;
    }

    public String getTopTipText() {
        return null;
    }

    /**
     * Returning false makes every success callback report the last page. For example,
     * onRefreshSuccess(info, false) reaches the helper with last set to true.
     */
    public boolean isPagingEnabled() {
        return true;
    }

    public View createHeaderView() {
        return null;
    }

    public View createEmptyView() {
        // Built against contentLayout, which is set before the helper exists, so the helper always
        // sees it as non-null.
        return StateViewHelper.StateViewBuilder.ofType(1)
                .setContainer(contentLayout)
                .setTipText(getEmptyText())
                .build();
    }

    public View createTopView() {
        return StateViewHelper.StateViewBuilder.ofType(2)
                .setTipText(getTopTipText())
                .setOnClickListener(v -> listHelper.reload())
                .build();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListViewHelper.createLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return createItemDecoration();
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public View getHeaderView() {
        return createHeaderView();
    }

    @Override
    public View getErrorView() {
        return createTopView();
    }

    @Override
    public View getFooterView() {
        // The footer slot takes createEmptyView, so subclasses change this view by overriding
        // createEmptyView rather than this getter.
        return createEmptyView();
    }

    @Override
    public View getLoadingView() {
        return StateViewHelper.StateViewBuilder.ofType(0).build();
    }

    @Override
    public void onRefreshStart() {
        // Every callback checks listHelper first, because the presenter may call back before
        // initViews has built the helper.
        if (listHelper != null) {
            listHelper.updateEmptyState();
        }
    }

    @Override
    public void onLoadFailed(int page) {
        if (listHelper != null) {
            // Passes the page that failed to load on to the helper.
            listHelper.onLoadMoreState(page);
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<M> info, boolean last) {
        if (listHelper != null) {
            listHelper.onRefreshSuccess(info, last || !isPagingEnabled());
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<M> info, boolean last) {
        if (listHelper != null) {
            listHelper.onLoadMoreSuccess(info, last || !isPagingEnabled());
        }
    }

    @Override
    public void onRefreshEmpty() {
        // An empty first page is handed to the helper as a failed refresh.
        if (listHelper != null) {
            listHelper.onRefreshFailed();
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a tapped item.
     */
    @Override
    public void onItemClick(int position, M m) {
    }
}
