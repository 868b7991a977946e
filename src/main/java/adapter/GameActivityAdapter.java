/*
 * Binds game activity entries to rows showing each entry's title and creation time as given, with
 * no click handling.
 */
package adapter;

import app.ui.binding.GameDetailActivityItemBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameDetailActivityInfo;

public class GameActivityAdapter extends BindingAdapter<GameDetailActivityInfo, GameDetailActivityItemBinding> {

    @Override
    public void bindItem(GameDetailActivityItemBinding holder, GameDetailActivityInfo item, int position) {
        // A null item returns before any text is set, so the row keeps what an earlier bind left.
        if (null == item) {
            return;
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDate.setText(item.getCreatetime());
    }
}
