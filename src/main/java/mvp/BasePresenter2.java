package mvp;

import base.BasePresenter;

/**
 * The presenter base most presenters extend; all of its members live in base.BasePresenter, so
 * both kinds fit the dialog and fragment bases.
 */
public class BasePresenter2<V> extends BasePresenter<V> {

    public BasePresenter2() {
        super();
    }

    public BasePresenter2(V view) {
        super(view);
    }
}
