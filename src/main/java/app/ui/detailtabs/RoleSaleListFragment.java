/*
 * Lists role-sale goods for one app, with a notice bar and a total pushed to the host tab.
 * onCreate reads appId before the base class builds anything, and getAppId exposes it through the
 * view interface. updateNotice runs after the view exists. It reads the notice from
 * GameDetailActivity and, when a logged-in user taps it, opens role selection. Each refresh or
 * load-more success sends the total to the role-sale tab of GameDetailActivity.
 */
package app.ui.detailtabs;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import adapter.GoodsInfoAdapter;
import app.ui.binding.RoleSaleListBinding;
import app.common.AppRouter;
import app.common.StateViewHelper;
import account.LoginState;
import app.presenter.GoodsListPresenter;
import util.ToastUtils;
import app.util.AppUtils;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.ui.activity.GameDetailActivity;

public class RoleSaleListFragment extends BaseListFragment<GoodsListPresenter, GoodsInfo> implements
        GoodsListPresenter.GoodsListView {
    private RoleSaleListBinding binding;
    private String appId;

    public static RoleSaleListFragment newInstance(String appId) {
        RoleSaleListFragment fragment = new RoleSaleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getLoadingView() {
        // A type 2 error view on the rounded white background; tapping it reloads through
        // listHelper.
        return StateViewHelper.StateViewBuilder.ofType(2)
                .setTipText(getErrorText())
                .setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                        R.drawable.app_bg_white_bottom_r6, null))
                .setPaddingTop(AppUtils.dp2px(30.0F))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listHelper.reload();
                    }
                }).build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists; updateNotice returns early while binding is null.
        updateNotice();
    }

    @Override
    public String getAppId() {
        // Set only in onCreate. It is null when the fragment has no arguments.
        return appId;
    }

    @Override
    protected View createView() {
        binding = RoleSaleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<GoodsInfo> listInfo, boolean hasMore) {
        super.onLoadMoreSuccess(listInfo, hasMore);
        // 刷新或加载更多都会调用此语句
        if (listInfo != null) {
            updateTotalCount(listInfo.getTotalNum());
        }
    }

    @Override
    public View getHeaderView() {
        // A type 1 header showing the empty text, with no click handler.
        return StateViewHelper.StateViewBuilder.ofType(1)
                .setContainer(recyclerView)
                .setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                        R.drawable.app_bg_white_bottom_r6, null))
                .setPaddingTop(AppUtils.dp2px(30.0F))
                .setTipText(getEmptyText())
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing arguments leave appId null. It is read before super.onCreate so that it is
        // already set for anything the base class creates there.
        if (getArguments() != null) {
            appId = getArguments().getString("appId");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * empty state
     */
    @Override
    public String getEmptyText() {
        return "暂无角色出售";
    }

    @Override
    protected GoodsInfoAdapter createAdapter() {
        return new GoodsInfoAdapter(true);
    }

    @Override
    public GoodsListPresenter createPresenter() {
        // Only the view is passed; the presenter can get the app id through the view's getAppId.
        return new GoodsListPresenter(this);
    }

    /**
     * 在数据列表的item被点击时，会回调
     *
     * @param position   当前被点击的数据item的index
     * @param goodsInfo data item
     */
    @Override
    public void onItemClick(int position, GoodsInfo goodsInfo) {
        // Null items are ignored; otherwise the trade detail opens by goods id.
        if (goodsInfo != null) {
            AppRouter.openTradeDetail(goodsInfo.getId());
        }
    }

    /**
     * 更新选择出售角色公告
     */
    public void updateNotice() {
        // Skips all work when the fragment is not alive, when the binding does not exist yet, or
        // when the host is not GameDetailActivity.
        if (!AppUtils.isAlive(this))
            return;
        if (binding != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof GameDetailActivity) {
                GameDetailActivity gameDetailActivity = (GameDetailActivity) activity;
                String notice = gameDetailActivity.getSellRoleNotice();
                // The notice is HTML; an empty notice blanks the text and hides the bar.
                binding.noticeText.setText(TextUtils.isEmpty(notice) ? "" : Html.fromHtml(notice));
                binding.noticeBar.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
                // The listener is set only for a non-empty notice. A listener from an earlier call
                // stays on the text, but the bar is hidden.
                if (!TextUtils.isEmpty(notice)) {
                    binding.noticeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again at tap time, because the fragment may have been
                            // detached after the listener was set.
                            if (!AppUtils.isAlive(RoleSaleListFragment.this))
                                return;
                            // Logged-out users get a toast and the login screen; logged-in users
                            // open role selection for this appId.
                            if (!LoginState.isLoggedIn()) { // check login
                                ToastUtils.show("请先登录");
                                AppRouter.openLoginOrAccount();
                            } else {
                                AppRouter.openChoseSellRoleForApp(appId);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 更新当前 Fragment 展示的出售角色列表的总数目
     */
    public void updateTotalCount(int commentTotal) {
        // Does nothing once the fragment is no longer alive, or when the host is another activity.
        if (!AppUtils.isAlive(this)) return;
        FragmentActivity activity = getActivity();
        if (activity instanceof GameDetailActivity) {
            GameDetailActivity gameDetailActivity = (GameDetailActivity) activity;
            gameDetailActivity.setRoleSaleTabCount(commentTotal);
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<GoodsInfo> listInfo, boolean hasMore) {
        // The base class binds the page first; a null listInfo leaves the tab count as it was.
        super.onRefreshSuccess(listInfo, hasMore);
        // 刷新或加载更多都会调用此语句
        if (listInfo != null) {
            updateTotalCount(listInfo.getTotalNum());
        }
    }
}
