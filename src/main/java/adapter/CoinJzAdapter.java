/*
 * Binds CoinJzInfo rows by copying each non-null item's date-time, coin and type text into the
 * holder.
 */
package adapter;

import app.ui.binding.CoinJzHolder;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CoinJzInfo;

public class CoinJzAdapter extends BindingAdapter<CoinJzInfo, CoinJzHolder> {

    @Override
    public void bindItem(CoinJzHolder holder, CoinJzInfo item, int position) {
        // A null item leaves the recycled row's old text untouched.
        if (item != null) {
            holder.tvDateTime.setText(item.getDateTime());
            holder.tvCoin.setText(item.getCoin());
            holder.tvType.setText(item.getType());
        }
    }

}
