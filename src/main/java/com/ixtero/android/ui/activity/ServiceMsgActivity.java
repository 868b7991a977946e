/*
 * Lists service messages using the shared list-screen base class, with MessageListPresenter
 * feeding MessageAdapter. It uses its own layout, sets a background, sets the title and supplies
 * the empty-list text.
 */
package com.ixtero.android.ui.activity;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.MessageInfo;

import app.presenter.MessageListPresenter;

import adapter.MessageAdapter;

public class ServiceMsgActivity extends
    BaseListActivity<MessageListPresenter, MessageInfo>
    implements MessageListPresenter.MessageListView {

  @Override protected int getLayoutResId() {
    return R.layout.app_activity_server_msg_list;
  }

  @Override protected MessageAdapter createAdapter() {
    return new MessageAdapter();
  }

  @Override public MessageListPresenter createPresenter() {
    return new MessageListPresenter(this);
  }

  @Override protected void initViews() {
    super.initViews();
    // contentLayout comes from the base class, so it is only usable after super.initViews.
    this.contentLayout.setBackgroundResource(R.color.view_bg);
    setTitleText("服务消息");
  }

  /**
   * This text is shown when the list has no messages.
   */
  @Override public String getEmptyText() {
    return "暂无消息";
  }
}
