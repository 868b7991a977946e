/*
 * Binds reply entries as one line with the author's display name followed by the reply text. The
 * last row gets a different background drawable from the others.
 */
package adapter;

import app.ui.binding.CommentReplyItemBinding;

import android.text.TextUtils;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.UserInfo;

public class CommentReplyAdapter extends BindingAdapter<CommentInfo, CommentReplyItemBinding> {
    @Override
    public void bindItem(CommentReplyItemBinding binder, CommentInfo data, int position) {
        if (data == null) return;
        if (position == getItemCount() - 1) {
            binder.getRoot().setBackgroundResource(com.ixtero.android.R.drawable.app_layer_item_reply_left_right_bottom);
        } else {
            binder.getRoot().setBackgroundResource(com.ixtero.android.R.drawable.app_layer_item_reply_left_right);
        }
        UserInfo userInfo = data.getUserInfo();
        // Without user info the method returns before setting any text, so the content view keeps
        // what it held.
        if (userInfo == null) return;
        String userName = TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName();
        binder.tvContent.setText(userName + "：" + data.getContent());
    }
}
