/*
 * Loads goods under command 10405 through the base list flow, asking the view for the app id. A
 * null parsed list becomes an empty one, and a raw response missing "data" gets an empty object.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListPresenter extends BaseListPresenter<GoodsListPresenter.GoodsListView, GoodsInfo> {
    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> map) {
        // The id is read from the view each time parameters are built, so a view whose app id
        // changes sends the new id on the next load.
        map.put("toappid", view.getAppId());
        return map;
    }

    @Override
    protected CommonListInfo<GoodsInfo> processInfo(CommonListInfo<GoodsInfo> listInfo) {
        return listInfo != null ? listInfo : new CommonListInfo<>();
    }

    public interface GoodsListView extends ListView<GoodsInfo> {
        String getAppId();
    }

    @Override
    protected int getCmd() {
        return 10405;
    }

    @Override
    protected void onMessage(int cmd, JSONObject jObjData) {
        // Make sure the response always carries a "data" object
        if (jObjData.optJSONObject("data") == null) {
            try {
                // This edits the response object in place, so later processing always finds a
                // "data" object.
                jObjData.put("data", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
