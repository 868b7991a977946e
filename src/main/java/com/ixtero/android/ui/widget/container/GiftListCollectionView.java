/*
 * Shows gift packs, where bindItem sets each row's texts, button, code area and progress area from
 * the item's type and state. Both constructors register onGetButtonClick for the btn_get child
 * view. A type 3 item opens the service center. For other types, state 2 copies the gift code and
 * shows a toast, and state 1 checks login and then passes the item to the ActionCallback from
 * setActionCallback. Any other state does nothing on tap. A row's button only changes when that
 * row is bound again with new data.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.binding.GiftItemBinding;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GiftInfo;

import app.common.AppRouter;

import app.util.AppUtils;

import util.ToastUtils;

import account.LoginState;

/**
 * 游戏礼包列表
 */
public class GiftListCollectionView extends ItemCollectionView<GiftInfo, BindingViewHolder<GiftItemBinding>> {
    /**
     * Stays null until setActionCallback is called. While it is null, a logged-in tap on a
     * claimable gift has no effect.
     */
    private ActionCallback actionCallback;

    public GiftListCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor has returned, because bindGetButton uses the base
        // class's itemAdapter.
        bindGetButton();
    }

    public GiftListCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindGetButton();
    }


    /**
     * 领取按钮，点击响应
     */
    private void onGetButtonClick(View view, int position, GiftInfo item) {
        // Type is checked before state, so a type 3 item opens the service center whatever its
        // state is.
        if (item != null) {
            if (item.getType() == 3) {//专属礼包，打开客服中心
                AppRouter.openServiceCenter();
            } else {
                if (item.getState() == 2) {//复制礼包码
                    AppUtils.copyToClipboard(item.getGiftCode());
                    ToastUtils.show("\u5df2\u590d\u5236");
                } else if (item.getState() == 1) {//可以领取
                    // A logged-out user is sent to the login or account route and shown a toast,
                    // and the method returns without calling the callback. The user has to tap
                    // again after logging in.
                    if (!LoginState.isLoggedIn()) {//判断未登录，跳转登录页
                        AppRouter.openLoginOrAccount();
                        ToastUtils.show("\u8bf7\u5148\u767b\u5f55");
                        return;
                    }
                    if (actionCallback != null) {//已登录，执行领取礼包接口
                        actionCallback.onAction(GiftListCollectionView.this, item);
                    }
                }
            }
        }
    }

    /**
     * 领取按钮，绑定点击事件
     */
    private void bindGetButton() {
        GiftListCollectionView self = this;
        // Sends clicks on the btn_get view of any row to onGetButtonClick, which receives the
        // clicked view, the row position and the item.
        itemAdapter.setChildClickListener(R.id.btn_get, self::onGetButtonClick);
    }

    @Override
    protected BaseRecyclerAdapter<GiftInfo, BindingViewHolder<GiftItemBinding>> createAdapter() {
        return new BindingAdapter<GiftInfo, GiftItemBinding>() {
            @Override
            public void bindItem(GiftItemBinding giftItemBinding, GiftInfo item, int position) {
                if (item != null) {
                    giftItemBinding.giftNameText.setText(item.getGiftName());//礼包名称
                    giftItemBinding.giftContentText.setText(item.getGiftContent());//礼包内容
                    // A type 3 row hides both the code and progress areas, shows the description,
                    // and keeps the button enabled whatever its state is.
                    if (item.getType() == 3) {//专属礼包
                        // 设置其他view的visibility
                        giftItemBinding.codeLayout.setVisibility(View.GONE);
                        giftItemBinding.progressLayout.setVisibility(View.GONE);
                        giftItemBinding.descText.setVisibility(View.VISIBLE);
                        giftItemBinding.descText.setText(item.getDesc());
                        giftItemBinding.actionButton.setEnabled(true);//礼包领取，可点击
                        giftItemBinding.actionButton.setText("联系客服");//按钮文字为联系客服
                    } else {//普通礼包
                        giftItemBinding.descText.setVisibility(View.GONE);
                        int state = item.getState();//获取礼包状态
                        int progress;
                        // State 1 takes the outer else branch, state 2 the inner else, and state 3
                        // the innermost branch. Any other state only hides descText, so the
                        // button, code and progress views keep what a recycled row last showed.
                        if(state != 1) {
                            if(state != 2) {
                                if(state == 3) {
                                    giftItemBinding.actionButton.setEnabled(false);//礼包已领取完，不可点
                                    giftItemBinding.actionButton.setText("已领完");//按钮文字为已领完
                                    giftItemBinding.codeLayout.setVisibility(View.GONE);
                                    giftItemBinding.progressLayout.setVisibility(View.VISIBLE);
                                    // Gives the remaining share as a whole percent. For example,
                                    // remain 30 of count 120 gives 30 * 100.0 / 120 = 25.0, which
                                    // is cast to 25 and shown as 25%.
                                    progress = (int) (item.getRemain() * 100.0F / item.getCount());
                                    giftItemBinding.progressBar.setProgress(progress);
                                    giftItemBinding.progressText.setText(String.format("%d%%", progress));
                                }
                            } else {
                                giftItemBinding.actionButton.setEnabled(true);
                                giftItemBinding.actionButton.setText("复制");//设置按钮文字为复制
                                giftItemBinding.codeLayout.setVisibility(View.VISIBLE);
                                giftItemBinding.progressLayout.setVisibility(View.GONE);// 设置礼包码
                                giftItemBinding.giftCodeText.setText(item.getGiftCode());
                            }
                        } else {
                            giftItemBinding.actionButton.setEnabled(true);
                            giftItemBinding.actionButton.setText("领取");//设置按钮文字为领取
                            giftItemBinding.codeLayout.setVisibility(View.GONE);
                            giftItemBinding.progressLayout.setVisibility(View.VISIBLE);
                            // Uses the same float formula as state 3, so integer division cannot
                            // zero the result, and the cast truncates. For example, 2 remaining of
                            // 3 gives 66.666, which becomes 66.
                            progress = (int) (item.getRemain() * 100.0F / item.getCount());// 设置剩余进度
                            giftItemBinding.progressBar.setProgress(progress);
                            giftItemBinding.progressText.setText(String.format("%d%%", progress));
                        }
                    }
                    // 最后一个不显示分割线
                    int count = getItemCount();
                    // The divider shows on every row but the last. With count 4, positions 0 to 2
                    // show it and position 3 hides it.
                    if(position < count - 1) {
                        giftItemBinding.dividerView.setVisibility(View.VISIBLE);
                    } else {
                        giftItemBinding.dividerView.setVisibility(View.GONE);
                    }

                }
            }
        };
    }

    /**
     * The body is empty, so only the get button reacts to taps and the rest of the row does not.
     */
    @Override
    public void onItemClick(int position, GiftInfo item) {
    }

    public void setActionCallback(ActionCallback callback) {
        actionCallback = callback;
    }

    /**
     * The host implements this to perform the claim. It is called only for items that are not type
     * 3, have state 1, and are tapped while logged in.
     */
    public interface ActionCallback {
        /**
         * 领取礼包
         */
        void onAction(GiftListCollectionView view, GiftInfo item);
    }
}
