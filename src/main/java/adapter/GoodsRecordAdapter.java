/*
 * Binds goods transaction records into a list grouped by date. A date header appears only on the
 * first row of each run of equal dates. Each row shows the game icon and name. For state 3 it also
 * shows a signed price and the finish time; for any other state it shows the state description.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import binding.GoodsRecordItemBinding;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.GoodsInfoAndDate;
import com.ixtero.framework.base.BaseApplication;

public class GoodsRecordAdapter extends BindingAdapter<GoodsInfoAndDate, GoodsRecordItemBinding> {
    @Override
    public void bindItem(GoodsRecordItemBinding binder, GoodsInfoAndDate data, int position) {
        if (data == null) return;
        // Rows without goods info return before any view is set.
        if (data.getGoodsInfo() == null) return;
        GoodsInfo info = data.getGoodsInfo();
        binder.tvDate.setText(data.getDate());
        String lastDay = "";
        // The first row has no previous row, so lastDay stays empty and differs from any non-empty
        // date.
        if (position > 0) {
            GoodsInfoAndDate lastItem = getItem(position - 1);
            if (lastItem != null) {
                lastDay = lastItem.getDate();
            }
        }
        // For dates A, A, B the header shows on rows 0 and 2 and is hidden on row 1.
        if (lastDay.equals(data.getDate())) {
            binder.tvDate.setVisibility(View.GONE);
        } else {
            binder.tvDate.setVisibility(View.VISIBLE);
        }
        if (info.getAppInfo() != null && info.getAppInfo().getIcon() != null) {
            Glide.with(BaseApplication.getContext()).load(info.getAppInfo().getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(com.ixtero.android.R.drawable.app_img_default_icon)
                    .into(binder.ivIcon);
        } else {
            Glide.with(BaseApplication.getContext()).clear(binder.ivIcon);
            binder.ivIcon.setImageResource(com.ixtero.android.R.drawable.app_img_default_icon);
        }
        binder.tvAppName.setText(info.getAppName());
        if (info.getState() == 3) {
            String app_price;
            // Self state 0 gives a minus sign and shows the pay type. Any other value gives a plus
            // sign and hides it, so a price of 20 reads -20 or +20.
            if (info.getIsSelfState() == 0) {
                app_price = String.format("-%d", info.getGoodsPrice());
                binder.tvPayType.setVisibility(View.VISIBLE);
                binder.tvPayType.setText(info.getPayType());
            } else {
                app_price = String.format("+%d", info.getGoodsPrice());
                binder.tvPayType.setVisibility(View.GONE);
            }
            binder.tvPrice.setText(app_price);
            binder.tvFinishedTime.setText(info.getFinishedTime());
        } else {
            binder.tvPayType.setVisibility(View.GONE);
            // The state description fills both the price field and the time field.
            binder.tvPrice.setText(info.getStateDesc());
            binder.tvFinishedTime.setText(info.getStateDesc());
        }
    }
}
