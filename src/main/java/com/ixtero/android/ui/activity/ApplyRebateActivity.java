/*
 * Form for applying for a rebate on one RebateInfo passed under "KEY_DATA". Game, account, charge
 * time, today's date and amount are filled in read-only, while the user types server, role name,
 * role id and remark. On submit the inputs are packed into a RebateRecordInfo and handed, together
 * with the rebate's date, to RebateApplyPresenter. The presenter drives the loading overlay
 * through showLoading, onSubmitFailed and onSubmitSuccess. Success broadcasts an apply-success
 * action so that listeners can react, then closes the screen.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.RebateInfo;
import com.ixtero.android.data.entity.RebateRecordInfo;

import app.dialog.ServiceContactDialog;

import tools.IntentUtil;
import util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import account.LoginState;

import app.common.StateViewHelper;

import app.presenter.RebateApplyPresenter;

public class ApplyRebateActivity extends BaseTitleActivity<RebateApplyPresenter>
                                         implements RebateApplyPresenter.RebateApplyView, View.OnClickListener {

    private ScrollView scrollView;
    private TextView tvGameName;
    private TextView tvAccount;
    private EditText etServer;
    private EditText etRoleName;
    private EditText etRoleId;
    private TextView tvMoney;
    private TextView tvChargeTime;
    private TextView tvApplyTime;
    private EditText etRemark;
    private Button btnSubmit;
    /**
     * Loading overlay over the scroll view; it is created in bindViews, so the presenter callbacks
     * depend on bindViews having run.
     */
    private StateViewHelper loader;
    private RebateInfo rebateInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_apply_rebate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentArgs();
        setTitleText("");
        setTitleIconClickListener(R.id.iv_title_service, this::openService);
        bindViews();
    }

    @Override
    public void readIntentArgs() {
        Intent intent = getIntent();
        // rebateInfo stays null when there is no intent.
        if (intent != null) {
            rebateInfo = (RebateInfo)intent.getParcelableExtra("KEY_DATA");
        }
    }

    private void bindViews() {
        scrollView = (ScrollView)findViewById(R.id.scrollview);
        tvGameName = (TextView)findViewById(R.id.tv_game_name);
        tvAccount = (TextView)findViewById(R.id.tv_account);
        etServer = (EditText)findViewById(R.id.et_server);
        etRoleName = (EditText)findViewById(R.id.et_role_name);
        etRoleId = (EditText)findViewById(R.id.et_role_id);
        tvMoney = (TextView)findViewById(R.id.tv_money);
        tvChargeTime = (TextView)findViewById(R.id.tv_charge_time);
        tvApplyTime = (TextView)findViewById(R.id.tv_apply_time);
        etRemark = (EditText)findViewById(R.id.et_remark);
        btnSubmit = (Button)findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        loader = new StateViewHelper(scrollView);

        if (rebateInfo != null) {
            tvGameName.setText(rebateInfo.getAppName());
            tvAccount.setText(LoginState.getUsername());
            // The charge time shown is the rebate's update time.
            tvChargeTime.setText(rebateInfo.getUpdateTime());
            // The apply date is the device's current date as a four-digit year, month and day. It
            // is only displayed and is not put into the submitted record.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            tvApplyTime.setText(sdf.format(new Date()));
            tvMoney.setText(rebateInfo.getDetail());
        }
    }

    private void openService(View v) {
        ServiceContactDialog serviceContactDialog = new ServiceContactDialog(this);
        serviceContactDialog.show();
    }

    @Override
    public RebateApplyPresenter createPresenter() {
        return new RebateApplyPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // The view instance is compared rather than an id, since only the submit button is given
        // this listener.
        if (v == btnSubmit) {
            RebateRecordInfo record = new RebateRecordInfo();
            // Only the app id and the four typed fields go into the record; the displayed game,
            // times and amount are not set on it.
            record.setAppId(rebateInfo.getAppId());
            record.setServerName(etServer.getText().toString());
            record.setRoleName(etRoleName.getText().toString());
            record.setRole(etRoleId.getText().toString());
            record.setRemark(etRemark.getText().toString());

            String remark = record.getRemark();
            // The check is >=, so a 499-character remark passes and a 500-character one is
            // rejected. On rejection the remark field gets focus and nothing is sent.
            if (remark.length() >= 500) {
                ToastUtils.show("备注内容不能多于500字");
                etRemark.requestFocus();
                return;
            }

            // The rebate's date travels beside the record rather than inside it.
            presenter.submitRebate(rebateInfo.getDate(), record);
        }
    }

    @Override
    public void showLoading() {
        loader.showLoadingState();
    }

    @Override
    public void onSubmitFailed() {
        loader.reset();
    }

    @Override
    public void onSubmitSuccess() {
        // The overlay is cleared before the toast and broadcast, and finish then ends the screen.
        loader.reset();
        showToast("");

        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.APPLY_REBATE_SUCCESS"));
        finish();
    }

}
