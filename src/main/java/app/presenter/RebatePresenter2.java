/*
 * Loads the rebate list through the base list presenter with command 10601. From the same response
 * it pulls a tips string and a list of notices for the view. Broadcasts drive the rest: logout
 * clears the shown rebate, while login or a successful rebate application reloads the list.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.RebateInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RebatePresenter2 extends BaseListPresenter<RebatePresenter2.RebateView, RebateInfo> {

    public interface RebateView extends BaseListPresenter.ListView<RebateInfo> {
        void showRebateInfo(RebateInfo data);

        void showTips(String tips);

        void showNotices(List<String> list);

        void clearRebate();
    }

    public RebatePresenter2(RebateView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10601;
    }

    @Override
    protected void onMessage(int cmd, JSONObject obj) {
        // The data field holds a JSON string, so it is parsed a second time. Tips are shown before
        // the notice array is read, so when the notice array is missing the tips are still shown
        // and only the notices are skipped.
        if (cmd == 10601) {
            try {
                String s = obj.optString("data");
                JSONObject objectInfo = new JSONObject(s);
                view.showTips(objectInfo.optString("tips"));
                JSONArray array = objectInfo.getJSONArray("notice");

                ArrayList<String> list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
                view.showNotices(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add("com.ixtero.android.APPLY_REBATE_SUCCESS");
        list.add("com.ixtero.android.LOGIN_SUCCESS");
        list.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();
        // Logout clears the view but does not refresh. The clear runs later through post, while
        // login and apply-rebate call refresh directly.
        if (TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", action)) {
            post(() -> resetRebate());
        }
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", action)
                || TextUtils.equals(action, "com.ixtero.android.APPLY_REBATE_SUCCESS")) {
            refresh();
        }
    }

    /**
     * Called only from the runnable posted on logout.
     */
    private void resetRebate() {
        view.clearRebate();
    }

    public void showRebate(RebateInfo info) {
        view.showRebateInfo(info);
    }
}
