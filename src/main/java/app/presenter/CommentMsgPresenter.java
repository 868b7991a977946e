/*
 * A paged list of CommentMsgInfo. It names only command 10506 and leaves paging, params and
 * delivery to BaseListPresenter.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommentMsgInfo;

public class CommentMsgPresenter extends BaseListPresenter<CommentMsgPresenter.CommentMsgView, CommentMsgInfo> {

    public interface CommentMsgView extends BaseListPresenter.ListView<CommentMsgInfo> {

    }

    public CommentMsgPresenter(CommentMsgView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10506;
    }
}
