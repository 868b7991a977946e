/*
 * Shows a list of WelfareApplyDateSingleInfo values, with a divider under every row but the last
 * and load-more turned off. Row taps arrive through the base class's onItemClick and are passed on
 * unchanged, position and item, to the listener set with setOnItemClickListener.
 */
package com.ixtero.android.ui.widget.container;

import app.ui.binding.DateItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;

public class GameDateSingleListView extends ItemCollectionView<WelfareApplyDateSingleInfo, BindingViewHolder<DateItemBinding>> {
    /**
     * Public, so it can be assigned directly or through setOnItemClickListener; while it is null,
     * taps are dropped.
     */
    public ItemClickListener itemClickListener;

    public GameDateSingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDateSingleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Returning false turns off the base class's load-more for this list.
        return false;
    }

    @Override
    protected BaseRecyclerAdapter<WelfareApplyDateSingleInfo, BindingViewHolder<DateItemBinding>> createAdapter() {
        return new BindingAdapter<WelfareApplyDateSingleInfo, DateItemBinding>() {
            @Override
            public void bindItem(DateItemBinding binding, WelfareApplyDateSingleInfo item, int position) {
                if (item == null) {
                    return;
                }

                // The row shows the item's value rather than a title.
                binding.tvTitle.setText(item.getValue());
                // Only the last position hides the divider, e.g. with 4 items rows 0 to 2 show it
                // and row 3 does not.
                binding.vLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        };
    }

    @Override
    public void onItemClick(int position, WelfareApplyDateSingleInfo dataInfo) {
        // The position and item are forwarded as the base class supplied them, with no null check
        // on dataInfo.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, dataInfo);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for row taps, carrying the tapped position and its WelfareApplyDateSingleInfo.
     */
    public interface ItemClickListener {
        void onItemClick(int position, WelfareApplyDateSingleInfo dataInfo);
    }
}
