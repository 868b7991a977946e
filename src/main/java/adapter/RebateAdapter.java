/*
 * Lists game rebate entries with the app icon, rebate text and update time. Taps on the apply
 * button pass the row's item to the presenter's showRebate.
 */
package adapter;

import android.view.View;

import app.ui.binding.RebateHolder;

import cache.CacheStrategy;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.RebateInfo;

import app.presenter.RebatePresenter2;

/**
 * 游戏返利列表适配器
 */
public class RebateAdapter extends BindingAdapter<RebateInfo, RebateHolder> {

    private final RebatePresenter2 listener;

    public RebateAdapter(RebatePresenter2 listener) {
        this.listener = listener;
        setChildClickListener(com.ixtero.android.R.id.btn_apply, this::onApplyClick);
    }

    private void onApplyClick(View view, int position, RebateInfo data) {
        // Nothing happens when the item or the presenter is null.
        if (null != data && null != listener) {
            listener.showRebate(data);
        }
    }

    @Override
    public void bindItem(RebateHolder holder, RebateInfo item, int position) {
        if (null == item) {
            return;
        }

        // The icon load runs only when the entry has an app. With no app the ImageView is left
        // alone, so a recycled row can keep another entry's icon.
        AppInfo app = item.getApp();
        if (null != app) {
            String iconUrl = app.getIcon();
            Glide.with(getContext())
                    .load(iconUrl)
                    .diskCacheStrategy(CacheStrategy.ICON)
                    .placeholder(com.ixtero.android.R.drawable.app_img_default_icon)
                    .circleCrop()
                    .into(holder.iconImage);
        }

        holder.contentText.setText(item.getText());
        holder.updateTimeText.setText(item.getUpdateTime());
    }
}
