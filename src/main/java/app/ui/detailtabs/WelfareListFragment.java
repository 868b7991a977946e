/*
 * Lists welfare entries for one app. newInstance stores the app id under "app_id", readArguments
 * copies it into appId, and createPresenter passes it to WelfareListPresenter. A tapped entry
 * opens its welfare detail by id.
 */
package app.ui.detailtabs;

import android.os.Bundle;

import adapter.WelfareAdapter;
import app.common.AppRouter;
import app.presenter.WelfareListPresenter;

import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.GameWelfareInfo;

/**
 * @des 游戏详情-福利Fragment
 */
public class WelfareListFragment extends BaseListFragment<WelfareListPresenter, GameWelfareInfo>
    implements WelfareListPresenter.WelfareListView{
    private String appId;
    public static WelfareListFragment newInstance(String appId) {
        WelfareListFragment fragment = new WelfareListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("app_id", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 读取传递过来的appId
     */
    @Override
    protected void readArguments() {
        if (getArguments() != null){
            // Missing arguments leave appId null, and createPresenter then passes that null on.
            appId = getArguments().getString("app_id");
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无福利哦！";
    }

    @Override
    protected WelfareAdapter createAdapter() {
        return new WelfareAdapter();
    }

    @Override
    public WelfareListPresenter createPresenter() {
        // readArguments has to run before this method for the presenter to get the id.
        return new WelfareListPresenter(this, appId);
    }

    @Override
    public void onItemClick(int position, GameWelfareInfo gameWelfareInfo) {
        AppRouter.openWelfareDetail(gameWelfareInfo.getId());
    }
}
