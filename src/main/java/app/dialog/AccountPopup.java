/*
 * Dropdown popup that lists saved login accounts in a `RecyclerView` and reports choices to an
 * `OnAccountListener`. The constructor inflates the layout and wires a `UserAdapter` whose
 * item-click and delete callbacks come back to this popup. Those callbacks are forwarded to
 * `listener` when it is set. `updateAccounts` refills the adapter and resizes the popup, and the
 * caller must run it to show any data.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import adapter.UserAdapter;
import app.util.AppUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountPopup extends PopupWindow implements BaseRecyclerAdapter.ItemListener<UserInfo>, UserAdapter.OnDeleteListener {

    private RecyclerView recyclerView;
    private UserAdapter adapter;
    private List<UserInfo> accounts = new ArrayList<>();
    private Activity activity;
    /**
     * May be null; both adapter callbacks check it, so events are dropped until `setListener` is
     * called.
     */
    public OnAccountListener listener;

    public interface OnAccountListener {
        void onAccountSelected(int position, UserInfo userInfo);

        void onAccountRemoved(int position, UserInfo userInfo);
    }

    /**
     * `originType` is passed straight to `UserAdapter` and not used here.
     */
    public AccountPopup(Activity activity, int originType) {
        this.activity = activity;
        // 加载布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.app_view_pop_login_accounts, null, false);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserAdapter(originType);
        adapter.setItemClickListener(this);
        adapter.setOnDeleteListener(this);
        recyclerView.setAdapter(adapter);
        // 设置contentView
        setContentView(contentView);
        // 设置其他动作，如获取焦点等
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable with a non-null background lets a tap outside the popup
        // dismiss it.
        setOutsideTouchable(true);
        setTouchable(true);

    }

    /**
     * Forwards the adapter's delete request with the row index. Removing the account and
     * refreshing the list are up to the listener, which must call `updateAccounts` again.
     */
    @Override
    public void onDelete(int position, UserInfo item) {
        if (listener != null) {
            listener.onAccountRemoved(position,item);
        }
    }


    /**
     * Forwards a row tap with its index and account.
     */
    @Override
    public void onItem(int position, UserInfo item) {
        if (listener != null) {
            listener.onAccountSelected(position,item);
        }
    }

    /**
     * A null argument keeps the previously stored list, so calling it with null just redraws the
     * current accounts.
     */
    public void updateAccounts(List<UserInfo> accountList) {
        if (accountList != null) {
            // Keeps a reference to the caller's list, not a copy.
            accounts = accountList;
        }
        adapter.clearItems();
        adapter.addItems(accounts);
        // Caps the height once there are more than five accounts: 6 accounts give 230 dp converted
        // to px, while 5 or fewer use `WRAP_CONTENT`.
        int h = accounts.size()>5 ? AppUtils.dp2px(230):ViewGroup.LayoutParams.WRAP_CONTENT;
        setHeight(h);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnAccountListener listener) {
        this.listener = listener;
    }
}
