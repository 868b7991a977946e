/*
 * Lists comments on one target, showing each author's avatar and name, a badge for the signed-in
 * user's own comments, the content, images and praise count. It also handles praise and reply
 * clicks. Praise sends a network request; on success the matching item is found again by comment
 * id, marked praised, its count raised, the list redrawn and broadcasts sent. Reply opens the
 * send-comment screen for the target id given at construction, addressed to the tapped comment.
 * Both actions need a logged-in user and open the login screen otherwise.
 */
package adapter;

import app.common.AppRouter;
import account.LoginState;
import app.request.StateConstants;
import app.ui.binding.CommentItemBinding;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import tools.IntentUtil;
import util.ToastUtils;
import net.RequestBuilder;
import net.RequestManager;

import java.util.LinkedHashMap;

public class CommentAdapter extends BindingAdapter<CommentInfo, CommentItemBinding> implements BaseRecyclerAdapter.ItemViewListener<CommentInfo> {

    /**
     * Mode values passed to the constructor. In read-only mode bindItem leaves each row's
     * background as inflated.
     */
    public static int MODE_DEFAULT = 1;
    public static int MODE_READ_ONLY = 2;

    private int mode;
    /**
     * Id of the commented-on article, used only as the reply target.
     */
    private final String targetId;

    public CommentAdapter(int mode, String articleId) {
        this.mode = mode;
        this.targetId = articleId;
        // The adapter is its own ItemViewListener, so clicks on both child views arrive in
        // onItemView.
        setChildClickListener(R.id.ll_praise, this);
        setChildClickListener(R.id.ll_reply, this);
    }

    @Override
    public String getItemKey(CommentInfo item) {
        // Comment ids serve as item keys; onPraiseSuccess later looks the item up by id through
        // getItemById.
        return item.getCommentId();
    }

    @Override
    public void bindItem(CommentItemBinding binder, CommentInfo item, int position) {
        if (item != null) {
            if (mode != MODE_READ_ONLY) {
                // The first row gets a different background drawable from the others.
                binder.getRoot().setBackgroundResource(position == 0 ? R.drawable.app_bg_white_bottom_r6 : R.drawable.app_bg_white_r6);
            }

            // Reads the item again by position and stops if none is found; the rest of the binding
            // uses that lookup.
            CommentInfo comment = getItemOrNull(position);
            if (comment == null) return;

            //用户信息
            UserInfo userInfo = comment.getUserInfo();
            if (userInfo != null) {
                //头像
                binder.ivUserHead.setOval(true);
                Glide.with(BaseApplication.getInstance())
                        .asBitmap()
                        .load(userInfo.getUserHeadUrl())
                        .circleCrop()
                        .into(binder.ivUserHead);

                //name
                String name = TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName();
                binder.tvUsername.setText(name);

                //本人
                if (!TextUtils.isEmpty(LoginState.getUserId()) && LoginState.getUserId().equals(userInfo.getUserId())) {
                    binder.tvMe.setVisibility(View.VISIBLE);
                } else {
                    binder.tvMe.setVisibility(View.GONE);
                }
            } else {
                // Without author info, the avatar request is cleared and the name and badge reset,
                // so a recycled row shows no previous author.
                Glide.with(BaseApplication.getInstance()).clear(binder.ivUserHead);
                binder.tvUsername.setText("");
                binder.tvMe.setVisibility(View.GONE);
            }

            // 是否精选评论
            if (comment.getIsGreat() == 1) {
                binder.tvGreat.setVisibility(View.VISIBLE);
            } else {
                binder.tvGreat.setVisibility(View.GONE);
            }

            //时间
            binder.tvTime.setText(comment.getCreateTime());

            //评论内容
            if (!TextUtils.isEmpty(comment.getContent())) {
                // Both branches set the same expand limit of 10 with the show-all view, so a
                // recycled row is reset either way. Only non-empty content is parsed as HTML.
                binder.tvContent.setExpandable(10, binder.tvShowAll, null);
                binder.tvContent.setText(Html.fromHtml(comment.getContent()));
            } else {
                binder.tvContent.setExpandable(10, binder.tvShowAll, null);
                binder.tvContent.setText("");
            }

            // 图片
            if (comment.getImageList() != null && comment.getImageList().size() > 0) {
                // The image grid shows only for a non-null, non-empty image list.
                binder.viewNinePhoto.setVisibility(View.VISIBLE);
                binder.viewNinePhoto.setImagesData(comment.getImageList());
            } else {
                binder.viewNinePhoto.setVisibility(View.GONE);
            }

            //点赞
            binder.ivPraise.setImageResource(comment.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise);
            // A praised comment (flag 1) gets the pressed icon and a different text colour. The
            // count is wrapped in full-width brackets, e.g. 12 shows as （12）.
            binder.tvPraiseNum.setTextColor(binder.tvPraiseNum.getContext().getResources().getColor(comment.getIsPraise() == 1 ? R.color.common_w4 : R.color.common_w3));
            binder.tvPraiseNum.setText("（" + comment.getPraiseNum() + "）");
        }
    }

    @Override
    public void onItemView(View view, int position, CommentInfo item) {
        // Clicks on a null item are ignored.
        if (item == null) return;
        int id = view.getId();
        if (id == R.id.ll_praise) {
            // When not logged in, a toast asks the user to log in, the login or account screen
            // opens, and nothing else happens.
            if (!LoginState.isLoggedIn()) {
                ToastUtils.show("请先登录");
                AppRouter.openLoginOrAccount();
                return;
            }

            // Only an unpraised comment (flag 0) sends a request. Any other value only shows a
            // toast saying it was already praised.
            if (item.getIsPraise() == 0) {
                praiseComment(item.getCommentId());
            } else {
                ToastUtils.show("你已赞过该评论啦");
            }
        } else if (id == R.id.ll_reply) {
            if (!LoginState.isLoggedIn()) {
                AppRouter.openLoginOrAccount();
                ToastUtils.show("请先登录");
                return;
            }

            // 回复
            UserInfo userInfo = item.getUserInfo();
            // Uses the same name choice as bindItem, with an empty name when author info is
            // missing; e.g. nickname "abc" gives the hint "回复 abc".
            String name = userInfo == null ? "" : (TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName());
            String tips = "回复 " + name;
            // Opens the compose screen for this article in MODE_TWO, with the tapped comment's id
            // and the hint text.
            AppRouter.openSendComment(targetId, StateConstants.MODE_TWO, item.getCommentId(), tips);
        }
    }


    private void praiseComment(String commentId) {
        // The parameters carry command 10204 and the comment id, with null sent as an empty
        // string. The callback is registered under the same command number.
        LinkedHashMap params = new RequestBuilder()
                .put("cmd", 10204)
                .put("id", commentId == null ? "" : commentId)
                .build();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(params)
                .addCallback(10204, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String action, String data) {
                        // The response data is not read; success only updates the local item by
                        // id.
                        onPraiseSuccess(commentId);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }
                })
                .build());
    }

    private void onPraiseSuccess(String commentId) {
        // Looks the item up by id rather than position, since the list may change while the
        // request is in flight. A missing item skips the local update and its broadcast.
        CommentInfo item = getItemById(commentId);
        if (item != null) {
            item.setIsPraise(1);
            item.setPraiseNum(item.getPraiseNum() + 1);

            // Redraws every row, not just the praised one.
            notifyDataSetChanged();

            // 发送广播
            Intent intent = new Intent("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
            intent.putExtra("commentInfo", item);
            IntentUtil.sendBroadcast(intent);
        }

        // Sent on every success, even when the item is no longer in the list.
        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GET_MINE_INFO"));

    }

}
