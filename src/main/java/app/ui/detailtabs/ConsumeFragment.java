/*
 * A list tab built on BaseListFragment with a CoinConsumePresenter that receives this fragment as
 * its view and a header inflated above the rows. Its adapter is an inline BindingAdapter that
 * copies five text fields of each item into the row. It also makes the app name tappable, showing
 * the full name in a toast, but only when the name is cut off on screen.
 */
package app.ui.detailtabs;

import app.presenter.CoinConsumePresenter;
import app.ui.binding.ConsumeItemBinding;
import app.ui.binding.ConsumeListBinding;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CoinConsumeInfo;

import util.ToastUtils;

public class ConsumeFragment extends com.ixtero.android.common.base.BaseListFragment<CoinConsumePresenter, CoinConsumeInfo> implements CoinConsumePresenter.CoinConsumeView {
    public static ConsumeFragment newInstance() {
        return new ConsumeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConsumeListBinding binding = ConsumeListBinding.inflate(getLayoutInflater());
        headerLayout.addView(binding.getRoot());
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u6d88\u8d39\u660e\u7ec6";
    }

    @Override
    protected BindingAdapter<CoinConsumeInfo, ConsumeItemBinding> createAdapter() {
        return new BindingAdapter<CoinConsumeInfo, ConsumeItemBinding>() {
            @Override
            public void bindItem(ConsumeItemBinding holder, CoinConsumeInfo item, int pos) {
                // A null item returns early and leaves the recycled holder showing whatever the
                // previous item bound there.
                if (item == null) return;
                holder.tvAppName.setText(item.getAppName());
                holder.tvMoneyOrder.setText(item.getMoneyOrder());
                holder.tvPayType.setText(item.getPayType());
                holder.tvTime.setText(item.getTime());
                holder.tvState.setText(item.getState());

                // 名称被截断时点击显示完整名称
                holder.tvAppName.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs inside a posted Runnable, so the check happens after the new
                        // text has been laid out. The name counts as cut off when the first line
                        // has ellipsized characters or when it needs more lines than maxLines
                        // allows. Otherwise the listener is set to null, which also clears a
                        // listener left on this recycled holder by an earlier item.
                        holder.tvAppName.setOnClickListener(
                                holder.tvAppName.getLayout() != null && holder.tvAppName.getLayout().getEllipsisCount(0) >= 1
                                        || holder.tvAppName.getLineCount() > holder.tvAppName.getMaxLines() ?
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The text is read when the row is clicked, so the
                                                // toast shows the name currently bound to the row.
                                                ToastUtils.show(holder.tvAppName.getText().toString());
                                            }
                                        } : null
                        );
                    }
                });
            }
        };
    }

    @Override
    public CoinConsumePresenter createPresenter() {
        return new CoinConsumePresenter(this);
    }
}
