/*
 * A paged SellRoleInfo list, command 10508, filtered by the view's target app id when it has one.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.SellRoleInfo;

import java.util.LinkedHashMap;

public class SellRoleListPresenter extends BaseListPresenter<SellRoleListPresenter.SellRoleView, SellRoleInfo> {

    public interface SellRoleView extends BaseListPresenter.ListView<SellRoleInfo> {
        String getToAppId();
    }

    public SellRoleListPresenter(SellRoleView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10508;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // Read on each page request, so a change in the view's id applies to later pages. A null
        // or empty id leaves toappid out.
        if(!TextUtils.isEmpty(view.getToAppId())) {
            params.put("toappid", view.getToAppId());
        }

        return params;
    }
}
