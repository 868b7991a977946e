/*
 * A coupon list tab built on BaseListFragment. An int type is passed in through the fragment
 * arguments and handed to both the CouponAdapter and the CouponListPresenter, so a single class
 * serves each type of list.
 */
package app.ui.detailtabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CouponInfo;

import app.presenter.CouponListPresenter;

import adapter.CouponAdapter;

public class CouponFragment extends com.ixtero.android.common.base.BaseListFragment<CouponListPresenter, CouponInfo> implements CouponListPresenter.CouponListView {
    /**
     * Set in onCreate from the "type" argument. createAdapter and createPresenter read it, so they
     * give the right type only if they run after onCreate.
     */
    private int fragmentType;

    /**
     * Use this factory to create the fragment: onCreate reads getArguments() without a null check,
     * so the arguments Bundle must be present.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
        // The list background is set only if the base class has created recyclerView by this
        // point.
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(R.color.view_bg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so fragmentType is in place for anything it triggers. Falls back to
        // 1 when no "type" entry exists.
        this.fragmentType = getArguments().getInt("type", 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u4ee3\u91d1\u5238\u54e6\uff01";
    }

    @Override
    protected CouponAdapter createAdapter() {
        return new CouponAdapter(fragmentType);
    }

    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter(this, fragmentType);
    }
}
