/*
 * Lists the user's rebate applications through the inherited list screen, with RebateRecordAdapter
 * rows that open the record when tapped. A header above the list shows intro text, first from
 * AppConfig2 and later from the presenter's showTips callback. A logged-out user is sent away
 * before any list setup.
 */
package com.ixtero.android.ui.activity;

import app.common.AppRouter;
import account.LoginState;
import app.dialog.ServiceContactDialog;
import app.presenter.RebatePresenter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.RebateIntroInfo;
import com.ixtero.android.data.entity.RebateRecordInfo;

import adapter.RebateRecordAdapter;

import app.common.AppConfig2;

public class RebateHistoryActivity extends BaseListActivity<RebatePresenter, RebateRecordInfo> implements RebatePresenter.RebateView {

    private View introHeader;
    private TextView introText;

    private void onServiceClick(View view) {
        new ServiceContactDialog(this).show();
    }

    @Override
    protected void initViews() {
        // Returning before super.initViews means a logged-out user never gets the list views or
        // the title set up.
        if (!LoginState.isLoggedIn()) {
            finish();
            return;
        }

        super.initViews();

        setTitleText("申请记录");

        // The service icon opens a contact dialog here rather than routing to the service center.
        setTitleIconClickListener(R.id.iv_title_service, this::onServiceClick);
    }

    @Override
    public View createHeaderView() {
        // The header is inflated, kept and always returned, so later calls to
        // showTips still have an attached view to update.
        this.introHeader = LayoutInflater.from(this).inflate(R.layout.app_view_header_rebate_history_list, null);
        this.introText = introHeader.findViewById(R.id.tv_intro);

        RebateIntroInfo info = AppConfig2.rebateIntroInfo;

        // The header is visible only when the config has non-empty history text. That text is
        // rendered as HTML markup.
        if (info != null && !TextUtils.isEmpty(info.getHistory())) {
            introText.setText(Html.fromHtml(info.getHistory()));
        } else {
            introHeader.setVisibility(View.GONE);
        }
        return this.introHeader;
    }

    @Override
    public String getEmptyText() {
        return "暂无申请记录";
    }

    @Override
    public void showTips(String intro) {
        // Empty or null text hides the header, and other text is shown as HTML. The method relies
        // on createHeaderView having set introHeader and introText already.
        if (TextUtils.isEmpty(intro)) {
            introHeader.setVisibility(View.GONE);
        } else {
            introHeader.setVisibility(View.VISIBLE);
            introText.setText(Html.fromHtml(intro));
        }
    }

    @Override
    protected RebateRecordAdapter createAdapter() {
        return new RebateRecordAdapter();
    }

    @Override
    public RebatePresenter createPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo item) {
        // Tapping a row passes the whole record to the router.
        AppRouter.openRebateRecord(item);
    }
}
