/*
 * Lists the user's sellable roles through the shared list base, which gets its presenter and
 * adapter from the factory methods here. The game filter from the intent reaches
 * SellRoleListPresenter through getToAppId, part of the SellRoleView interface this activity
 * implements.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.SellRoleInfo;

import adapter.SellRoleAdapter;

import app.presenter.SellRoleListPresenter;
import app.ui.binding.ChoseSellRoleActivityBinding;

/**
 * 选择出售角色: the user's game accounts that can be sold (cmd 10508), one game when opened with
 * "toappid". Each row's sell button opens the sell form (SellRoleAdapter).
 */
public class ChoseSellRoleActivity extends BaseListActivity<SellRoleListPresenter, SellRoleInfo>
        implements SellRoleListPresenter.SellRoleView {

    /**
     * Stays null when the activity was opened without the "toappid" extra; getToAppId hands it out
     * unchanged.
     */
    private String toAppId;
    private ChoseSellRoleActivityBinding binding;

    @Override
    protected void readIntentArgs() {
        toAppId = getIntent().getStringExtra("toappid");
    }

    @Override
    protected View createContentView() {
        binding = ChoseSellRoleActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.trade_chose_sell_role_title));
    }

    @Override
    public SellRoleListPresenter createPresenter() {
        // The presenter gets this activity as its SellRoleView, the interface through which it
        // reaches getToAppId.
        return new SellRoleListPresenter(this);
    }

    @Override
    protected SellRoleAdapter createAdapter() {
        return new SellRoleAdapter();
    }

    @Override
    public String getToAppId() {
        return toAppId;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.trade_chose_sell_role_empty);
    }
}
