/*
 * Binds one comment-message row: an avatar image, text views for nickname, time, action, reply
 * content and content, and a jump section with an app icon and an app name. bind checks nine ids
 * in a fixed order inside a labeled block. Any null lookup leaves the block and ends in a
 * NullPointerException naming that id, so an instance exists only when all nine views were found.
 * Both inflate overloads lead into bind, which is also the entry point for a view inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_item_comment_msg.xml (written with the screen that uses it). */
public final class CommentMsgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvReplyContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final LinearLayout layoutJump;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvAppName;

    /**
     * Takes views that bind has already checked and does no lookups of its own.
     */
    private CommentMsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull TextView tvAction, @NonNull TextView tvReplyContent, @NonNull TextView tvContent, @NonNull LinearLayout layoutJump, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvAction = tvAction;
        this.tvReplyContent = tvReplyContent;
        this.tvContent = tvContent;
        this.layoutJump = layoutJump;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView by hand places the view the same way,
        // while keeping the layout params the inflater derives from parent.
        View root = inflater.inflate(R.layout.app_item_comment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentMsgItemBinding bind(@NonNull View rootView) {
        // id is declared outside the block so its last value survives the break and can be read by
        // the error path.
        int id;
        missingId: {
            // Lookups run from iv_avatar down to tv_app_name. If tv_reply_content is missing, for
            // example, the search stops there and the later ids are never looked up.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }
            id = R.id.tv_reply_content;
            TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyContent == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.layout_jump;
            // layout_jump, iv_app_icon and tv_app_name are all searched from rootView, not from
            // layoutJump, so each is found wherever it sits under the root.
            LinearLayout layoutJump = ViewBindings.findChildViewById(rootView, id);
            if (layoutJump == null) {
                break missingId;
            }
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }
            return new CommentMsgItemBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvTime, tvAction, tvReplyContent, tvContent, layoutJump, ivAppIcon, tvAppName);
        }
        // Example: with tv_time absent, the message reads "Missing required view with ID: "
        // followed by the full resource name ending in :id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
