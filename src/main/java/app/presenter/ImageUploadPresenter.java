/*
 * Submits photos for an app in two stages. Each path from the view goes through uploadImage inside
 * a BatchTask, and the resulting urls are collected. They are then sent with the app id in one
 * 10019 request. uploadImage passes through a path that already starts with http. Any other path
 * is posted as the request body to cmd 10014, and the big image url is taken from the reply.
 * Callbacks check the private isViewAttached helper before touching the view.
 */
package app.presenter;

import android.text.TextUtils;

import body.RequestBodies;
import callback.ResponseCallback;
import com.ixtero.android.data.entity.ImageInfo;
import http.HttpMethod;
import base.BasePresenter;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import task.BatchTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ImageUploadPresenter extends BasePresenter<ImageUploadPresenter.ImageUploadView> {
    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
    }

    public void submitPhotos() {
        // Nothing starts for a detached view; otherwise progress is shown before the first upload.
        if (!isViewAttached()) return;
        view.showProgress();
        //上传照片
        uploadImages(view.getPhotoPaths(), new ResponseCallback<List<String>>() {
            @Override
            public void onError(String s) {
                if (!isViewAttached()) return;
                showToast(s);
                view.onSubmitFailed();
            }

            @Override
            public void onSuccess(List<String> urls, String s) {
                if (!isViewAttached()) return;
                // photoList stays null unless at least one url came back; putIf then leaves out
                // photolist, just as an empty getPhotoUrl leaves out url, so the request can carry
                // either field, both or neither.
                String photoList = null;
                if (urls != null && urls.size() > 0) {
                    //将多个链接合成为一个数组
                    JSONArray json = new JSONArray();
                    for (String url : urls) {
                        json.put(url);
                    }
                    // For example, urls a and b become the JSON text ["a","b"], which is sent as
                    // photolist.
                    photoList = json.toString();
                }

                //提交单张和多张两种情况
                RequestManager
                        .getInstance()
                        .send(new CommentPraiseRequest().setTag(tag)
                                .addParams(new RequestBuilder().put("cmd", 10019)
                                        .put("toappid", view.getAppId())
                                        .putIf(!TextUtils.isEmpty(view.getPhotoUrl()),
                                                "url", view.getPhotoUrl())
                                        .putIf(!TextUtils.isEmpty(photoList),
                                                "photolist", photoList)
                                        .build())
                                .addCallback(10019, new ResponseCallback<String>() {
                                    @Override
                                    public void onError(String msg) {
                                        if (!isViewAttached()) return;
                                        showToast(msg);
                                        view.onSubmitFailed();
                                    }

                                    @Override
                                    public void onSuccess(String s, String message) {
                                        if (!isViewAttached()) return;
                                        // The server message goes to the view; the String payload
                                        // is ignored.
                                        view.onSubmitSuccess(message);
                                    }
                                })
                                .build());
            }
        });
    }

    private void uploadImages(List<String> photoPaths, ResponseCallback<List<String>> callback) {
        // uploads the paths one after another and collects the resulting urls
        BatchTask<List<String>, List<String>> task = new BatchTask<List<String>, List<String>>(){
            @Override
            protected void prepare() {
                // source, results and total belong to BatchTask and are filled here; total falls
                // back to 0 when photoPaths is null.
                source = photoPaths;
                results = new ArrayList<>();
                total = source != null ? source.size() : 0;
            }

            @Override
            protected void onComplete(boolean result, List<String> data, String msg) {
                // result picks the branch: on success data is the collected url list and the
                // message is null; on failure only msg is passed on.
                if (result) {
                    callback.onSuccess(data, null);
                } else {
                    callback.onError(msg);
                }
            }

            @Override
            protected void processItem(Step step, int index, List<String> source, List<String> dest) {
                // dest gets one url per successful upload, added before step.next is called; any
                // error from uploadImage goes to step.fail instead.
                uploadImage(source.get(index), new ResponseCallback<String>() {
                    @Override
                    public void onError(String msg) {
                        step.fail(msg);
                    }

                    @Override
                    public void onSuccess(String s, String msg) {
                        dest.add(s);
                        step.next();
                    }
                });
            }
        };
        task.start();
    }

    private void uploadImage(String photoPath, ResponseCallback<String> callback) {
        // An empty path fails the whole batch through step.fail. A path starting with http counts
        // as already uploaded and becomes its own url without a request.
        if (TextUtils.isEmpty(photoPath)) {
            callback.onError("图片不能为null");
            return;
        } else if (photoPath.startsWith("http")) {
            callback.onSuccess(photoPath, null);
            return;
        }

        // A local file is posted as the request body, with only cmd 10014 in the params.
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .setMethod(HttpMethod.POST)
                        .addParams(new RequestBuilder().put("cmd", 10014).build())
                        .setBody(RequestBodies.of(photoPath))
                        .addCallback(10014, new ResponseCallback<ImageInfo>() {
                            @Override
                            public void onError(String message) {
                                if (!isViewAttached()) return;
                                callback.onError(message);
                            }

                            @Override
                            public void onSuccess(ImageInfo imageInfo, String message) {
                                if (!isViewAttached()) return;
                                // A reply with no ImageInfo, or with an empty big image url,
                                // becomes an error, so only a non-empty url reaches dest.
                                if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                                    callback.onSuccess(imageInfo.getBigImageUrl(), null);
                                } else {
                                    callback.onError("上传图片异常");
                                }
                            }
                        })
                        .build());
    }

    /**
     * Needs both a non-null view and the view's own report that it is attached.
     */
    private boolean isViewAttached() {
        return view != null && view.isViewAttached();
    }

    /**
     * View contract; getPhotoPaths, getPhotoUrl and getAppId are read while building the uploads
     * and the submit request.
     */
    public interface ImageUploadView {
        String getPhotoUrl();
        String getAppId();
        boolean isViewAttached();
        List<String> getPhotoPaths();
        void onSubmitFailed();
        void showProgress();
        void onSubmitSuccess(String message);
    }
}
