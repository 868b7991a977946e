/*
 * Shows FanLiInfo entries, where each row puts the item's money into tvRechargeAmount and its
 * content into tvRechargePrize. The base ItemCollectionView supplies data handling and gets its
 * adapter from createAdapter.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.binding.RechargePrizeBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.FanLiInfo;

/**
 * 游戏详情——专属返利和充值奖励列表
 */
public class GameRechargeListView extends ItemCollectionView<FanLiInfo, BindingViewHolder<RechargePrizeBinding>> {
    public GameRechargeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRechargeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<FanLiInfo, BindingViewHolder<RechargePrizeBinding>> createAdapter() {
        return new BindingAdapter<FanLiInfo, RechargePrizeBinding>() {
            @Override
            public void bindItem(RechargePrizeBinding rechargePrizeBinding, FanLiInfo item, int position) {
                // When the item is null, nothing is set, so a reused row can still show the
                // previous entry's amount and prize.
                if(item != null) {
                    rechargePrizeBinding.tvRechargeAmount.setText(item.getMoney());
                    rechargePrizeBinding.tvRechargePrize.setText(item.getContent());
                }
            }
        };
    }

    /**
     * The body is empty, so whole-row taps have no effect in this list.
     */
    @Override
    public void onItemClick(int position, FanLiInfo item) {}
}
