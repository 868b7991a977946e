/*
 * Lists the user's app orders under command 10503 and reloads them after an order-or-cancel
 * broadcast. The broadcast only sets a flag. The reload is scheduled on the next onResume, one
 * second later, so a screen in the background does not reload until it is shown again.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;

public class AppOrderPresenter extends BaseListPresenter<AppOrderPresenter.AppOrderView, AppInfo> {
    private boolean pendingRefresh = false;

    public AppOrderPresenter(AppOrderView view) {
        super(view);
    }

    public interface AppOrderView extends ListView<AppInfo> {
    }

    @Override
    protected int getCmd() {
        return 10503;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
            // Several broadcasts before one resume set the same flag, so together they cause a
            // single refresh.
            pendingRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // The flag is cleared after scheduling, so each resume triggers at most one delayed
            // refresh per batch of broadcasts.
            refreshDelayed(1000L);
            pendingRefresh = false;
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
    }
}
