/*
 * Lists sub-accounts offered for sale, with app icon, app name and a tips line built from nickname
 * and total top-up. It opens the sell application when the sell button is tapped. Selling needs a
 * logged-in user with a bound phone; otherwise a toast shows and the login or phone-binding screen
 * opens.
 */
package adapter;

import app.common.AppRouter;
import account.LoginState;
import app.ui.binding.SellRoleItemBinding;
import app.util.ImageLoader;

import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.SellRoleInfo;

import util.ToastUtils;

public class SellRoleAdapter extends BindingAdapter<SellRoleInfo, SellRoleItemBinding> {

    public SellRoleAdapter() {
        setChildClickListener(R.id.tv_sell, SellRoleAdapter::onSellClick);
    }

    @Override
    public void bindItem(SellRoleItemBinding binder, SellRoleInfo item, int position) {
        if (item != null) {
            // Without app info or icon, the recycled row's icon and title are cleared (a null load
            // clears the view).
            if (item.getAppInfo() != null) {
                ImageLoader.load(getContext(), item.getAppInfo().getIcon(), binder.ivIcon, 8);
                binder.tvTitle.setText(!TextUtils.isEmpty(item.getAppInfo().getAppName()) ? item.getAppInfo().getAppName() : "");
            } else {
                ImageLoader.load(getContext(), null, binder.ivIcon, 8);
                binder.tvTitle.setText("");
            }
            // When both parts exist, the tips join the nickname part and the top-up part with four
            // spaces. When neither exists, the line is hidden.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(item.getNickname())) {
                sb.append("小号：").append(item.getNickname());
            }
            // Pay money is shown divided by 100, and only when that quotient is above zero.
            if (item.getPayMoney() / 100 > 0) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("    ");
                }
                sb.append("累计充值").append(item.getPayMoney() / 100).append("元");
            }
            binder.tvTips.setText(sb.toString());
            binder.tvTips.setVisibility(!TextUtils.isEmpty(sb.toString()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 处理出售操作
     */
    private static void onSellClick(View view, int position, SellRoleInfo item) {
        // The checks run in order: null item, then login, then bound phone. Each failing step
        // stops the flow.
        if (item == null) return;
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            AppRouter.openLoginOrAccount();
            return;
        }
        if (TextUtils.isEmpty(LoginState.getPhone())) {
            ToastUtils.show("请先绑定手机号");
            AppRouter.openBindPhone();
            return;
        }
        // App name and icon are passed as null when app info is missing. App id, alt id and
        // nickname come from the item itself.
        AppRouter.openApplySellRole(item.getAppInfo() != null ? item.getAppInfo().getAppName() : null,
                item.getAppInfo() != null ? item.getAppInfo().getIcon() : null,
                item.getAppId(), item.getAltId(), item.getNickname());
    }
}
