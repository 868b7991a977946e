/*
 * Shows a list of strings as RebateTipItemBinding rows, each parsed as HTML into its tvTip text.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import app.ui.binding.RebateTipItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;

/** The rebate tips above the rebate list, one line each (HTML text); display only. */
public class RebateTipsCollectionView extends ItemCollectionView<String, BindingViewHolder<RebateTipItemBinding>> {
    public RebateTipsCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RebateTipsCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<String, BindingViewHolder<RebateTipItemBinding>> createAdapter() {
        return new BindingAdapter<String, RebateTipItemBinding>() {
            @Override
            public void bindItem(RebateTipItemBinding binding, String item, int position) {
                // Html.fromHtml turns the markup into styled text; a null tip becomes an empty
                // line instead of being passed to the parser.
                binding.tvTip.setText(item == null ? "" : Html.fromHtml(item));
            }
        };
    }

    @Override
    protected boolean isItemClickEnabled() {
        return false;
    }
}
