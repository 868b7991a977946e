/*
 * Shows an app's comments with a sort switch, a write-review header and a count pushed to the host
 * activity. onCreate reads appId before the base class runs, so createAdapter and createPresenter
 * both receive it. The sort popup's content view is inflated once in onViewCreated and reused by
 * each PopupWindow that toggleSortPopup builds. Choosing the popup's option swaps the two sort
 * labels, flips sortType and refreshes through the presenter. Each refresh or load-more success
 * sends the total comment count to the comment tab of GameDetailActivity.
 */
package app.ui.detailtabs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import adapter.CommentAdapter;
import app.ui.binding.CommentListBinding;
import app.common.AppRouter;
import app.common.StateViewHelper;
import account.LoginState;
import app.presenter.CommentListPresenter2;
import app.util.AppUtils;

import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.ui.activity.GameDetailActivity;

public class CommentListFragment extends BaseListFragment<CommentListPresenter2, CommentInfo> implements CommentListPresenter2.CommentListView, View.OnClickListener {
    private CommentListBinding binding;
    /**
     * Sort order sent to the presenter; only 1 and 2 occur, and onClick toggles between them.
     */
    private int sortType = 1;
    /**
     * Option label inside the popup. It always shows the order not currently selected, because
     * onClick swaps its text with the sort label.
     */
    private TextView sortTypeView;
    private View sortContentView;
    private PopupWindow sortPopup;
    private String appId;

    public static CommentListFragment newInstance(String appId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void toggleSortPopup() {
        // A showing sortPopup is closed by a second tap. A new PopupWindow
        // is built on every open.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            sortPopup = null;
        } else {
            // A background drawable is set together with outside touch and focus, so the popup can
            // close when the user taps elsewhere.
            sortPopup = new PopupWindow(sortContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            sortPopup.setOutsideTouchable(true);
            sortPopup.setFocusable(true);
            sortPopup.setTouchable(true);
            sortPopup.showAsDropDown(binding.sortLabel, 0, 0);
        }
    }

    @Override
    public View getLoadingView() {
        // A type 2 state view shows the error text on the rounded white background, and tapping it
        // asks listHelper to load the list again.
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
        // 初始化弹出窗口
        sortContentView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_comment_sort, null, false);
        sortTypeView = sortContentView.findViewById(R.id.tv_sort_type);
        sortTypeView.setOnClickListener(this);
        // 点击事件
        binding.sortLabel.setOnClickListener(this);
        binding.sortIcon.setOnClickListener(this);
    }

    @Override
    public View createView() {
        binding = CommentListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentInfo> listInfo, boolean hasMore) {
        super.onLoadMoreSuccess(listInfo, hasMore);
        if (listInfo != null) {
            // Load-more results also carry the total, so the tab count stays current while paging.
            updateCommentCount(listInfo.getTotalNum());
        }
    }

    @Override
    public View getHeaderView() {
        // A type 1 header inside recyclerView serves as the entry for writing a review. A
        // logged-out user is sent to login with a toast. A logged-in user gets the comment input
        // only when the host is GameDetailActivity; otherwise the tap does nothing.
        return StateViewHelper.StateViewBuilder.ofType(1)
                .setContainer(recyclerView)
                .setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                        R.drawable.app_bg_white_bottom_r6, null))
                .setPaddingTop(AppUtils.dp2px(30.0F))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginState.isLoggedIn()) {
                            AppRouter.openLoginOrAccount();
                            showToast("请先登录");
                        } else {
                            FragmentActivity activity = getActivity();
                            if (activity instanceof GameDetailActivity) {
                                ((GameDetailActivity) activity).showCommentInput();
                            }
                        }
                    }
                })
                .setTipText("写写你对游戏的评价")
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 读取app id
        Bundle args = this.getArguments();
        // Arguments must exist, so create this fragment through newInstance. Read before super.onCreate
        // so appId is already set if the base class builds the adapter or presenter there.
        appId = args.getString("appId");
        super.onCreate(savedInstanceState);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_sort: // 展示排序菜单
            case R.id.tv_sort:
                toggleSortPopup();
                break;
            case R.id.tv_sort_type:// 切换展示排序类型
                if (sortPopup != null) {
                    sortPopup.dismiss();
                    sortPopup = null;
                }
                // Flip the order: 1 becomes 2 and 2 becomes 1.
                sortType = (sortType == 1 ? 2 : 1);
                // Swap the labels. If the bar read X and the popup offered Y, the bar now reads Y
                // and the popup offers X.
                String sortTypeTxt = sortTypeView.getText().toString();
                sortTypeView.setText(binding.sortLabel.getText());
                binding.sortLabel.setText(sortTypeTxt);
                // The order is set before refresh so that the reloaded first page already uses it.
                presenter.setSortType(sortType);
                presenter.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected CommentAdapter createAdapter() {
        return new CommentAdapter(CommentAdapter.MODE_DEFAULT, appId);
    }

    @Override
    public CommentListPresenter2 createPresenter() {
        return new CommentListPresenter2(this, appId);
    }

    /**
     * 得到选中的评论信息，打开评论详情
     * @param position    index of item
     * @param commentInfo data item
     */
    @Override
    public void onItemClick(int position, CommentInfo commentInfo) {
        // Null items are ignored; otherwise the detail page opens for this app and the comment's
        // id.
        if (commentInfo != null) {
            AppRouter.openCommentDetail(appId, commentInfo.getCommentId());
        }
    }

    /**
     * 更新当前 Fragment 展示的评论列表的总数目
     */
    public void updateCommentCount(int commentTotal) {
        // Nothing happens when the host is another activity or the fragment is detached, because
        // getActivity then returns a different type or null and the instanceof check fails.
        if (getActivity() instanceof GameDetailActivity) {
            GameDetailActivity activity = (GameDetailActivity) getActivity();
            activity.setCommentTabCount(commentTotal);
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<CommentInfo> listInfo, boolean hasMore) {
        // Runs after the base class has bound the page; a null listInfo leaves the tab count
        // unchanged.
        super.onRefreshSuccess(listInfo, hasMore);
        if (listInfo != null) {
            updateCommentCount(listInfo.getTotalNum());
        }
    }
}
