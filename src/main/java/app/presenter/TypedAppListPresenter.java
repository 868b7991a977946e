/*
 * An AppInfo list whose command is chosen at construction: appType is used directly as the
 * command, or 10107 when no type is given.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

public class TypedAppListPresenter extends BaseListPresenter<TypedAppListPresenter.TypedAppListView, AppInfo> {
    private int appType;
    public interface TypedAppListView extends BaseListPresenter.ListView<AppInfo> {

    }

    public TypedAppListPresenter(TypedAppListView view) {
        super(view);
        // -1 means no type and selects command 10107.
        appType = -1;
    }

    public TypedAppListPresenter(TypedAppListView view, int appType) {
        super(view);
        this.appType = appType;
    }

    @Override
    protected int getCmd() {
        // Example: appType 10103 gives 10103, and the default -1 gives 10107.
        return appType == -1 ? 10107 : appType;
    }
}
