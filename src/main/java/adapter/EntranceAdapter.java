/*
 * Binds entrance entries as an icon, an HTML title and an optional unread-count badge, and keys
 * each item by its module id.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.MineEntranceItemBinding;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.EntranceInfo;

public class EntranceAdapter extends BindingAdapter<EntranceInfo, MineEntranceItemBinding> {
    @Override
    public String getItemKey(EntranceInfo entranceInfo) {
        return String.valueOf(entranceInfo.getModId());
    }

    @Override
    public void bindItem(MineEntranceItemBinding binder, EntranceInfo data, int position) {
        if (data == null) return;
        // The entry's own default drawable is both the placeholder and the error image. Only the
        // original downloaded data is disk cached.
        Glide.with(binder.ivIcon.getContext())
                .load(data.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(data.getDefaultDrawableId())
                .error(data.getDefaultDrawableId())
                .into(binder.ivIcon);
        binder.tvTitle.setText(Html.fromHtml(data.getTitle()));
        // The badge is hidden first and shown only for a non-empty count string.
        binder.tvMsgNum.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getUnReadNum())) {
            binder.tvMsgNum.setVisibility(View.VISIBLE);
            binder.tvMsgNum.setText(data.getUnReadNum());
        }
    }
}
