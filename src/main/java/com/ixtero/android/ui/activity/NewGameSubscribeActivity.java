/*
 * Shows the upcoming-games schedule: the presenter is asked for page 1 of the schedule on start,
 * on pull-to-refresh, on error retry and after login or logout, and the result comes back through
 * showWarmApps. That method turns a map of app lists into up to three labelled sections for
 * binding.listView. loadingView and the swipe spinner are the two loading indicators, and each
 * callback resets one or both of them.
 */
package com.ixtero.android.ui.activity;

import app.common.StateViewHelper;
import app.presenter.WarmAppPresenter;
import binding.NewGameSubscribeBinding;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.NewGameModuleListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewGameSubscribeActivity extends BaseTitleActivity<WarmAppPresenter> implements WarmAppPresenter.WarmAppView {

    /**
     * Assigned in createContentView; initSwipeRefresh dereferences it, so the content view must
     * have been created before that runs.
     */
    private NewGameSubscribeBinding binding;
    private StateViewHelper loadingView;

    @Override
    protected View createContentView() {
        binding = NewGameSubscribeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("新游预约");

        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        // The state helper wraps the refresh layout and is built before the first load, so a
        // showLoading callback from that load has a target.
        loadingView = new StateViewHelper(binding.refreshLayout);

        // 刷新的转圈颜色
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // 设置下拉刷新的区域大小
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        // 设置下拉多少距离开始刷新
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(this::reloadData);

        // Page 1 is requested every time, so a refresh replaces the sections rather than appending
        // to them.
        presenter.loadWarmApps(1);
    }

    private void reloadData() {
        presenter.loadWarmApps(1);
    }

    @Override
    public WarmAppPresenter createPresenter() {
        return new WarmAppPresenter(this);
    }

    @Override
    public void showLoading() {
        loadingView.showLoadingState();
    }

    @Override
    public void onLoadFailed() {
        // Stops the pull-down spinner so a failed refresh does not keep spinning behind the error
        // view, whose click retries page 1.
        binding.refreshLayout.setRefreshing(false);

        loadingView.showErrorState(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadWarmApps(1);
            }
        });
    }

    @Override
    public void showWarmApps(Map<String, List<AppInfo>> appMap) {
        loadingView.reset();
        binding.refreshLayout.setRefreshing(false);

        // Sections are built in the fixed order today, tomorrow, after. A key is skipped when it
        // is missing, null or empty, so a map holding only "after" with 3 apps yields one section
        // labelled 未来.
        List<NewGameModuleListInfo> dataList = new ArrayList<>();

        if (appMap != null) {
            if (appMap.get("today") != null && appMap.get("today").size() > 0) {

                NewGameModuleListInfo moduleListInfo = new NewGameModuleListInfo();
                moduleListInfo.setAppInfoList(appMap.get("today"));
                moduleListInfo.setLabel("今天");
                moduleListInfo.setNeedLeftLine(true);
                moduleListInfo.setNeedOpenTimeLabel(true);

                dataList.add(moduleListInfo);
            }

            if (appMap.get("tomorrow") != null && appMap.get("tomorrow").size() > 0) {

                NewGameModuleListInfo moduleListInfo = new NewGameModuleListInfo();
                moduleListInfo.setAppInfoList(appMap.get("tomorrow"));
                moduleListInfo.setLabel("明天");
                moduleListInfo.setNeedLeftLine(true);
                moduleListInfo.setNeedOpenTimeLabel(true);

                dataList.add(moduleListInfo);
            }

            if (appMap.get("after") != null && appMap.get("after").size() > 0) {

                NewGameModuleListInfo moduleListInfo = new NewGameModuleListInfo();
                moduleListInfo.setAppInfoList(appMap.get("after"));
                moduleListInfo.setLabel("未来");
                moduleListInfo.setNeedLeftLine(true);
                moduleListInfo.setNeedOpenTimeLabel(true);

                dataList.add(moduleListInfo);
            }
        }

        // A null map or three empty keys leave dataList empty, and the empty-state tip is shown
        // instead of calling setDatas.
        if (dataList.size() > 0) {
            binding.listView.setDatas(dataList);
        } else {
            loadingView.showEmptyStateWithTip("暂时没有新游戏哦");
        }

    }

    @Override
    public void onLoginSuccess() {
        // The isAlive check keeps a login or logout broadcast from starting a load for a finishing
        // activity.
        if (AppUtils.isAlive(this)) {
            presenter.loadWarmApps(1);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (AppUtils.isAlive(this)) {
            // 刷新列表
            presenter.loadWarmApps(1);
        }
    }
}
