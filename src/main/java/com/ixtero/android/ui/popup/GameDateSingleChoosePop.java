/*
 * Inflates a generated layout binding and makes its root the popup's content. The binding is kept
 * in a field so that setData and setOnItemClickListener can reach its dateRecyclerView later. Both
 * calls pass through to that list, so the day data and the tap listener live there and not in the
 * popup.
 */
package com.ixtero.android.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.GameDateSingleChooseBinding;

import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.ui.widget.container.GameDateSingleListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

/** Drop-down list of single recharge days; a tap hands the day to the listener. */
public class GameDateSingleChoosePop extends BasePopupWindow {
    private final GameDateSingleChooseBinding binding;

    public GameDateSingleChoosePop(Context context) {
        super(context);
        // Inflated without a parent view, because the popup window, not a layout, hosts the root.
        binding = GameDateSingleChooseBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setData(List<WelfareApplyDateSingleInfo> dates) {
        binding.dateRecyclerView.setDatas(dates);
    }

    public void setOnItemClickListener(GameDateSingleListView.ItemClickListener listener) {
        binding.dateRecyclerView.setOnItemClickListener(listener);
    }
}
