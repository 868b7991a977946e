/*
 * Shows a horizontal list of AppInfo entries drawn by an AppListAdapter, with video and dividers
 * turned off. The first entry uses the highlighted style only while hasBanner is true.
 * createAdapter reads the stored flag, and setHasBanner passes it to an adapter that already
 * exists, so the setting works whichever happens first. Tapping an entry opens that game's detail
 * page.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.binding.AppHItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;

import adapter.AppListAdapter;

import app.common.AppRouter;

import pool.SharedPools;

/**
 * 首页- 游戏列表模块中的横向游戏列表
 */
public class HomeAppListHView extends ItemCollectionView<AppInfo, BindingViewHolder<AppHItemBinding>>{
    private AppListAdapter adapter;
    private boolean hasBanner;

    public HomeAppListHView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public HomeAppListHView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Rows use the view pool from SharedPools instead of a private one, so other lists using
        // that pool can reuse these recycled item views.
        setRecycledViewPool(SharedPools.getViewPool());//共享的view缓存池
    }

    @Override
    protected BaseRecyclerAdapter<AppInfo, BindingViewHolder<AppHItemBinding>> createAdapter() {
        adapter = new AppListAdapter().setShowVideo(false).setHighlightFirst(hasBanner).setShowDivider(false);//有banner时第一项使用特殊样式
        return adapter;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if(item != null) {
            AppRouter.openGameDetailByName(item.getAppId(), item.getAppName());
        }
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
        // The null check covers calls made before createAdapter has run. In that case the stored
        // field is picked up when the adapter is created.
        if(adapter != null) {
            adapter.setHighlightFirst(hasBanner);
        }
    }
}
