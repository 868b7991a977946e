/*
 * Shows home entry icons in a grid of 5 columns by default. A tap passes the entry's actobj to
 * AppRouter.handleJumpWithCallback, together with a callback that stores the tapped position in
 * pendingPosition and calls the OnPageEntryRefreshListener. When AppConfig reports a whitelisted
 * game, setDatas first rebuilds the grid so the column count equals the number of entries, and
 * then passes the data on.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.ui.binding.PageEntryItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.EntranceInfo;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.AppConfig;
import app.common.AppRouter;

/**
 * 首页入口
 */
public class HomePageEntryView extends ItemCollectionView<EntranceInfo, BindingViewHolder<PageEntryItemBinding>> {
    private OnPageEntryRefreshListener refreshListener;
    /**
     * Holds -1 until an entry's jump callback runs, and after that holds that entry's position.
     */
    private int pendingPosition = -1;

    public HomePageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<EntranceInfo, BindingViewHolder<PageEntryItemBinding>> createAdapter() {
        return new BindingAdapter<EntranceInfo, PageEntryItemBinding>() {
            @Override
            public void bindItem(PageEntryItemBinding pageEntryItemBinding, EntranceInfo item, int position) {
                if(item != null) {
                    pageEntryItemBinding.pageEntryText.setText(item.getTitle());//入口文字

                    //入口图标
                    RequestBuilder options = (RequestBuilder)Glide.with(pageEntryItemBinding.pageEntryImage.getContext()).load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA);
                    options = (RequestBuilder)options.placeholder(item.getDefaultDrawableId());
                    options = (RequestBuilder)options.error(item.getDefaultDrawableId());
                    options.into(pageEntryItemBinding.pageEntryImage);
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Five columns by default, so 10 entries fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, EntranceInfo item) {
        if(item != null) {
            // handleJumpWithCallback decides whether and when the Runnable runs. The Runnable only
            // records the position and notifies the listener.
            AppRouter.handleJumpWithCallback(item.getActobj(), new Runnable() {
                @Override
                public void run() {
                    pendingPosition = position;
                    // The listener may be unset, and in that case only pendingPosition changes.
                    if(refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void setDatas(List<EntranceInfo> datas) {
        // Columns are adjusted only when AppConfig reports a whitelisted game. Otherwise the grid
        // keeps its current column count.
        if(AppConfig.getInstance().isWhitelistedGame()){
            //列数与入口数量保持一致
            if(getLayoutManager() instanceof GridLayoutManager){
                // The manager is replaced only when the count differs. For example, 4 entries on a
                // 5-column grid get a new 4-column grid, 5 entries keep the current one, and a
                // null or empty list changes nothing.
                if(datas != null && datas.size() >0 && datas.size() != ((GridLayoutManager) getLayoutManager()).getSpanCount()){
                    // Declared as LinearLayoutManager, which GridLayoutManager extends, so
                    // setOrientation and setLayoutManager accept it.
                    LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), datas.size());
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    setLayoutManager(layoutManager);
                }
            }
        }
        // The layout manager is swapped before the base class receives the data.
        super.setDatas(datas);
    }

    public void setOnPageEntryRefreshListener(OnPageEntryRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Called from a tapped entry's jump callback, after pendingPosition has been updated.
     */
    public interface OnPageEntryRefreshListener {
        void onRefresh();
    }
}
