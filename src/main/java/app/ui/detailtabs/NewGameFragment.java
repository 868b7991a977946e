/*
 * Shows newly released games as up to two labelled sections, built from the presenter's map under
 * the keys "today" and "before". Every request asks loadWarmApps for page 0: lazy first load,
 * pull-to-refresh, retry after an error, and login or logout. The StateViewHelper wrapped around
 * the refresh layout switches between loading, error, empty and content. It is created in
 * setupSwipeRefresh from onViewCreated, and every presenter callback here uses it.
 */
package app.ui.detailtabs;

import app.ui.binding.FragmentNewGameBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.NewGameModuleListInfo;

import app.common.StateViewHelper;
import app.presenter.WarmAppPresenter;
import app.util.AppUtils;

import mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewGameFragment extends BaseFragment<WarmAppPresenter>
        implements WarmAppPresenter.WarmAppView {

    private FragmentNewGameBinding binding;
    private StateViewHelper statusView;

    private void setupSwipeRefresh() {
        statusView = new StateViewHelper(binding.refreshLayout);
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner travels from 0 to 250 px below the top, and a 100 px pull starts a refresh.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(() -> requestNewGames());
    }

    private void requestNewGames() {
        presenter.loadWarmApps(0);
    }

    public static NewGameFragment newInstance() {
        return new NewGameFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeRefresh();
    }

    @Override
    public void onLoadFailed() {
        binding.refreshLayout.setRefreshing(false);
        // Retry reloads page 0. The error state covers the list until showWarmApps resets it.
        statusView.showErrorState(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadWarmApps(0);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Reloads only while AppUtils.isAlive reports the fragment alive; onLogoutSuccess uses the
        // same check.
        if (AppUtils.isAlive(this)) {
            presenter.loadWarmApps(0);
        }
    }

    @Override
    protected View createView() {
        binding = FragmentNewGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onLogoutSuccess() {
        if (AppUtils.isAlive(this)) {
            presenter.loadWarmApps(0);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        // Returning true marks the fragment for lazy loading, with loadData making the first
        // request.
        return true;
    }

    @Override
    protected void loadData() {
        presenter.loadWarmApps(0);
    }

    @Override
    protected WarmAppPresenter createPresenter() {
        return new WarmAppPresenter(this);
    }

    @Override
    public void showWarmApps(Map<String, List<AppInfo>> warmApps) {
        // Clears any loading, error or empty state before showing the new result.
        statusView.reset();
        binding.refreshLayout.setRefreshing(false);
        List<NewGameModuleListInfo> items = new ArrayList<>();

        if (warmApps != null) {
            // A section is added only for a non-null, non-empty list, and only the "today" section
            // gets the left line and open-time label. For example, an empty today list and 3 games
            // under before give one section.
            if (warmApps.get("today") != null && warmApps.get("today").size() > 0) {
                NewGameModuleListInfo module = new NewGameModuleListInfo();
                module.setAppInfoList(warmApps.get("today"));
                module.setLabel("今日首发");
                module.setNeedLeftLine(true);
                module.setNeedOpenTimeLabel(true);
                items.add(module);
            }
            if (warmApps.get("before") != null && warmApps.get("before").size() > 0) {
                NewGameModuleListInfo module = new NewGameModuleListInfo();
                module.setAppInfoList(warmApps.get("before"));
                module.setLabel("昨日之前");
                items.add(module);
            }
        }

        // With no section, the empty tip is shown and the module list keeps its previous data.
        if (items.size() > 0) {
            binding.moduleListView.setDatas(items);
        } else {
            statusView.showEmptyStateWithTip("暂时没有新游戏哦");
        }
    }

    @Override
    public void showLoading() {
        statusView.showLoadingState();
    }

    public void setMarinTop(int top) {
        // Does nothing before createView sets the binding. The cast requires the refresh layout's
        // parent to supply margin layout params.
        if (binding != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.refreshLayout.getLayoutParams();
            params.topMargin = top;
            binding.refreshLayout.setLayoutParams(params);
        }
    }
}
