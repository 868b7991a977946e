/*
 * Shows recharge amounts as selectable tiles, highlighting the one whose id equals selectedId and
 * reporting that tile's amount text to ChargeActivity while binding. Root taps go to the
 * View.OnClickListener passed to the constructor; this adapter never changes the selection itself.
 * The root view carries its position as a tag for that listener to read.
 */
package adapter;

import android.view.View;

import app.ui.binding.RechargeOptionHolder;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RechargeOptionInfo;
import com.ixtero.android.ui.activity.ChargeActivity;

public class RechargeOptionAdapter extends BindingAdapter<RechargeOptionInfo, RechargeOptionHolder> {

    /**
     * Starts at 0, so before setSelectedId runs, an option whose id is 0 counts as selected.
     */
    private int selectedId;
    private final ChargeActivity activity;

    public RechargeOptionAdapter(ChargeActivity activity, View.OnClickListener onClickListener) {
        this.activity = activity;
        setChildClickListener(com.ixtero.android.R.id.layout_root_view, (view, index, data) -> onItemClick(onClickListener, view, index, data));
    }

    /**
     * 更新选中项
     */
    public void setSelectedId(int selectedId) {
        // Only stores the id. The caller must rebind the rows for the highlight and the reported
        // amount to change.
        this.selectedId = selectedId;
    }

    private static void onItemClick(View.OnClickListener onClickListener, View view, int index, RechargeOptionInfo info) {
        if (info == null || null == onClickListener) {
            return;
        }
        onClickListener.onClick(view);
    }

    @Override
    public void bindItem(RechargeOptionHolder holder, RechargeOptionInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.rootView.setSelected(selectedId == item.getId());
        holder.rootView.setTag(position);
        String str = item.getDenomination() + "元";
        holder.denominationText.setText(str);
        holder.hintView.setVisibility(View.GONE);
        // updateAmount runs on every bind of the selected row, so a rebind reports the amount
        // again. For denomination 50 it reports "50" plus the currency suffix.
        if (selectedId == item.getId()) {
            activity.updateAmount(str);
        }
    }
}
