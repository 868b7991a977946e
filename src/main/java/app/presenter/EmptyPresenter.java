/*
 * A presenter with no behaviour of its own, for a view that needs a BasePresenter2 and nothing
 * more.
 */
package app.presenter;

import mvp.BasePresenter2;

public class EmptyPresenter extends BasePresenter2<EmptyPresenter.EmptyView> {

    public interface EmptyView {

    }

    public EmptyPresenter(EmptyView view) {
        super(view);
    }
}
