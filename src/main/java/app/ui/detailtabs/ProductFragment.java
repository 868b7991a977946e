/*
 * Lists new apps through the shared AppListFragment base, which this class supplies with a
 * NewAppPresenter bound to itself.
 */
package app.ui.detailtabs;

import app.presenter.NewAppPresenter;

import com.ixtero.android.common.base.AppListFragment;

public class ProductFragment extends AppListFragment<NewAppPresenter> implements NewAppPresenter.NewAppView {

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    @Override
    public NewAppPresenter createPresenter() {
        return new NewAppPresenter(this);
    }


}
