/*
 * A paged favourites list, command 10504, that reloads lazily. A favor broadcast only sets a flag;
 * the next onResume schedules a refresh after 1000 ms and clears the flag. Several broadcasts
 * before one resume therefore lead to a single refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;

public class FavorPresenter extends BaseListPresenter<FavorPresenter.FavorView, AppInfo> {
    public interface FavorView extends BaseListPresenter.ListView<AppInfo> {

    }

    public FavorPresenter(FavorView view) {
        super(view);
    }

    private boolean favorRequested = false;

    @Override
    protected int getCmd() {
        return 10504;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if(TextUtils.equals(intent.getAction(), "com.ixtero.android.GAME_DETAIL_FAVOR")) {
            // The reload is deferred until onResume instead of running while the broadcast
            // arrives.
            favorRequested = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(favorRequested) {
            // The flag is cleared after scheduling, so a later resume without a new broadcast does
            // nothing.
            refreshDelayed(1000);
            favorRequested = false;
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.GAME_DETAIL_FAVOR");
    }
}
