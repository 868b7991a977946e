/*
 * Sends one comment or reply for an app id as a single request and forwards start, success and
 * failure to the view. The submitting flag, set in the request's start listener and cleared in its
 * finish listener, makes further calls return early while a request is running.
 */
package app.presenter;

import java.util.List;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;

public class CommentSubmitPresenter extends BasePresenter2<CommentSubmitPresenter.CommentSubmitView> {

    private boolean submitting = false;

    public CommentSubmitPresenter(CommentSubmitView view) {
        super(view);
    }

    public void submitComment(String appId, String content, List<String> images, String relyId) {
        // The guard holds only after onRequestStart has run; calls made before that are not
        // blocked.
        if (submitting) {
            return;
        }
        // A null app id or reply id is sent as an empty string, while content is sent as given.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder()
                        .put("cmd", 10202)
                        .put("toappid", appId == null ? "" : appId)
                        .put("content", content)
                        .put("tocommentid", relyId == null ? "" : relyId)
                        .build())
                .addCallback(10202, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        CommentSubmitPresenter.this.showToast(message);
                        view.onCommentFailed();
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        view.onCommentSuccess();
                    }
                })
                .setStartListener(new RequestListener() {
                    @Override
                    public void onRequestStart() {
                        CommentSubmitPresenter.this.submitting = true;
                        view.onCommentStart();
                    }

                    @Override
                    public void onFinish() {
                        // The flag is cleared only here, so new submissions stay blocked until the
                        // request manager reports finish.
                        CommentSubmitPresenter.this.submitting = false;
                    }
                })
                .build());
    }

    public interface CommentSubmitView {
        void onCommentSuccess();
        void onCommentStart();
        void onCommentFailed();
    }

}
