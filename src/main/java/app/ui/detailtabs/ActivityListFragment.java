/*
 * Lists activities for one app on top of BaseListFragment. newInstance stores the app id in the
 * arguments, readArguments copies it into appId, and createPresenter passes that id to
 * ActivityListPresenter, so the id has to be read before the presenter is built. Tapping an item
 * opens its URL as a web page; null items and empty URLs are ignored.
 */
package app.ui.detailtabs;

import android.os.Bundle;
import android.text.TextUtils;

import adapter.ActivityAdapter;
import app.common.AppRouter;
import app.presenter.ActivityListPresenter;

import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.ActivityInfo;

public class ActivityListFragment extends BaseListFragment<ActivityListPresenter, ActivityInfo> implements ActivityListPresenter.ActivityListView{
    private String appId;
    public static ActivityListFragment newInstance(String appId){
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        // The key "app_id" must match the one read in readArguments; the other tabs here use
        // "appId" instead.
        bundle.putString("app_id", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        if (getArguments() != null){
            appId = getArguments().getString("app_id");
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无活动哦！";
    }

    @Override
    protected ActivityAdapter createAdapter() {
        return new ActivityAdapter();
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, appId);
    }

    @Override
    public void onItemClick(int position, ActivityInfo activityInfo) {
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getUrl()))
                AppRouter.openWebPageByUrl(activityInfo.getUrl());
    }
}
