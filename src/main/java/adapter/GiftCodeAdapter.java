/*
 * Lists the user's gift codes with icon, name, expiry and code. The adapter is itself the tap
 * listener for two child views and tells them apart by view id. The copy button puts the code on
 * the clipboard and shows a toast. The cover view opens the game's detail page.
 */
package adapter;

import android.view.View;

import app.ui.binding.MyGiftItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GiftInfo;

import app.common.AppRouter;
import util.ToastUtils;
import app.util.AppUtils;
import app.util.ImageLoader;

public class GiftCodeAdapter extends BindingAdapter<GiftInfo, MyGiftItemBinding> implements BaseRecyclerAdapter.ItemViewListener<GiftInfo> {

    public GiftCodeAdapter() {
        // Both ids share one handler, onItemView, so a new clickable id needs a matching branch
        // there.
        setChildClickListener(com.ixtero.android.R.id.tv_copy, this);
        setChildClickListener(com.ixtero.android.R.id.view_cover, this);
    }

    @Override
    public void bindItem(MyGiftItemBinding holder, GiftInfo item, int position) {
        if (null == item) {
            return;
        }
        ImageLoader.load(getContext(), item.getIconUrl(), holder.ivAppIcon, 8);
        holder.tvAppName.setText(item.getGiftName());
        // The expiry time is shown as the entity returns it, after a fixed "valid until" prefix.
        holder.tvTime.setText("有效期至" + item.getExpiretime());
        holder.tvCode.setText(item.getGiftCode());
    }

    @Override
    public void onItemView(View view, int position, GiftInfo data) {
        // A null item ignores both kinds of tap.
        if (null == data) {
            return;
        }
        int id = view.getId();
        if (id == com.ixtero.android.R.id.tv_copy) {
            AppUtils.copyToClipboard(data.getGiftCode());
            ToastUtils.show("已复制");
        } else if (id == com.ixtero.android.R.id.view_cover) {
            AppRouter.openGameDetailByName(data.getAppId(), data.getAppname());
        }
    }
}
