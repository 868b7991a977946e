/*
 * Lists FAQ entries and takes no arguments. FaqPresenter is created bound to this view, FaqAdapter
 * renders the rows, and getLayoutResId supplies a gray-background list layout.
 */
package app.ui.detailtabs;

import androidx.fragment.app.Fragment;

import adapter.FaqAdapter;
import app.presenter.FaqPresenter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.FaqInfo;

public class FaqListFragment extends BaseListFragment<FaqPresenter, FaqInfo> implements FaqPresenter.FaqView {
    public static Fragment newInstance() {
        return new FaqListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_fragment_list_gray_bg;
    }

    @Override
    protected FaqAdapter createAdapter() {
        return new FaqAdapter();
    }

    @Override
    public FaqPresenter createPresenter() {
        return new FaqPresenter(this);
    }
}
