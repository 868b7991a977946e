/*
 * Lists RoleInfo entries with role and server names. Taps do not go through the base class's item
 * clicks, which isItemClickEnabled turns off. Instead, each row's root view calls onItemClick, and
 * that forwards the position and item to the listener given to setOnItemClickListener. If no
 * listener is set, taps are dropped.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.binding.ItemGameRoleInfoChooseBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.RoleInfo;

/**
 * 服务器角色列表
 */
public class GameRoleListView extends ItemCollectionView<RoleInfo, BindingViewHolder<ItemGameRoleInfoChooseBinding>> {
    /**
     * This field is public and can also be assigned through setOnItemClickListener. While it is
     * null, onItemClick does nothing.
     */
    public OnItemClickListener itemClickListener;

    public GameRoleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRoleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<RoleInfo, BindingViewHolder<ItemGameRoleInfoChooseBinding>> createAdapter() {
        return new BindingAdapter<RoleInfo, ItemGameRoleInfoChooseBinding>() {
            @Override
            public void bindItem(ItemGameRoleInfoChooseBinding roleBinding, RoleInfo item, int position) {
                if(item != null) {
                    roleBinding.tvRoleName.setText(item.getRoleName());
                    //设置所在区服和角色名称
                    roleBinding.tvServerName.setText(item.getServerName());
                    // Hides the divider only on the last row. With 3 items, position 2 equals
                    // getItemCount() - 1 and gets GONE, while positions 0 and 1 get VISIBLE.
                    roleBinding.viewLine.setVisibility(position == getItemCount() - 1? View.GONE: View.VISIBLE);//最下面一条是不显示的
                    // Rows report the chosen role themselves, as base item clicks are off for this list.
                    roleBinding.getRoot().setOnClickListener(v -> GameRoleListView.this.onItemClick(position, item));
                }
            }

        };
    }

    /**
     * Returning false leaves the per-row root listener set in bindItem as the route by which taps
     * reach onItemClick.
     */
    @Override
    protected boolean isItemClickEnabled() {
        return false;
    }

    @Override
    public void onItemClick(int position, RoleInfo item) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(position, item);//设置点击事件
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The host implements this to receive the tapped row's adapter position and its RoleInfo.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, RoleInfo item);
    }
}
