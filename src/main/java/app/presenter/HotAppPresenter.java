/*
 * Pages AppInfo items under command 10103 with typeid fixed at 1; NewAppPresenter sends the same
 * command with typeid 2, so only that value differs between the two requests.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.LinkedHashMap;

public class HotAppPresenter extends BaseListPresenter<HotAppPresenter.HotAppView, AppInfo> {

    public HotAppPresenter(HotAppView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("typeid", 1);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10103;
    }

    public interface HotAppView extends BaseListPresenter.ListView<AppInfo> {

    }
}
