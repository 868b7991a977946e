/*
 * Fills an ItemCollectionView with welfare entries: the adapter from createAdapter binds each
 * HomeWelfareInfo's icon, title and content into a HomeWelfareItemBinding row. The base class
 * wires row taps to onItemClick, which passes the entry's actobj to AppRouter.handleJump.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import app.common.AppRouter;
import app.ui.binding.HomeWelfareItemBinding;
import app.util.ImageLoader;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.HomeWelfareInfo;

/** The welfare cards of the welfare tab (cmd 10021): icon, title and text; a tap follows the card's jump. */
public class HomeWelfareListView extends ItemCollectionView<HomeWelfareInfo, BindingViewHolder<HomeWelfareItemBinding>> {
    public HomeWelfareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWelfareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<HomeWelfareInfo, BindingViewHolder<HomeWelfareItemBinding>> createAdapter() {
        // The base constructor calls this before this class's constructor body runs, so the
        // adapter must not depend on fields of this class.
        return new BindingAdapter<HomeWelfareInfo, HomeWelfareItemBinding>() {
            @Override
            public void bindItem(HomeWelfareItemBinding binding, HomeWelfareInfo item, int position) {
                // A null entry is skipped, so the row keeps whatever it showed before.
                if (item == null) {
                    return;
                }
                ImageLoader.load(item.getIcon(), binding.ivIcon);
                binding.tvTitle.setText(item.getTitle());
                binding.tvContent.setText(item.getContent());
            }
        };
    }

    @Override
    public void onItemClick(int position, HomeWelfareInfo item) {
        // Entries without an actobj do nothing on tap; the base listener looks the item up with
        // getItemOrNull, so the item can also be null.
        if (item != null && item.getActobj() != null) {
            AppRouter.handleJump(item.getActobj());
        }
    }
}
