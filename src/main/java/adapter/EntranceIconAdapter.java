/*
 * Binds entrance entries as an icon and an HTML-rendered title, with no item key and no unread
 * badge.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.OtherServiceItemBinding;

import android.text.Html;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.EntranceInfo;

public class EntranceIconAdapter extends BindingAdapter<EntranceInfo, OtherServiceItemBinding> {

    @Override
    public void bindItem(OtherServiceItemBinding binder, EntranceInfo data, int position) {
        if (data == null) return;
        // The placeholder and the error image both come from the entry's default drawable id.
        Glide.with(binder.ivIcon.getContext())
                .load(data.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(data.getDefaultDrawableId())
                .error(data.getDefaultDrawableId())
                .into(binder.ivIcon);
        binder.tvTitle.setText(Html.fromHtml(data.getTitle()));
    }
}
