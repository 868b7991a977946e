/*
 * A paged RebateRecordInfo list, command 10603, that also shows the tips string from each 10603
 * response's data object.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.RebateRecordInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RebatePresenter extends BaseListPresenter<RebatePresenter.RebateView, RebateRecordInfo> {
    public interface RebateView extends BaseListPresenter.ListView<RebateRecordInfo> {
        void showTips(String tips);
    }

    public RebatePresenter(RebateView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10603;
    }

    @Override
    protected void onMessage(int cmd, JSONObject response) {
        // Only the list's own command is handled.
        if(cmd == 10603) {
            try {
                // data is parsed from its string form. A missing data throws a JSONException that
                // is only logged, and a missing tips gives "".
                JSONObject data = new JSONObject(response.optString("data"));
                view.showTips(data.optString("tips"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
