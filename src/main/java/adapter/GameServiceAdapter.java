/*
 * Lists game server openings, showing each opening time and the server name after a coloured "new
 * server" prefix.
 */
package adapter;

import android.text.Html;

import app.ui.binding.GameServiceItemBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameDetailServicesInfo;

public class GameServiceAdapter extends BindingAdapter<GameDetailServicesInfo, GameServiceItemBinding> {

    @Override
    public void bindItem(GameServiceItemBinding holder, GameDetailServicesInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.openTimeText.setText(item.getOpenTime());
        // The resource colour is put as its int value into an HTML font tag, and Html.fromHtml
        // turns the markup into styled text for the name line.
        int color = getContext().getResources().getColor(com.ixtero.android.R.color.common_c1);
        String text = "<font color='" + color + "'>新服</font>：" + item.getServerName();
        holder.serverNameText.setText(Html.fromHtml(text));
    }
}
