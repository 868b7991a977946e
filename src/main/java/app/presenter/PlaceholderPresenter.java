/*
 * Ties a view with no callbacks to BasePresenter2 and adds no behaviour, so all of it comes from
 * the base class.
 */
package app.presenter;

import mvp.BasePresenter2;

public class PlaceholderPresenter extends BasePresenter2<PlaceholderPresenter.PlaceholderView> {

    public PlaceholderPresenter(PlaceholderView view) {
        super(view);
    }

    public interface PlaceholderView { }
}
