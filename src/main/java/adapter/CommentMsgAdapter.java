/*
 * Binds comment notification entries into rows with the sender's avatar and name, the time, an
 * action line, optional reply text, the original comment and the related app. A click on the app
 * icon, registered in the constructor, opens that app's game detail page. A click on the jump
 * layout, whose listener is set on each bind, passes the entry's jump info to the router.
 */
package adapter;

import app.ui.binding.CommentMsgItemBinding;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CommentMsgInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import app.common.AppRouter;

public class CommentMsgAdapter extends BindingAdapter<CommentMsgInfo, CommentMsgItemBinding> {

    public CommentMsgAdapter() {
        setChildClickListener(com.ixtero.android.R.id.iv_app_icon, CommentMsgAdapter::onAppIconClick);
    }

    private static void onAppIconClick(View view, int position, CommentMsgInfo data) {
        if (data != null && data.getAppInfo() != null) {
            AppRouter.openGameDetailByName(data.getAppInfo().getAppId(), data.getAppInfo().getAppName());
        }
    }

    private static void onJumpClick(CommentMsgInfo info, View v) {
        AppRouter.handleJump(info.getJumpInfo());
    }


    @Override
    public void bindItem(CommentMsgItemBinding binder, CommentMsgInfo data, int position) {
        if (null == data) return;
        UserInfo userInfo = data.getUserInfo();
        if (userInfo != null) {
            Glide.with(BaseApplication.getContext()).asBitmap().load(userInfo.getUserHeadUrl())
                    .circleCrop()
                    .into(binder.ivAvatar);
            // Falls back to the user name when the nickname is null or empty.
            String nickName = TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName();
            binder.tvNickname.setText(nickName);
        } else {
            // Without user info, the avatar request is cleared and the nickname emptied, so a
            // previous entry's sender is not shown.
            Glide.with(BaseApplication.getContext()).clear(binder.ivAvatar);
            binder.tvNickname.setText("");
        }
        binder.tvTime.setText(data.getCreateTime());

        // Type 2 selects the first action word. Every other type, including unknown ones, selects
        // the second.
        String action = data.getType() == 2 ? "点赞" : "回复";
        binder.tvAction.setText(action + "了你的评论");
        // The reply line is hidden for null or empty reply content. On the next line a null reply
        // is passed as an empty string, so only the prefix text is set.
        binder.tvReplyContent.setVisibility(TextUtils.isEmpty(data.getReplycontent()) ? View.GONE : View.VISIBLE);
        binder.tvReplyContent.setText("回复你：" + Html.fromHtml(data.getReplycontent() == null ? "" : data.getReplycontent()));

        binder.tvContent.setText(Html.fromHtml(data.getContent()));

        // The lambda captures this entry, so setting a new listener on each bind keeps the click
        // tied to the row's current data.
        binder.layoutJump.setOnClickListener(v -> onJumpClick(data, v));
        if (data.getAppInfo() != null) {
            binder.tvAppName.setText(data.getAppInfo().getAppName());
            Glide.with(BaseApplication.getContext()).asBitmap().load(data.getAppInfo().getIcon())
                    .placeholder(com.ixtero.android.R.drawable.app_img_default_icon)
                    .error(com.ixtero.android.R.drawable.app_img_default_icon)
                    .circleCrop()
                    .into(binder.ivAppIcon);
        } else {
            binder.tvAppName.setText("");
            Glide.with(BaseApplication.getContext()).clear(binder.ivAppIcon);
            binder.ivAppIcon.setImageResource(com.ixtero.android.R.drawable.app_img_default_icon);
        }
    }
}
