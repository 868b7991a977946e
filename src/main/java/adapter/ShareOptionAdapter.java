/*
 * Binds share options into a grid of icons with names. Each cell is sized from the screen width
 * and the span count given at construction.
 */
package adapter;

import app.ui.binding.ShareDialogItemBinding;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.ShareOptionInfo;

import app.util.AppUtils;

public class ShareOptionAdapter extends BindingAdapter<ShareOptionInfo, ShareDialogItemBinding> {

    private final int itemWidth;
    private int itemHeight;

    public ShareOptionAdapter(Context context, int spanCount) {
        int screenWidth = AppUtils.getScreenSize()[0];
        // Example: with a 1080px screen, 30dp as 90px and 3 spans, the width is (1080-90)/3 = 330
        // and the height 330-90 = 240. The 4-column cap, 990/4-90 = 157, then limits the height to
        // 157.
        itemWidth = (screenWidth - AppUtils.dp2px(30)) / spanCount;
        itemHeight = itemWidth - AppUtils.dp2px(30);
        int max = (screenWidth - AppUtils.dp2px(30)) / 4 - AppUtils.dp2px(30);
        itemHeight = Math.min(itemHeight, max);
    }

    @Override
    public void bindItem(ShareDialogItemBinding binder, ShareOptionInfo data, int pos) {

        if (data != null) {

            /*-----------------------------icon image----------------------------*/

            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binder.iconImage.getLayoutParams();
            // Every bind sets the icon size from the precomputed fields, so all cells match.
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;

            /*-----------------------------container----------------------------*/
            android.view.ViewGroup.MarginLayoutParams layoutParams2 = (RecyclerView.LayoutParams) binder.container.getLayoutParams();
            // When the container has no layout params yet, new ones get a wrap-content width and
            // the item width as height. Otherwise only the width is set to the item width.
            if (layoutParams2 == null) {
                layoutParams2 = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        itemWidth);
            } else {
                layoutParams2.width = itemWidth;
            }
            binder.container.setLayoutParams(layoutParams2);
            binder.nameText.setText(data.getShareName() + "");
            binder.iconImage.setImageResource(data.getShareIconId());
        }
    }

}
