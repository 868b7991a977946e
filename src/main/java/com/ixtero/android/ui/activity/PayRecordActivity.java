/*
 * Lists recharge records on BaseListActivity. PayRecordPresenter loads the rows, PayRecordAdapter
 * renders them, and getEmptyText supplies the message for an empty list.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.PayRecordInfo;

import adapter.PayRecordAdapter;
import app.presenter.PayRecordPresenter;

/**
 * 充值记录（207），由充值页标题栏的记录按钮打开；点按一条展开其详情。
 */
public class PayRecordActivity extends BaseListActivity<PayRecordPresenter, PayRecordInfo> implements PayRecordPresenter.PayRecordView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("充值记录");
    }

    @Override
    public String getEmptyText() {
        return "暂无充值记录";
    }

    @Override
    protected PayRecordAdapter createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public PayRecordPresenter createPresenter() {
        // Takes only the view; unlike screens opened with extras, nothing is read from the intent.
        return new PayRecordPresenter(this);
    }
}
