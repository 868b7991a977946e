/*
 * Lists recommended games by name with an optional tip line. Tapping the name opens that game's
 * detail page by id and name.
 */
package adapter;

import app.common.AppRouter;
import app.ui.binding.SearchRecommendAppBinding;

import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;

public class GameNameAdapter extends BindingAdapter<AppInfo, SearchRecommendAppBinding> {

    public GameNameAdapter() {
        setChildClickListener(R.id.tv_game_name, GameNameAdapter::onGameNameClick);
    }

    @Override
    public void bindItem(SearchRecommendAppBinding binder, AppInfo item, int position) {
        if (item != null) {
            binder.tvGameName.setText(item.getAppName());
            // The tip layout is hidden when the coupon intro is empty, but its text is set either
            // way.
            binder.layoutTips.setVisibility(TextUtils.isEmpty(item.getSimpleCouponIntro()) ? View.GONE : View.VISIBLE);
            binder.tvTips.setText(item.getSimpleCouponIntro());
        }
    }

    /**
     * Static because it needs only the clicked item; a null item does nothing.
     */
    private static void onGameNameClick(View view, int position, AppInfo item) {
        if (item != null) {
            AppRouter.openGameDetailByName(item.getAppId(), item.getAppName());
        }
    }
}
