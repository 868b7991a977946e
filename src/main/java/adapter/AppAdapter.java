/*
 * Binds each AppInfo row to a game list item showing its name, rounded icon, an optional discount
 * tag and an online-player count, and opens the game's detail page when the row's root view is
 * tapped. The constructor registers the tap handler, which gets the item the base adapter passes
 * for that position.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import app.ui.binding.ItemRelativeGameBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;

import app.common.AppRouter;
import app.util.ImageLoader;

public class AppAdapter extends BindingAdapter<AppInfo, ItemRelativeGameBinding> {

    public AppAdapter() {
        setChildClickListener(com.ixtero.android.R.id.ll_rootview, AppAdapter::openAppDetail);
    }

    private static void openAppDetail(View view, int position, AppInfo appInfo) {
        // A null item makes the tap do nothing, so no detail page opens for an empty row.
        if (null != appInfo) {
            AppRouter.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    @Override
    public void bindItem(ItemRelativeGameBinding holder, AppInfo item, int position) {
        if (item == null) {
            return;
        }

        // 设置游戏名称
        holder.tvGameName.setText(item.getAppName());

        // 加载图标
        ImageLoader.load(getContext(), item.getIcon(), holder.ivIcon, 14);

        // 标签显示/隐藏
        holder.tvDiscount.setVisibility(View.GONE);
        // The tag is hidden just before this so a recycled view that showed a discount keeps none.
        // It is shown again only when discountShow is 1 and the discount text is non-empty.
        if (1 == item.getDiscountShow() && !TextUtils.isEmpty(item.getDiscount())) {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(item.getDiscount());
        }

        // 描述信息
        holder.tvDesc.setText(item.getOnlineUserNum() + "人在玩");
    }
}
