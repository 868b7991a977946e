/*
 * Shows a given list of trade records. newInstance packs the records into the arguments as a
 * parcelable list, and onCreate reads them back before the base class starts. createPresenter
 * hands them to GoodsListPresenter2, and GoodsRecordAdapter renders each row.
 */
package app.ui.detailtabs;

import android.os.Bundle;

import adapter.GoodsRecordAdapter;
import app.presenter.GoodsListPresenter2;

import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import java.util.ArrayList;
import java.util.List;

public class TradeListFragment extends BaseListFragment<GoodsListPresenter2, GoodsInfoAndDate> implements GoodsListPresenter2.GoodsListView{
    private List<GoodsInfoAndDate> goodsList;
    public static TradeListFragment newInstance(ArrayList<GoodsInfoAndDate> goodsList ){
        TradeListFragment fragment = new TradeListFragment();
        Bundle bundle = new Bundle();
        // The elements must be Parcelable so the list can be stored in the fragment arguments.
        bundle.putParcelableArrayList("goodsList", goodsList);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing arguments give an empty list. Read before super.onCreate because createPresenter hands
        // goodsList to the presenter.
        goodsList = bundle != null ? bundle.getParcelableArrayList("goodsList") : new ArrayList<GoodsInfoAndDate>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getEmptyText() {
        return "暂无交易信息";
    }

    @Override
    public String getLoadingText() {
        // Keeps the base loading text unchanged.
        return super.getLoadingText();
    }

    @Override
    protected GoodsRecordAdapter createAdapter() {
        return new GoodsRecordAdapter();
    }

    @Override
    public GoodsListPresenter2 createPresenter() {
        // Receives the list read in onCreate, which is empty without arguments and null if the
        // stored list was null.
        return new GoodsListPresenter2(this, goodsList);
    }
}
