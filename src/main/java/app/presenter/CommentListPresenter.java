/*
 * Lists comments through the shared list presenter. Its only change from the defaults is command
 * 10205.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

public class CommentListPresenter extends BaseListPresenter<CommentListPresenter.CommentListView, CommentInfo> {
    public CommentListPresenter(CommentListView view) {
        super(view);
    }

    public interface CommentListView extends ListView<CommentInfo> {}

    @Override
    protected int getCmd() {
        return 10205;
    }
}
