/*
 * Shows a vertical list of coin binding records inside the shared ItemCollectionView container.
 * createAdapter supplies a BindingAdapter whose bindItem copies the start date, end date and bound
 * coin text of each CoinBindItemInfo into its row binding. createLayoutManager stacks the rows top
 * to bottom.
 */
package com.ixtero.android.ui.widget.container;

import app.ui.binding.CoinBindItemBinding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.CoinBindItemInfo;

public class CoinBindDetailView extends ItemCollectionView<CoinBindItemInfo, BindingViewHolder<CoinBindItemBinding>> {
    public CoinBindDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinBindDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<CoinBindItemInfo, BindingViewHolder<CoinBindItemBinding>> createAdapter() {
        return new BindingAdapter<CoinBindItemInfo, CoinBindItemBinding>() {
            @Override
            public void bindItem(CoinBindItemBinding binding, CoinBindItemInfo item, int position) {
                // A null entry returns before any field is set, so the recycled row keeps whatever
                // text it showed for the item it last held.
                if (item == null) {
                    return;
                }

                binding.tvStartDate.setText(item.getStartDate());
                binding.tvEndDate.setText(item.getEndDate());
                binding.tvBindCoin.setText(item.getBindCoin());
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    /**
     * The body is empty, so tapping a row has no effect.
     */
    @Override
    public void onItemClick(int position, CoinBindItemInfo dataInfo) {
    }
}
