/*
 * Binds service message rows: a formatted time, HTML content, an optional title with its divider,
 * and an optional detail button. The button appears only when the message carries a jump target of
 * positive type. Tapping it hands that target to the router.
 */
package adapter;

import app.common.AppRouter;
import app.ui.binding.ServiceMsgItemBinding;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageAdapter extends BindingAdapter<MessageInfo, ServiceMsgItemBinding> {

    /**
     * One formatter per adapter, shared by all rows. It shows month, day and time with no year.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());

    public MessageAdapter() {
        setChildClickListener(R.id.tv_detail, MessageAdapter::onDetailClick);
    }

    @Override
    public void bindItem(ServiceMsgItemBinding binder, MessageInfo item, int position) {
        if (item != null) {

            // 时间
            binder.tvTime.setText(dateFormat.format(new Date(item.getTime() * 1000L)));

            // 内容
            if (!TextUtils.isEmpty(item.getContent())) {
                // Content is parsed as HTML. Empty content clears the previous text.
                binder.tvMsg.setText(Html.fromHtml(item.getContent()));
            } else {
                binder.tvMsg.setText("");
            }

            // 标题
            if (!TextUtils.isEmpty(item.getTitle())) {
                binder.tvTitle.setText(item.getTitle());
                binder.tvTitle.setVisibility(View.VISIBLE);
                binder.viewLine1.setVisibility(View.VISIBLE);
            } else {
                binder.tvTitle.setVisibility(View.GONE);
                binder.viewLine1.setVisibility(View.GONE);
            }

            // 跳转
            JumpInfo jumpInfo = item.getActObj();
            // A missing target, or a type of zero or below, hides both the button and its divider.
            if (jumpInfo != null && jumpInfo.getType() > 0) {
                binder.viewLine2.setVisibility(View.VISIBLE);
                binder.tvDetail.setVisibility(View.VISIBLE);
                // The jump info is also kept as the button's tag.
                binder.tvDetail.setTag(jumpInfo);

                boolean isEmpty = TextUtils.isEmpty(item.getButtonTxt());
                // Custom button text is parsed as HTML; without it a default label is shown.
                binder.tvDetail.setText(!isEmpty ? Html.fromHtml(item.getButtonTxt()) : "点击查看");
            } else {
                binder.viewLine2.setVisibility(View.GONE);
                binder.tvDetail.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Routes through the item's jump object, not the view tag.
     */
    private static void onDetailClick(View view, int position, MessageInfo item) {
        if (item != null) {
            AppRouter.handleJump(item.getActObj());
        }
    }

}
