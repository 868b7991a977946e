/*
 * Shows a list of VipInfo rows by binding each item's VIP name and price into the two text views
 * of a VipItemBinding row. The base ItemCollectionView receives the row adapter through the
 * createAdapter override.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.binding.VipItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.VipInfo;

/**
 * 游戏详情——游戏平台VIP价格和名称列表
 */
public class GameDetailVIPListView extends ItemCollectionView<VipInfo, BindingViewHolder<VipItemBinding>> {
    public GameDetailVIPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailVIPListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<VipInfo, BindingViewHolder<VipItemBinding>> createAdapter() {
        return new BindingAdapter<VipInfo, VipItemBinding>() {
            @Override
            public void bindItem(VipItemBinding vipItemBinding, VipInfo item, int position) {
                // A null item sets nothing, so a recycled row can keep the texts it was last bound
                // with.
                if(item != null) {
                    vipItemBinding.vipText.setText(item.getVip());
                    vipItemBinding.priceText.setText(item.getPrice());//设置VIP价格
                }
            }
        };
    }

    /**
     * Tapping a row does nothing, because this override is empty.
     */
    @Override
    public void onItemClick(int position, VipInfo item) {}
}
