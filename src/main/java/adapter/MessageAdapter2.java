/*
 * Shows personal messages with a title, a send time formatted as month, day, hour and minute, and
 * content rendered from HTML.
 */
package adapter;

import android.text.Html;
import android.text.TextUtils;

import app.ui.binding.PersonalMsgItemBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageAdapter2 extends BindingAdapter<MessageInfo, PersonalMsgItemBinding> {
    // 声明日期格式化实例
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());



    @Override
    public void bindItem(PersonalMsgItemBinding holder, MessageInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.titleText.setText(item.getTitle());

        // 格式化消息时间并设置到time_text
        long timestamp = item.getTime() * 1000L;
        // The entity's time is taken as seconds and turned into milliseconds for Date, so 1
        // becomes 1000. One formatter instance in the default locale is reused for every row, and
        // its pattern has no year.
        Date currentTime = new Date(timestamp);
        String formattedDate = dateFormat.format(currentTime);
        holder.timeText.setText(formattedDate);

        boolean hasMessage = !TextUtils.isEmpty(item.getContent());
        // Empty or null content sets null text, which clears any content left from a recycled row,
        // instead of passing it to Html.fromHtml.
        holder.msgText.setText(hasMessage ? Html.fromHtml(item.getContent()) : null);
    }
}
