/*
 * Binds the shared app-list fragment to a plain AppListPresenter that reports back to it, and adds
 * no behaviour of its own.
 */
package app.ui.detailtabs;

import com.ixtero.android.common.base.AppListFragment;

import app.presenter.AppListPresenter;

public class CategoryListFragment extends AppListFragment<AppListPresenter> implements AppListPresenter.AppListView {
    public static CategoryListFragment newInstance() {
        return new CategoryListFragment();
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }
}
