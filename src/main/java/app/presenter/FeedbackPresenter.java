/*
 * Validates a feedback form, uploads any attached images, and then sends the contact, text and
 * image URLs as one command 10011. submitFeedback stores the inputs in fields. uploadImages runs a
 * batch task that calls uploadImage for each path, and the collected URLs are joined into a JSON
 * array string in imageUrl. sendFeedback reads all three fields rather than taking arguments, so
 * submitFeedback must set them before it runs. imageUrl is reset on each submission so that an
 * earlier submission's images are not sent again.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.data.entity.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import callback.ResponseCallback;
import http.HttpMethod;
import listener.RequestStartListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import task.BatchTask;
import body.RequestBodies;

public class FeedbackPresenter extends BasePresenter2<FeedbackPresenter.FeedbackView> {
    /**
     * Null when no image was uploaded; otherwise a JSON array string such as ["u1","u2"], which
     * putIf adds to the request only when it is non-empty.
     */
    private String imageUrl;
    private String contact;
    private String content;

    public interface FeedbackView {
        boolean isAttached();

        List<String> getImagePaths();

        void onSubmitSuccess();

        void showLoading();

        void hideLoading();
    }

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    private void sendFeedback() {
        // On failure the loading indicator is hidden and the server's message is toasted. On
        // success the view is told the submission is done.
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag).addParams(new RequestBuilder().put("cmd", 10011).put("contact", contact).put("content", content).putIf(!TextUtils.isEmpty(imageUrl), "imageurl", imageUrl).build()).setStartListener(new RequestStartListener() {
            @Override
            public void onRequestStart() {
                view.showLoading();
            }
        }).addCallback(10011, new ResponseCallback<String>() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                view.onSubmitSuccess();
            }
        }).build());
    }

    /**
     * Guards the upload callbacks, which can arrive after the view has detached.
     */
    private boolean isViewAttached() {
        return view != null && view.isAttached();
    }

    /**
     * Resolves one image path to a remote URL through callback. An empty path fails at once with a
     * fixed message. A path starting with "http", which includes "https", is passed back unchanged
     * as already remote. Any other path is posted as the body of command 10014, and the response's
     * big image URL is returned; a null result or an empty URL becomes a failure. While the view
     * is detached, neither callback method is invoked.
     */
    private void uploadImage(final String imagePath, final ResponseCallback<String> callback) {
        if (TextUtils.isEmpty(imagePath)) {
            callback.onFailure("图片不能为null");
            return;
        }
        if (imagePath.startsWith("http")) {
            callback.onSuccess(imagePath, null);
            return;
        }
        RequestManager.getInstance()
            .send(new CommentPraiseRequest()
                .setTag(tag)
                .setMethod(HttpMethod.POST)
                .addParams(new RequestBuilder().put("cmd", 10014).build())
                .setBody(RequestBodies.of(imagePath))
                .addCallback(10014, new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            callback.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(ImageInfo data, String msg) {
                        if (isViewAttached()) {
                            if (data == null || TextUtils.isEmpty(data.getBigImageUrl())) {
                                callback.onFailure("上传图片异常");
                            } else {
                                callback.onSuccess(data.getBigImageUrl(), null);
                            }
                        }
                    }
                }).build());
    }

    /**
     * prepare sets the input list, an empty result list and the count, which is 0 for a null list.
     * processItem uploads the path at each position; on success it appends the URL to the results
     * and calls next, and on failure it calls fail with the message. onComplete forwards either
     * the result list or the message to callback.
     */
    private void uploadImages(final List<String> images, final ResponseCallback<List<String>> callback) {
        new BatchTask<List<String>, List<String>>() {
            @Override
            protected void prepare() {
                source = images;
                results = new ArrayList<>();
                total = source != null ? source.size() : 0;
            }

            @Override
            protected void onComplete(boolean success, final List<String> data, String msg) {
                if (success) {
                    callback.onSuccess(data, null);
                } else {
                    callback.onFailure(msg);
                }
            }

            @Override
            protected void processItem(final Step controller, int position, final List<String> source, final List<String> data) {
                uploadImage(source.get(position), new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        controller.fail(msg);
                    }

                    @Override
                    public void onSuccess(String data2, String msg) {
                        data.add(data2);
                        controller.next();
                    }
                });
            }
        }.start();
    }

    public void submitFeedback(String contact, String content) {
        this.contact = contact;
        this.content = content;
        this.imageUrl = null;
        String message = null;
        if (TextUtils.isEmpty(contact)) {
            message = "请输入联系方式";
        } else if (TextUtils.isEmpty(this.content)) {
            message = "请输入反馈内容";
        }
        if (message != null) {
            showToast(message);
            return;
        }
        // A null or empty path list skips uploading and sends the text at once. Otherwise the
        // loading indicator is shown before the uploads start, and imageUrl is filled in before
        // the send.
        List<String> list = view.getImagePaths();
        if (list != null && !list.isEmpty()) {
            view.showLoading();
            uploadImages(list, new ResponseCallback<List<String>>() {
                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        showToast(msg);
                        view.hideLoading();
                    }
                }

                @Override
                public void onSuccess(List<String> data, String msg) {
                    if (isViewAttached()) {
                        if (data != null && data.size() > 0) {
                            JSONArray array = new JSONArray();
                            for (String s : data) {
                                array.put(s);
                            }
                            imageUrl = array.toString();
                        }
                        sendFeedback();
                    }
                }
            });
        } else {
            sendFeedback();
        }
    }
}
