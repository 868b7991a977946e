/*
 * A welfare page. createView inflates the binding, and onViewCreated sets a transparent status bar
 * and asks the presenter for entrances and the welfare list. The presenter answers through
 * showEntrances and showWelfare. Login and logout both repeat the same two loads, and the status
 * bar style is applied again each time the fragment is shown after being hidden.
 */
package app.ui.detailtabs;

import app.presenter.WelfarePresenter;
import app.ui.binding.HomeWelfareFragmentBinding;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.HomeWelfareInfo;

import mvp.BaseFragment;

import java.util.ArrayList;

public class WelfareFragment extends BaseFragment<WelfarePresenter> implements WelfarePresenter.WelfareView {
    private HomeWelfareFragmentBinding binding;

    public static WelfareFragment newInstance() {
        return new WelfareFragment();
    }

    private void initImmersionBar() {
        // Status bar styling is applied to the window, so it is set here and again from
        // onHiddenChanged whenever this fragment becomes visible.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initImmersionBar();
        // Entrances and welfare are loaded as two separate requests; each result fills its own
        // view.
        presenter.loadEntrances();
        presenter.loadWelfare();
    }

    @Override
    public void onLoginSuccess() {
        // Skips the reload when the fragment is no longer usable.
        if (!AppUtils.isAlive(this)) return;

        presenter.loadEntrances();
        presenter.loadWelfare();
    }

    @Override
    protected View createView() {
        binding = HomeWelfareFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showEntrances(ArrayList<EntranceInfo> items) {
        // Null or empty items hide the entry view.
        if (items != null && items.size() > 0) {
            binding.rePageEntry.setDatas(items);
            binding.rePageEntry.setVisibility(View.VISIBLE);
        } else {
            binding.rePageEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (!AppUtils.isAlive(this)) return;
        presenter.loadEntrances();
        presenter.loadWelfare();
    }

    @Override
    public WelfarePresenter createPresenter() {
        return new WelfarePresenter(this);
    }

    @Override
    public void showWelfare(ArrayList<HomeWelfareInfo> items) {
        // The items are passed straight to the list view with no null or empty check, unlike
        // showEntrances.
        binding.welfareRecyclerView.setDatas(items);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.initImmersionBar();
        }
    }
}
