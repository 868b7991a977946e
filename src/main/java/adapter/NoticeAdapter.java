/*
 * Binds game notice rows with a coloured tag, title and time. Type 1 gets an amber tag labelled
 * 活动, and any other type a blue tag labelled 返利. Only the first row gets a 10dp top margin.
 */
package adapter;

import app.ui.binding.NoticeHolder;
import app.util.AppUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameNoticeInfo;

/**
 * 游戏公告
 */
public class NoticeAdapter extends BindingAdapter<GameNoticeInfo, NoticeHolder> {

    /**
     * Builds a fresh rounded rectangle for every bind, filled with one colour and using a corner
     * radius in pixels.
     */
    private Drawable createBackground(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    @Override
    public void bindItem(NoticeHolder holder, GameNoticeInfo item, int position) {
        // The margin is set on every bind, back to 0 as well, so a recycled first row does not
        // keep its offset. Only ConstraintLayout params are changed.
        if (holder.container.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) holder.container.getLayoutParams()).topMargin = position == 0 ? AppUtils.dp2px(10) : 0;
        }
        if (item != null) {
            holder.tagText.setBackground(createBackground(Color.parseColor(item.getType() == 1 ? "#FFB800" : "#00C0FF"), AppUtils.dp2px(6)));
            holder.tagText.setText(item.getType() == 1 ? "活动" : "返利");
            holder.titleText.setText(item.getTitle());
            holder.timeText.setText(item.getTime());
        } else {
            // A null item clears the tag and text so no stale content shows.
            holder.tagText.setBackground(null);
            holder.tagText.setText("");
            holder.titleText.setText("");
            holder.timeText.setText("");
        }
    }
}
