/*
 * Lists FAQ entries using the shared list-screen base class, with FaqListPresenter supplying the
 * data and FaqAdapter rendering it. The screen also puts a service icon in the title bar that
 * opens a ServiceContactDialog.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.ActivityListGrayBgBinding;

import android.view.View;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.FaqInfo;

import app.presenter.FaqListPresenter;

import adapter.FaqAdapter;

import app.dialog.ServiceContactDialog;

public class ServiceFaqActivity extends
    BaseListActivity<FaqListPresenter, FaqInfo>
    implements FaqListPresenter.FaqListView, View.OnClickListener {
  private ActivityListGrayBgBinding binding;

  @Override protected FaqAdapter createAdapter() {
    return new FaqAdapter();
  }

  @Override public FaqListPresenter createPresenter() {
    return new FaqListPresenter(this);
  }

  @Override protected View createContentView() {
    binding = ActivityListGrayBgBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * super.initViews runs first so the base list setup is done before the title and icon are
   * changed. The binding must already be set by createContentView.
   */
  @Override protected void initViews() {
    super.initViews();
    setTitleText("常见问题");
    binding.titlebar.ivTitleService.setVisibility(View.VISIBLE);
    binding.titlebar.ivTitleService.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // Matches on view identity, so only the title-bar service icon reacts.
    if (v == binding.titlebar.ivTitleService) {
      ServiceContactDialog dialog = new ServiceContactDialog(this);
      dialog.show();
    }
  }
}
