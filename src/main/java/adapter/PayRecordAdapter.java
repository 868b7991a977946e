/*
 * Binds payment history rows that have a collapsible detail section. Every bind resets the row to
 * collapsed. Tapping the info area reads the row's binding back from the view tag and toggles
 * detail visibility and the arrow icon on the views alone.
 */
package adapter;

import app.ui.binding.ChargeHistoryItemBinding;

import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.PayRecordInfo;
import com.ixtero.android.common.base.BindingAdapter;

public class PayRecordAdapter extends BindingAdapter<PayRecordInfo, ChargeHistoryItemBinding> {

    public PayRecordAdapter() {
        setChildClickListener(R.id.layout_info, PayRecordAdapter::onLayoutInfoClick);
    }

    @Override
    public void bindItem(ChargeHistoryItemBinding holder, PayRecordInfo item, int position) {
        if (item != null) {
            holder.tvTime.setText(item.getTimeStr());
            // The money value becomes text through string concatenation.
            holder.tvMoney.setText(item.getMoney() + "");
            holder.tvPayType.setText(item.getPayTypeDesc());
            holder.tvTargetType.setText(item.getTargetDesc());
            holder.tvTarget.setText(item.getTip());
            holder.tvOrder.setText("订单号：" + item.getOrderId());
            // The row collapses on every bind, since expansion is not stored on the item. It is
            // lost when the row is recycled or rebound.
            holder.layoutDetail.setVisibility(View.GONE);
            holder.ivExpand.setImageResource(R.drawable.app_ic_arrow_down);
            // Stores the binding on the clickable view so the static click handler can reach this
            // row's views.
            holder.layoutInfo.setTag(holder);
        }
    }

    private static void onLayoutInfoClick(View view, int position, PayRecordInfo item) {
        ChargeHistoryItemBinding holder = (ChargeHistoryItemBinding) view.getTag();
        // The current visibility decides the direction: visible collapses and shows the down
        // arrow, anything else expands and shows the up arrow.
        if (holder.layoutDetail.getVisibility() == View.VISIBLE) {
            holder.layoutDetail.setVisibility(View.GONE);
            holder.ivExpand.setImageResource(R.drawable.app_ic_arrow_down);
        } else {
            holder.layoutDetail.setVisibility(View.VISIBLE);
            holder.ivExpand.setImageResource(R.drawable.app_ic_arrow_up);
        }
    }
}
