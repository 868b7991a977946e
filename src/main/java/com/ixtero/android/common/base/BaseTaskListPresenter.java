package com.ixtero.android.common.base;

/**
 * A BaseListPresenter whose list comes from local tasks: subclasses override loadPage/refresh and
 * hand the page to the view themselves.
 */
public abstract class BaseTaskListPresenter<V extends BaseTaskListPresenter.TaskListView<M>, M> extends BaseListPresenter<V, M> {

    public interface TaskListView<M> extends BaseListPresenter.ListView<M> {
    }

    public BaseTaskListPresenter(V view) {
        super(view);
    }
}
