/*
 * Loads goods for the app id fixed at construction, using the base list flow under command 10405.
 * A null parsed list becomes an empty one. A raw response without a "data" object gets an empty
 * object put in place, so later steps always see the same shape.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppGoodsListPresenter extends BaseListPresenter<AppGoodsListPresenter.AppGoodsListView, GoodsInfo> {
    private String appId;
    public AppGoodsListPresenter(AppGoodsListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected CommonListInfo<GoodsInfo> processInfo(CommonListInfo<GoodsInfo> goodsListInfo) {
        // An empty CommonListInfo is returned instead of null, so the base flow and the view never
        // receive a null list wrapper.
        return goodsListInfo != null ? goodsListInfo : new CommonListInfo<>();
    }

    public interface AppGoodsListView extends ListView<GoodsInfo> {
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
                // The put changes the passed JSONObject in place, so whatever reads it after
                // onMessage sees the added key.
                jObjData.put("data", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
