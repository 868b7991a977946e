/*
 * Pages AppInfo items through the base list presenter under command 10018, 20 per page, and reads
 * an end time from replies to that same command. onMessage parses the reply's "data" string as a
 * JSON object and hands its "endtime" to the view.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoPresenter extends BaseListPresenter<AppInfoPresenter.AppInfoView, AppInfo> {

    public AppInfoPresenter(AppInfoView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10018;
    }

    @Override
    protected void onMessage(int cmd, JSONObject message) {
        if (cmd == 10018) {
            try {
                String data = message.optString("data");
                // An absent "data" key yields an empty string from optString, and that or any
                // malformed text throws JSONException, which is only printed, so setEndTime is
                // skipped.
                JSONObject obj = new JSONObject(data);
                // optLong gives 0 when endtime is missing or not numeric, so the view then
                // receives 0.
                long endtime = obj.optLong("endtime");
                view.setEndTime(endtime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    public interface AppInfoView extends BaseListPresenter.ListView<AppInfo> {
        void setEndTime(long endTime);
    }
}
