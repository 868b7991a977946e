/*
 * Pages AppInfo items under command 10103 with typeid fixed at 2; HotAppPresenter sends the same
 * command with typeid 1, so only that value differs between the two requests.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.LinkedHashMap;

public class NewAppPresenter extends BaseListPresenter<NewAppPresenter.NewAppView, AppInfo> {

    public NewAppPresenter(NewAppView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("typeid", 2);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10103;
    }

    public interface NewAppView extends BaseListPresenter.ListView<AppInfo> {

    }
}
