/*
 * Shows bind records grouped per app, with each row able to expand. A click on the expand icon
 * flips the item's expand flag and rebinds that row. bindItem turns the flag into list visibility
 * and arrow rotation.
 */
package adapter;

import app.ui.binding.CoinBindHolder;

import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CoinBindInfo;

/**
 * 福币绑定记录
 */
public class CoinBindAdapter extends BindingAdapter<CoinBindInfo, CoinBindHolder> {

    public CoinBindAdapter() {
        // Registering the icon's clicks here hands toggleExpand the row position and the item.
        setChildClickListener(R.id.iv_expand, this::toggleExpand);
    }

    @Override
    public void bindItem(CoinBindHolder holder, CoinBindInfo item, int position) {
        if (item != null) {
            holder.tvAppName.setText(item.getAppName());
            holder.tvTotalCoin.setText(item.getTotalBindCoin());

            // The nested list gets its data even when collapsed, so expanding needs only a
            // visibility change.
            holder.coinListView.setDatas(item.getList());

            if (item.isExpand()) {
                holder.coinListView.setVisibility(View.VISIBLE);
                holder.collapsedView.setVisibility(View.GONE);
                holder.ivExpand.setRotation(180);
            } else {
                holder.coinListView.setVisibility(View.GONE);
                holder.collapsedView.setVisibility(View.VISIBLE);
                holder.ivExpand.setRotation(0);
            }
        }
    }

    private void toggleExpand(View view, int position, CoinBindInfo item) {
        if (item != null) {
            // The state lives on the data item, not the view, so it survives recycling.
            // notifyItemChanged then re-runs bindItem for this position.
            item.setExpand(!item.isExpand());
            notifyItemChanged(position);
        }
    }

}
