/*
 * Binds each non-null ActivityInfo to its row by copying its type, title and time text into the
 * holder's three text views.
 */
package adapter;

import app.ui.binding.ActivityHolder;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.ActivityInfo;

public class ActivityAdapter extends BindingAdapter<ActivityInfo, ActivityHolder> {

    @Override
    public void bindItem(ActivityHolder holder, ActivityInfo item, int position) {
        // A null item leaves the recycled row showing whatever it displayed before.
        if (item != null) {
            holder.typeText.setText(item.getType());
            holder.titleText.setText(item.getTitle());
            holder.timeText.setText(item.getTime());
        }
    }


}
