/*
 * Lists payment methods with one checked entry tracked by selectedIndex; a row tap stores the new
 * position and redraws the whole list. Rows whose way type is 34 also show a balance line, and a
 * to-pay line only when showBalance is true.
 */
package adapter;

import android.view.View;

import app.ui.binding.ItemRechargeWayBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RechargeWayInfo;

import java.math.BigDecimal;

/**
 * 充值方式适配器
 *
 */
public class RechargeWayAdapter extends BindingAdapter<RechargeWayInfo, ItemRechargeWayBinding> {

    /**
     * Starts at 0, so the first row is checked until a tap or setSelectedIndex changes it.
     */
    private int selectedIndex;                //当前选中索引
    private final Double payAmount = 0.00d;   //需要支付
    private final Double balance = 0.00d;      //余额
    private boolean showBalance;              //是否显示需支付金额

    public RechargeWayAdapter() {
        setItemClickListener(this::onSelectionChanged);
    }

    /**
     * 内部更新选择的索引
     **/
    private void onSelectionChanged(int newPosition, RechargeWayInfo item) {
        // A full refresh is needed because both the previously checked row and the new one must
        // rebind.
        setSelectedIndex(newPosition);
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void bindItem(ItemRechargeWayBinding holder, RechargeWayInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.tvName.setText(item.getName());
        holder.ivIcon.setImageResource(item.getDrawableId());
        // The checkbox is not clickable, so its checked state only follows selectedIndex as set
        // through row taps.
        holder.checkbox.setClickable(false);
        holder.checkbox.setChecked(position == selectedIndex);
        // The divider is hidden only on the last row, e.g. position 2 of 3 items.
        boolean isLast = (position == getItemCount() - 1);
        holder.viewDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);

        holder.tvCoinBalance.setVisibility(34 == item.getWayType() ? View.VISIBLE : View.GONE);
        // The to-pay line needs both showBalance and way type 34.
        holder.tvNeedCoin.setVisibility(!showBalance|| 34 != item.getWayType() ? View.GONE : View.VISIBLE);
        // The balance goes through BigDecimal with trailing zeros stripped, so 0.00 shows as 0 and
        // 12.50 as 12.5. payAmount on the next line uses Double's own form, e.g. 0.0.
        holder.tvCoinBalance.setText("(余额：" + new BigDecimal(String.valueOf(balance)).stripTrailingZeros().toPlainString() + ")");
        holder.tvNeedCoin.setText("(需支付：" + payAmount + ")");
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
