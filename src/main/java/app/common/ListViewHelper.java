/*
 * Wires a RecyclerView list screen to a BaseListPresenter. The constructor applies the layout,
 * header, footer, pull-to-refresh and adapter listeners, and a StateViewHelper lays loading and
 * error views over the list. reload, or refreshIfNeeded, shows the loading view and asks the
 * presenter for a page. The presenter answers through onRefreshSuccess, onRefreshFailed,
 * onLoadMoreSuccess and onLoadMoreState; the first three call stopLoading, which resets the state
 * view and re-enables pull-to-refresh. Adapter change events and swipe gestures also go to the
 * presenter.
 */
package app.common;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.framework.base.BaseApplication;

import util.ToastUtils;

/**
 * 列表新增加载帮助类
 *
 * @param <M> 列表数据实体类
 */
public class ListViewHelper<M> {

    private BaseListPresenter.ListView<M> listener;
    private ViewProvider viewProvider;

    private StateViewHelper pager;
    private BaseListPresenter<BaseListPresenter.ListView<M>, M> presenter;
    private Activity activity;
    private BaseRecyclerAdapter<M, RecyclerView.ViewHolder> adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    public ListViewHelper(Activity activity, BaseListPresenter.ListView listener, ViewProvider viewProvider, BaseListPresenter presenter, RecyclerView recyclerView,
                          BaseRecyclerAdapter adapter, SwipeRefreshLayout refreshLayout) {
        this.activity = activity;
        this.listener = listener;
        this.viewProvider = viewProvider;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        // Fields are stored before the null check, so an early return leaves the helper without a
        // pager or adapter listeners. refreshLayout is stored only later, by setupRefreshLayout.
        this.adapter = adapter;

        if (activity == null || listener == null || viewProvider == null || presenter == null || recyclerView == null) {
            return;
        }
        // 配置布局
        applyLayout(viewProvider.getLayoutManager(), this.viewProvider.getItemDecoration());

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).setRecycleChildrenOnDetach(true);
        }
        // Pull-to-refresh starts disabled. stopLoading enables it once a result arrives.
        setupRefreshLayout(refreshLayout);
        setHeader(viewProvider.getHeaderView());
        setFooter(viewProvider.getFooterView());

        bindAdapter(adapter);
        pager = new StateViewHelper(this.recyclerView);
    }

    private void setHeader(View header) {
        adapter.addHeader(header);
    }

    public static int getLayoutResId() {
        return R.layout.app_fragment_common_list;
    }

    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        RecyclerView.LayoutManager layoutManager;
        // Always a LinearLayoutManager built from the application context; passing false gives a
        // horizontal list.
        layoutManager = new LinearLayoutManager(BaseApplication.getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    private void stopLoading() {
        if (pager != null) {
            pager.reset();
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    private void applyLayout(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        if (recyclerView == null || activity == null) {
            return;
        }
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public void setFooter(View footer) {
        adapter.setLoadMoreFooter(footer);
    }

    public ListViewHelper<M> refreshIfNeeded() {
        if (viewProvider.isAutoRefresh()) {
            reload();
        }
        return this;
    }

    /**
     * State 1 replaces the list with the provider's error view. Any other value shows the
     * adapter's inline load-more error. Nothing happens when the constructor returned early,
     * because pager is then null.
     */
    public void onLoadMoreState(int state) {
        if (pager != null) {
            if (state == 1) {
                pager.showErrorView(viewProvider.getErrorView());
            } else {
                if (adapter != null) {
                    adapter.showLoadError();
                }
            }
        }
    }

    /**
     * Appends the page to the items already shown, whereas onRefreshSuccess replaces them. A false
     * hasNextPage turns load-more off.
     */
    public void onLoadMoreSuccess(CommonListInfo<M> info, boolean hasNextPage) {
        stopLoading();
        if (adapter != null) {
            adapter.addItems(info.getList());
            adapter.setLoadMoreEnabled(hasNextPage);
        }
    }

    /**
     * The state view is hidden here, so a loading view shown by reload does not stay up.
     */
    public void onRefreshFailed() {
        stopLoading();
        if (adapter != null) {
            adapter.hideLoadMore();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show("刷新失败");
    }

    public void onRefreshSuccess(CommonListInfo<M> info, boolean hasNextPage) {
        stopLoading();
        if (adapter != null) {
            adapter.hideLoadMore();
            // submitList replaces the whole list with the first page.
            adapter.submitList(info.getList());
            adapter.setLoadMoreEnabled(hasNextPage);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Shows the provider's loading view over the list; it stays up until a result callback calls
     * stopLoading.
     */
    public void updateEmptyState() {
        if (pager != null) {
            pager.showLoadingView(viewProvider.getLoadingView());
        }
    }

    public void bindAdapter(final BaseRecyclerAdapter<M, RecyclerView.ViewHolder> adapter) {
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemListener<M>() {

            @Override
            public void onItem(int position, M item) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
        adapter.setChangeListener(new BaseRecyclerAdapter.ChangeCallback() {

            @Override
            public void onChanged() {
                if (presenter != null) {
                    // A change event requests a page with the current version from the adapter's
                    // refresh counter, the same value reload sends.
                    presenter.loadPage(adapter.getRefreshCounter().getVersion());
                }
            }
        });
        // The RecyclerView receives the adapter returned by getAdapter, not the
        // BaseRecyclerAdapter itself.
        recyclerView.setAdapter(adapter.getAdapter());
    }

    /**
     * 设置刷新布局
     *
     * @param refreshLayout
     */
    public void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // 刷新视图
            this.refreshLayout = refreshLayout;
            this.refreshLayout.setEnabled(false);
            this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                    android.R.color.holo_red_light, android.R.color.holo_purple);
            // The refresh spinner travels from 0 to 250 pixels below the top.
            this.refreshLayout.setProgressViewOffset(false, 0, 250);
            this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A swipe calls the presenter's refresh, not loadPage. It is ignored when no
                    // adapter is set.
                    if (presenter != null && adapter != null) {
                        presenter.refresh();
                    }
                }
            });
        }
    }

    /**
     * Supplies the per-screen pieces. A null layout manager or item decoration leaves the
     * RecyclerView's current one in place, because applyLayout skips nulls.
     */
    public interface ViewProvider {

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.ItemDecoration getItemDecoration();

        boolean isAutoRefresh();

        View getHeaderView();

        View getErrorView();

        View getFooterView();

        View getLoadingView();
    }

    /**
     * 刷新
     *
     * @return ListViewHelper
     */
    public ListViewHelper<M> reload() {
        // The loading view is shown before the request, so it covers the list until a result
        // callback resets it.
        updateEmptyState();
        if (presenter != null && adapter != null) {
            presenter.loadPage(adapter.getRefreshCounter().getVersion());
        }
        return this;
    }

}
