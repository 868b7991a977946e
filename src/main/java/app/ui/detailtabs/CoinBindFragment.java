/*
 * A list tab whose rows come from CoinBindAdapter, built on BaseListFragment. The fragment
 * supplies the adapter, a CoinBindPresenter that receives this fragment as its view, and a fixed
 * empty-list string, and it places an inflated CoinBindBinding header above the rows.
 */
package app.ui.detailtabs;

import app.presenter.CoinBindPresenter;
import app.ui.binding.CoinBindBinding;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixtero.android.data.entity.CoinBindInfo;

import adapter.CoinBindAdapter;

public class CoinBindFragment extends com.ixtero.android.common.base.BaseListFragment<CoinBindPresenter, CoinBindInfo> implements CoinBindPresenter.CoinBindView {
    public static CoinBindFragment newInstance() {
        return new CoinBindFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the list's animator is a SimpleItemAnimator, and the null check covers
        // a list with no animator set. Turning off change animations and zeroing their duration
        // makes a row that is updated in place redraw at once, with no cross-fade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
            itemAnimator.setChangeDuration(0);
        }
        // The header is inflated without a parent and added to the base class's headerLayout, so
        // it sits above the list rows.
        CoinBindBinding binding = CoinBindBinding.inflate(getLayoutInflater());
        headerLayout.addView(binding.getRoot());
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u7ed1\u5e01\u660e\u7ec6";
    }

    @Override
    protected CoinBindAdapter createAdapter() {
        return new CoinBindAdapter();
    }

    @Override
    public CoinBindPresenter createPresenter() {
        return new CoinBindPresenter(this);
    }
}
