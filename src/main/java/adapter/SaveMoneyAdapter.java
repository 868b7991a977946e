/*
 * Binds the save-money list, where each row shows only an image loaded from the item's URL.
 */
package adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.binding.ItemGameSaveMoneyListBinding;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameSaveMoneyInfo;

/**
 * 福利省钱
 */
public class SaveMoneyAdapter extends BindingAdapter<GameSaveMoneyInfo, ItemGameSaveMoneyListBinding> {

    @Override
    public void bindItem(ItemGameSaveMoneyListBinding holder, GameSaveMoneyInfo item, int position) {
        if (item != null) {
            // Caches the original downloaded data on disk rather than transformed results. A null
            // item skips the load and leaves the old image.
            Glide.with(getContext())
                    .load(item.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.ivItem);
        }
    }
}
