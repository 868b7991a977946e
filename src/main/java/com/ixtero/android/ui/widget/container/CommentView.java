/*
 * Renders a vertical list of comments, each with author avatar and name, badges, time, expandable
 * HTML text, a photo grid, a praise count and a reply button. bindItem fills every row from a
 * CommentInfo and wires click handlers that check login state before acting. A praise tap calls
 * sendPraise, which posts a request; on success onPraiseSuccess finds the matching item through
 * the adapter, changes it in place and calls refresh(). The appId given to setAppId is passed to
 * the router for replies and comment detail, so it should be set before users can tap.
 */
package com.ixtero.android.ui.widget.container;

import app.ui.binding.CommentItemBinding;
import app.common.AppRouter;
import app.request.StateConstants;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import tools.IntentUtil;
import util.ToastUtils;


import account.LoginState;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;

public class CommentView extends ItemCollectionView<CommentInfo, BindingViewHolder<CommentItemBinding>> {
    /**
     * Host id passed to the reply and comment-detail routes; it stays null until setAppId is
     * called.
     */
    private String appId;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<CommentInfo, BindingViewHolder<CommentItemBinding>> createAdapter() {
        return new BindingAdapter<CommentInfo, CommentItemBinding>() {
            // Keys rows by comment id, the same id that onPraiseSuccess later passes to
            // adapter.getItemById to find the row to update.
            @Override
            public String getItemKey(CommentInfo item) {
                return item.getCommentId();
            }

            @Override
            public void bindItem(CommentItemBinding binding, CommentInfo item, int position) {
                if (item == null) {
                    return;
                }

                //用户信息
                UserInfo userInfo = item.getUserInfo();
                // Both branches set or clear the avatar, name and "me" badge, so a recycled row
                // never keeps the previous comment's author.
                if (userInfo != null) {
                    //头像
                    binding.ivUserHead.setOval(true);
                    Glide.with(BaseApplication.getContext())
                            .asBitmap()
                            .load(userInfo.getUserHeadUrl())
                            .circleCrop()
                            .into(binding.ivUserHead);

                    //用户名
                    String username = "";
                    // The nickname wins when non-empty; otherwise the account user name is shown,
                    // even if that is itself empty or null.
                    if (!TextUtils.isEmpty(userInfo.getNickName())) {
                        username = userInfo.getNickName();
                    } else {
                        username = userInfo.getUserName();
                    }
                    binding.tvUsername.setText(username);

                    //是否是我
                    if (!TextUtils.isEmpty(LoginState.getUserId()) && LoginState.getUserId().equals(userInfo.getUserId())) {
                        // Reached only when the logged-in user id is non-empty and equals the
                        // author's id, so a logged-out viewer never sees the badge.
                        binding.tvMe.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMe.setVisibility(View.GONE);
                    }

                } else {
                    // Clearing through Glide also cancels any image load still pending for this
                    // recycled ImageView.
                    Glide.with(BaseApplication.getContext()).clear(binding.ivUserHead);
                    binding.tvUsername.setText("");
                    binding.tvMe.setVisibility(View.GONE);
                }

                //是否是大神评论
                if (item.getIsGreat() == 1) {
                    binding.tvGreat.setVisibility(View.VISIBLE);
                } else {
                    binding.tvGreat.setVisibility(View.GONE);
                }

                //时间
                binding.tvTime.setText(item.getCreateTime());

                //评论
                if (!TextUtils.isEmpty(item.getContent())) {
                    // setExpandable gets 10 and the show-all view before the text is set. The
                    // content is parsed with Html.fromHtml, so markup in it is rendered rather
                    // than shown literally.
                    binding.tvContent.setExpandable(10, binding.tvShowAll, null);
                    binding.tvContent.setText(Html.fromHtml(item.getContent()));
                } else {
                    binding.tvContent.setText("");
                }

                //图片
                if (item.getImageList() != null && item.getImageList().size() > 0) {
                    // The grid is shown only for a non-null, non-empty list; otherwise it is
                    // hidden without clearing its images.
                    binding.viewNinePhoto.setVisibility(View.VISIBLE);
                    binding.viewNinePhoto.setImagesData(item.getImageList());
                } else {
                    binding.viewNinePhoto.setVisibility(View.GONE);
                }

                //赞
                binding.ivPraise.setImageResource(item.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise);
                // The same isPraise == 1 test picks both the icon and the count color, so the two
                // always agree.
                binding.tvPraiseNum.setTextColor(binding.tvPraiseNum.getContext().getResources().getColor(item.getIsPraise() == 1 ? R.color.common_w4 : R.color.common_w3));
                // The count is wrapped in full-width parentheses, e.g. 12 becomes （12）.
                binding.tvPraiseNum.setText(String.format("（%s）", item.getPraiseNum()));
                // The listener is replaced on every bind and captures this row's item, so a tap
                // acts on the comment currently shown.
                binding.llPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user gets a toast and the login-or-account route instead of
                        // a request.
                        if (!LoginState.isLoggedIn()) {
                            ToastUtils.show("请先登录");
                            AppRouter.openLoginOrAccount();
                            return;
                        }

                        // Only 0 sends a request; any other value, including 1, just shows the
                        // already-praised toast.
                        if (item.getIsPraise() == 0) {
                            sendPraise(item.getCommentId());
                        } else {
                            ToastUtils.show("你已赞过该评论啦");
                        }
                    }
                });

                //回复
                binding.llReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginState.isLoggedIn()) {
                            AppRouter.openLoginOrAccount();
                            ToastUtils.show("请先登录");
                            return;
                        }

                        // The author is read again at tap time. A null author gives an empty name,
                        // so the reply prefix ends in a trailing space.
                        UserInfo userInfo = item.getUserInfo();

                        String username = "";
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
                            username = userInfo.getNickName();
                        } else if (userInfo != null) {
                            username = userInfo.getUserName();
                        }

                        String replyText = "回复 " + username;
                        // Passes appId, StateConstants.MODE_TWO, this comment's id and the reply
                        // prefix to the send-comment route.
                        AppRouter.openSendComment(appId, StateConstants.MODE_TWO, item.getCommentId(), replyText);
                    }
                });

            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, CommentInfo itemData) {
        // Null rows are ignored; otherwise the detail route opens for this comment under the
        // current appId.
        if (itemData != null) {
            AppRouter.openCommentDetail(appId, itemData.getCommentId());
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private void onPraiseSuccess(String commentId) {
        // While there is no adapter, neither the row update nor the broadcast happens.
        if (adapter != null) {
            //更新UI
            CommentInfo targetItem = adapter.getItemById(commentId);
            if (targetItem != null) {
                // The model is changed in place before refresh() is called, e.g. a praise count of
                // 4 becomes 5 and the praised flag becomes 1.
                targetItem.setIsPraise(1);
                targetItem.setPraiseNum(targetItem.getPraiseNum() + 1);
                refresh();
            }

            //刷新我的信息
            IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GET_MINE_INFO"));
        }
    }

    /**
     * 点赞
     */
    private void sendPraise(final String commentId) {
        // Sends command 10204 with the comment id, where a null id is sent as an empty string; the
        // callback is registered under the same command code. On failure the returned message is
        // shown as a toast; on success the captured id goes to onPraiseSuccess.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder()
                        .put("cmd", 10204)
                        .put("id", commentId != null ? commentId : "")
                        .build()
                )
                .addCallback(10204, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        onPraiseSuccess(commentId);
                    }
                })
                .build());
    }
}
