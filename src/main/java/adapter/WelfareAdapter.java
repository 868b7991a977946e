/*
 * Binds GameWelfareInfo rows, copying getFanLiName into the title view and getFanLiTxt into the
 * content view.
 */
package adapter;

import app.ui.binding.GameWelfareItemBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameWelfareInfo;

public class WelfareAdapter extends BindingAdapter<GameWelfareInfo, GameWelfareItemBinding> {

    @Override
    public void bindItem(GameWelfareItemBinding holder, GameWelfareInfo item, int position) {
        // A null item leaves the row's old text.
        if (item != null) {
            holder.appTitleText.setText(item.getFanLiName());
            holder.contentText.setText(item.getFanLiTxt());
        }
    }
}
