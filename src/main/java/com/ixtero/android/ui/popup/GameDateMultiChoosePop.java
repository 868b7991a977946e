/*
 * Wraps a GameDateMultiListView as the entire content of the popup window. setData and
 * setOnItemClickListener pass straight through to that list, so the period data and the listener
 * live in the list view, not in the popup.
 */
package com.ixtero.android.ui.popup;

import android.content.Context;

import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.ui.widget.container.GameDateMultiListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

/** Drop-down list of cumulative recharge periods; a tap hands the period to the listener. */
public class GameDateMultiChoosePop extends BasePopupWindow {
    private final GameDateMultiListView listView;

    public GameDateMultiChoosePop(Context context) {
        super(context);
        // Built in code with null attributes, so only the list view's own defaults apply.
        listView = new GameDateMultiListView(context, null);
        setContentView(listView);
    }

    public void setData(List<WelfareApplyDateMultiInfo> dates) {
        listView.setDatas(dates);
    }

    public void setOnItemClickListener(GameDateMultiListView.ItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
