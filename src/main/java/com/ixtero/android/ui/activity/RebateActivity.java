/*
 * Hosts RebateListFragment inside layout_container, below a title bar that shows an apply-record
 * icon and a service icon. It has no presenter of its own. onResume hides the fragment's own title
 * bar, if the fragment's view has one, so only the activity's bar is visible.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.RebateActivityBinding;
import app.common.AppRouter;
import base.BasePresenter;
import app.ui.detailtabs.RebateListFragment;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

public class RebateActivity extends BaseTitleActivity implements View.OnClickListener {

    private RebateActivityBinding binding;

    private RebateListFragment rebateFragment;

    @Override
    protected View createContentView() {
        binding = RebateActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("申请返利");

        binding.layoutTitlebar.ivTitleApplyRecord.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.ivTitleService.setVisibility(View.VISIBLE);

        rebateFragment = RebateListFragment.newInstance();

        // replace puts a new fragment instance in the container each time onCreate runs.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, rebateFragment).commit();

        binding.layoutTitlebar.ivTitleApplyRecord.setOnClickListener(this);
        binding.layoutTitlebar.ivTitleService.setOnClickListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this activity makes no presenter calls; the fragment does the data
        // work.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // getView is null until the fragment has created its view, and the lookup is null-checked
        // because the fragment layout may not contain layout_titlebar.
        if (rebateFragment.getView() != null) {
            if (rebateFragment.getView().findViewById(R.id.layout_titlebar) != null) {
                rebateFragment.getView().findViewById(R.id.layout_titlebar)
                        .setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both title icons share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_title_apply_record:
                AppRouter.openRebateHistory();
                break;
            case R.id.iv_title_service:
                AppRouter.openServiceCenter();
                break;
        }
    }
}
