/*
 * Lists hot apps through the shared AppListFragment base, which this class supplies with a
 * HotAppPresenter bound to itself.
 */
package app.ui.detailtabs;

import app.presenter.HotAppPresenter;

import com.ixtero.android.common.base.AppListFragment;

public class ServiceFragment extends AppListFragment<HotAppPresenter> implements HotAppPresenter.HotAppView {
    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public HotAppPresenter createPresenter() {
        return new HotAppPresenter(this);
    }
}
