/*
 * Shows the user's rebate list under a header with intro text, tips and a divider.
 * createHeaderView caches those header views, and the presenter later drives them through
 * showTips, showNotices and clearRebate, so those calls expect the header to exist. Login state
 * and presenter errors turn the error text and the reload action into a login prompt. Each
 * successful refresh stores the first item's pay time in the static lastPayTime.
 */
package app.ui.detailtabs;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import adapter.RebateAdapter;
import app.common.AppRouter;
import account.LoginState;
import app.presenter.RebatePresenter2;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RebateInfo;
import com.ixtero.android.ui.widget.container.RebateTipsCollectionView;

import java.util.ArrayList;
import java.util.List;

public class RebateListFragment extends BaseListFragment<RebatePresenter2, RebateInfo> implements RebatePresenter2.RebateView {

    private TextView introView;
    private RebateTipsCollectionView tipsView;
    private View lineView;
    /**
     * Static, so the value is shared by every instance and outlives this fragment. It stays
     * unchanged when a page has no items.
     */
    public static Long lastPayTime;

    public static RebateListFragment newInstance() {
        return new RebateListFragment();
    }

    private void recordPayTime(List<RebateInfo> datas) {
        if (datas != null && datas.size() > 0) {
            lastPayTime = datas.get(0).getPayTime();
        }
    }

    /**
     * rebate tip list
     */
    @Override
    public void showNotices(List<String> tipList) {
        // A missing tips view or an empty list hides both the tips and the divider.
        if (tipsView == null || tipList == null || tipList.size() <= 0) {
            if (tipsView != null) {
                tipsView.setVisibility(View.GONE);
            }
            lineView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            tipsView.setDatas(tipList);
        }
    }

    @Override
    public void onRefreshEmpty() {
        // On a presenter error, the load-more state is set to 1 before the base empty handling
        // runs.
        if (getPresenter().hasError()) {
            listHelper.onLoadMoreState(1);
        }
        super.onRefreshEmpty();
    }

    /**
     * 显示返利申请页面
     */
    @Override
    public void showRebateInfo(RebateInfo rebate) {
        AppRouter.openApplyRebate(rebate, 1);
    }

    @Override
    public View createHeaderView() {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.app_view_header_rebate_list, null);
        introView = view.findViewById(R.id.tv_rebate_intro);
        tipsView = view.findViewById(R.id.collection_rebate_tips);
        lineView = view.findViewById(R.id.view_line);
        return view;
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<RebateInfo> listInfo, boolean hasMore) {
        super.onLoadMoreSuccess(listInfo, hasMore);
        // Load-more records the pay time only while the adapter's refresh counter version is 1.
        if (adapter.getRefreshCounter().getVersion() == 1) {
            recordPayTime(listInfo.getList());
        }
    }

    /**
     * 未登录时跳转登录
     */
    @Override
    public void reload() {
        // When the user is logged out or the presenter has an error, a reload opens login instead.
        // This matches the text getErrorText shows in that case.
        if (!LoginState.isLoggedIn() || getPresenter().hasError()) {
            AppRouter.openLoginOrAccount();
        } else {
            super.reload();
        }
    }

    /**
     * 空状态文字
     */
    @Override
    public String getEmptyText() {
        return "暂无可申请的返利" + '\n' + "如有疑问，请联系客服";
    }

    /**
     * 错误状态文字
     */
    @Override
    public String getErrorText() {
        if (!LoginState.isLoggedIn() || getPresenter().hasError()) {
            return "请登录后查看返利信息";
        }
        return super.getErrorText();
    }

    @Override
    public void clearRebate() {
        // Empties the adapter and hides all of the header content.
        listHelper.onLoadMoreState(1);
        tipsView.setDatas(new ArrayList<>());
        adapter.clearItems();
        introView.setVisibility(View.GONE);
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        lineView.setVisibility(View.GONE);
    }

    @Override
    protected RebateAdapter createAdapter() {
        // The adapter receives the presenter field as it stands when the base class builds the
        // adapter.
        return new RebateAdapter(presenter);
    }

    @Override
    public void showTips(String tip) {
        // The tip is HTML; an empty tip hides the intro line.
        if (!TextUtils.isEmpty(tip)) {
            introView.setVisibility(View.VISIBLE);
            introView.setText(Html.fromHtml(tip));
        } else {
            introView.setVisibility(View.GONE);
        }
    }

    @Override
    public RebatePresenter2 createPresenter() {
        return new RebatePresenter2(this);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<RebateInfo> listInfo, boolean fromEmpty) {
        super.onRefreshSuccess(listInfo, fromEmpty);
        recordPayTime(listInfo.getList());
    }
}
