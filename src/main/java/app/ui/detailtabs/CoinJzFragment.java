/*
 * A list tab whose rows come from CoinJzAdapter, built on BaseListFragment with a CoinJzPresenter
 * that receives this fragment as its view. It adds an inflated header above the list, and its
 * empty-list text is built from the brand's coin name when one is configured.
 */
package app.ui.detailtabs;

import app.presenter.CoinJzPresenter;
import app.ui.binding.CoinJzBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.data.entity.CoinJzInfo;

import adapter.CoinJzAdapter;

import app.common.AppConfig2;

public class CoinJzFragment extends com.ixtero.android.common.base.BaseListFragment<CoinJzPresenter, CoinJzInfo> implements CoinJzPresenter.CoinJzView {
    public static CoinJzFragment newInstance() {
        return new CoinJzFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CoinJzBinding binding = CoinJzBinding.inflate(getLayoutInflater());
        headerLayout.addView(binding.getRoot());
    }

    @Override
    public String getEmptyText() {
        // The name is slotted into the %s of the format only when the global brand info exists and
        // its coin name is non-empty. Otherwise a fixed fallback string is returned.
        if (AppConfig2.brandInfo != null && !TextUtils.isEmpty(AppConfig2.brandInfo.getCoinName())) {
            return String.format("\u6682\u65e0%s\u660e\u7ec6", AppConfig2.brandInfo.getCoinName());
        }
        return "\u6682\u65e0\u5e73\u53f0\u5e01\u660e\u7ec6";
    }

    @Override
    protected CoinJzAdapter createAdapter() {
        return new CoinJzAdapter();
    }

    @Override
    public CoinJzPresenter createPresenter() {
        return new CoinJzPresenter(this);
    }
}
