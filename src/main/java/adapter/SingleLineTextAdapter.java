/*
 * Shows plain strings, one per row. Rows are created through the base adapter. When AppConfig
 * reports a whitelisted game, each new row's text is limited to one line, ellipsized at the end,
 * and given 10dp side margins.
 */
package adapter;

import app.common.AppConfig;
import app.ui.binding.SearchHistoryAppItemBinding;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;

/**
 * 一行文字
 */
public class SingleLineTextAdapter extends BindingAdapter<String, SearchHistoryAppItemBinding> {

    @Override
    public BindingViewHolder<SearchHistoryAppItemBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<SearchHistoryAppItemBinding> holder = super.onCreateViewHolder(context, parent, viewType);
        // Applied once at creation, not per bind, so the setting in effect when rows are inflated
        // decides their look.
        if (AppConfig.getInstance().isWhitelistedGame()) {
            holder.getBinding().gameNameText.setLines(1);
            holder.getBinding().gameNameText.setEllipsize(TextUtils.TruncateAt.END);
            if (holder.getBinding().gameNameText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getBinding().gameNameText.getLayoutParams();
                // Setting the changed params back on the view makes the new margins take effect.
                // Only LinearLayout params are changed.
                layoutParams.leftMargin = layoutParams.rightMargin = AppUtils.dp2px(10);
                holder.getBinding().gameNameText.setLayoutParams(layoutParams);
            }
        }
        return holder;
    }

    @Override
    public void bindItem(SearchHistoryAppItemBinding binder, String item, int position) {
        // A null string leaves the previous text in place.
        if (item != null) {
            binder.gameNameText.setText(item);
        }
    }


}
