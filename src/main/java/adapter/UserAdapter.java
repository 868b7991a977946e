/*
 * Lists saved login accounts, showing the bound phone number or the user name by login type.
 * Delete-icon taps go to an OnDeleteListener set through setOnDeleteListener, and taps before one
 * is set are ignored.
 */
package adapter;

import android.view.View;

import app.ui.binding.PopLoginAccountItemBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.UserInfo;

public class UserAdapter extends BindingAdapter<UserInfo, PopLoginAccountItemBinding> {

    /**
     * A value of 1 shows each account's bound phone number; any other value shows its user name.
     */
    private final int loginType;
    private UserAdapter.OnDeleteListener listener;

    public UserAdapter(int loginType) {
        this.loginType = loginType;
        setChildClickListener(com.ixtero.android.R.id.iv_delete, this::onDeleteClick);
    }

    /**
     * Gets the position and item of the tapped row. The adapter does not remove the item itself.
     */
    public interface OnDeleteListener {
        void onDelete(int position, UserInfo data);
    }

    private void onDeleteClick(View view, int position, UserInfo item) {
        if (item != null && listener != null) {
            listener.onDelete(position, item);
        }
    }

    @Override
    public void bindItem(PopLoginAccountItemBinding holder, UserInfo item, int position) {
        if (item == null) {
            return;
        }
        // The divider is hidden only under the last account.
        boolean isLast = (position == getItemCount() - 1);
        holder.viewDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.tvAccount.setText(loginType == 1 ? item.getBindPhoneNum() : item.getUserName());

    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }
}
