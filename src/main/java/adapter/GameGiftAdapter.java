/*
 * Lists gifts with a button whose label and enabled state follow the gift's state, and routes
 * button taps by login status, gift type and state. A logged-out tap opens the login screen, and a
 * type 3 gift opens the service center. State 2 shows the gift code and method in the activity's
 * dialog. State 1 asks the presenter to load the gift by its id.
 */
package adapter;

import android.view.View;

import app.ui.binding.GiftHolder;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GiftInfo;
import com.ixtero.android.ui.activity.GameGiftActivity;

import account.LoginState;
import app.presenter.GiftPresenter;
import app.common.AppRouter;

public class GameGiftAdapter extends BindingAdapter<GiftInfo, GiftHolder> {

    private final GiftPresenter presenter;

    private final GameGiftActivity gameGiftActivity;

    public GameGiftAdapter(GameGiftActivity gameGiftActivity, GiftPresenter presenter) {
        this.presenter = presenter;
        this.gameGiftActivity = gameGiftActivity;
        setChildClickListener(com.ixtero.android.R.id.btn_get, this::onGetClick);
    }

    private void onGetClick(View view, int position, GiftInfo data) {
        // Login is checked before the null check, so a logged-out user is sent to login even when
        // the item is null.
        if (!LoginState.isLoggedIn()) {
            AppRouter.openLoginOrAccount();
            return;
        }

        if (null == data) {
            return;
        }
        // Type is checked before state, so a type 3 gift opens the service center whatever its
        // state.
        if (data.getType() == 3) {
            AppRouter.openServiceCenter();
            return;
        }
        // Any state other than 1 or 2 does nothing on tap.
        if (data.getState() == 2) {
            if (null != gameGiftActivity) {
                gameGiftActivity.showGiftDialog(data.getGiftCode(), data.getMethod());
            }
        } else if (data.getState() == 1) {
            if (null != presenter) {
                presenter.loadGift(data.getId());
            }
        }
    }

    @Override
    public String getItemKey(GiftInfo info) {
        // Items are keyed by gift id, so two gifts with the same id are treated as one.
        return info.getId();
    }

    @Override
    public void bindItem(GiftHolder holder, GiftInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.nameText.setText(item.getGiftName());
        holder.contentText.setText(item.getGiftContent());

        String title = "";
        // State 1 gets the claim label and the only enabled button. States 2 and 5 and every other
        // state each get their own label and a disabled button.
        switch (item.getState()) {
            case 1:
                title = "领取";
                holder.button.setEnabled(true);
                break;
            case 2:
                title = "已领";
                holder.button.setEnabled(false);
                break;
            case 5:
                title = "已过期";
                holder.button.setEnabled(false);
                break;
            default:
                title = "已领完";
                holder.button.setEnabled(false);
                break;
        }
        holder.button.setText(title);
    }
}
