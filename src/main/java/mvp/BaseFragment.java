package mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BasePresenter;
import util.ToastUtils;

/**
 * Fragment base: the presenter comes from createPresenter() in onCreate (after readArguments()),
 * the view from createView() or else the layout getLayoutResId(). loadData() runs once: right
 * after the view is created, or with isLazyLoad() the first time the fragment is resumed,
 * shown and visible to the user.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;

    private boolean dataLoaded;

    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    protected View createView() {
        return null;
    }

    protected int getLayoutResId() {
        return 0;
    }

    /** Reads the fragment arguments, before the presenter is created. */
    protected void readArguments() {
    }

    protected void observeData() {
    }

    protected boolean isLazyLoad() {
        return false;
    }

    protected void loadData() {
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView();
        if (view == null && getLayoutResId() != 0) {
            view = inflater.inflate(getLayoutResId(), container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
        if (!isLazyLoad()) {
            dataLoaded = true;
            loadData();
        }
    }

    private void lazyLoadIfVisible() {
        if (isLazyLoad() && !dataLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfVisible();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoadIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadIfVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
