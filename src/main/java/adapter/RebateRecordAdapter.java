/*
 * Lists rebate records with app name, role name, the amount with a plus sign and a currency
 * suffix, insert time, and a state button whose text comes from the record.
 */
package adapter;

import app.ui.binding.RebateRecordHolder;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RebateRecordInfo;

public class RebateRecordAdapter extends BindingAdapter<RebateRecordInfo, RebateRecordHolder> {

    @Override
    public void bindItem(RebateRecordHolder holder, RebateRecordInfo item, int position) {
        if (item == null) {
            return;
        }
        holder.appNameText.setText(item.getAppName());
        holder.roleNameText.setText("角色名称：" + item.getRoleName());
        holder.moneyText.setText("+" + item.getMoney() + "元");
        holder.insertTimeText.setText(item.getInsertTime());

        int state = item.getState();
        // State 0 disables the button; 1 enables it unselected; 2 enables it and marks it
        // selected. Any other state leaves the button's text, enabled and selected flags as the
        // last bind set them, which for a recycled row belong to another record.
        switch (state) {
            case 0:
                holder.stateButton.setText(item.getStateDesc());
                holder.stateButton.setEnabled(false);
                holder.stateButton.setSelected(false);
                break;
            case 1:
                holder.stateButton.setText(item.getStateDesc());
                holder.stateButton.setEnabled(true);
                holder.stateButton.setSelected(false);
                break;
            case 2:
                holder.stateButton.setText(item.getStateDesc());
                holder.stateButton.setEnabled(true);
                holder.stateButton.setSelected(true);
                break;
        }
    }
}
