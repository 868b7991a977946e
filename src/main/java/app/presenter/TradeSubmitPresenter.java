/*
 * Submits a trade form in two stages: it first turns the view's image list into remote URLs, then
 * sends every form field with command 10403. uploadImage posts each local image with command 10014
 * and returns its big image URL, while strings starting with http pass straight through.
 * uploadImages runs these calls through a BatchTask that gathers the URLs into a results list and
 * passes a failed item's error to fail. Each network callback checks hasView first; once the view
 * detaches, the pending callback is never called and no later stage runs.
 */
package app.presenter;

import android.text.TextUtils;

import base.BasePresenter;
import callback.ResponseCallback;
import http.HttpMethod;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import task.BatchTask;
import body.RequestBodies;

import com.ixtero.android.data.entity.ImageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class TradeSubmitPresenter extends BasePresenter<TradeSubmitPresenter.TradeSubmitView> {
    public TradeSubmitPresenter(TradeSubmitView view) {
        super(view);
    }

    public interface TradeSubmitView {
        boolean isViewAttached();

        String getAppId();

        String getAltId();

        String getRoleName();

        String getGoodsTitle();

        String getServerName();

        String getGoodsPrice();

        String getSecretInfo();

        String getReason();

        String getRemark();

        List<String> getImageList();

        void showLoading();

        void onSubmitSuccess(String message);

        void onSubmitFinished();
    }

    /**
     * True only when a view exists and reports itself attached; the view calls and the chained
     * steps below are gated on it.
     */
    private boolean hasView() {
        return view != null && view.isViewAttached();
    }

    /**
     * Reports one image's remote URL through callback at most once; it stays silent if the view
     * detaches before the upload reply arrives.
     */
    private void uploadImage(String image, final ResponseCallback<String> callback) {
        // Null and empty strings fail at once, before any request is made.
        if (TextUtils.isEmpty(image)) {
            callback.onFailure("图片不能为null");
            return;
        }
        // Already a remote address, nothing to upload
        if (image.startsWith("http")) {
            callback.onSuccess(image,null);
            return;
        }
        CommentPraiseRequest request = new CommentPraiseRequest();
        LinkedHashMap<String, Object> params = new RequestBuilder()
                .put("cmd", 10014).build();
        // The image travels as a POST body built by RequestBodies.of, and the params carry only
        // the command.
        request.setTag(tag)
                .setMethod(HttpMethod.POST)
                .addParams(params)
                .setBody(RequestBodies.of(image))
                .addCallback(10014, new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onSuccess(ImageInfo obj, String msg) {
                        if (hasView()) {
                            ImageInfo imageInfo = obj;
                            // A reply with no ImageInfo, or with an empty big image URL, counts as
                            // a failed upload even though the request itself came back
                            // successfully.
                            if (imageInfo == null || TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                                callback.onFailure("上传图片异常");
                            } else {
                                callback.onSuccess(imageInfo.getBigImageUrl(),null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (hasView()) {
                            callback.onFailure(message);
                        }
                    }
                });
        RequestManager.getInstance().send(request.build());
    }

    /**
     * Runs uploadImage for each index of images inside a BatchTask and hands the outer callback
     * either the gathered URLs or the error from a failed item.
     */
    private void uploadImages(final List<String> images, final ResponseCallback<List<String>> callback) {
        new BatchTask<List<String>, List<String>>() {

            @Override
            protected void processItem(Step itemCallback, int i, List<String> items, final List<String> results) {
                uploadImage(items.get(i), new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String obj, String message) {
                        // The URL is added to results before next() is called, so results already
                        // hold it when the batch moves on.
                        results.add(obj);
                        itemCallback.next();
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed item calls fail instead of next, and no URL is added for it.
                        itemCallback.fail(error);
                    }
                });
            }

            @Override
            protected void prepare() {
                source = images;
                results = new ArrayList<>();
                // A null image list gives a total of 0 rather than a NullPointerException.
                total = source != null ? source.size() : 0;
            }

            @Override
            protected void onComplete(boolean success,List<String> results, String error) {
                if (success) {
                    callback.onSuccess(results,null);
                } else {
                    callback.onFailure(error);
                }
            }
        }.start();
    }

    /**
     * Shows loading first, then uploads the images and sends the form only when uploadImages
     * reports success; each failure path ends in a toast followed by onSubmitFinished.
     */
    public void submitTrade(final String smsCode) {
        // With no attached view, neither showLoading nor any upload happens.
        if (!hasView()) {
            return;
        }

        view.showLoading();

        // Upload the local images first, then submit the trade with their remote addresses
        uploadImages(view.getImageList(), new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> obj, String message) {
                if (hasView()) {
                    // Stays null when there are no URLs, and putIf then leaves photolist out of
                    // the params.
                    String strImageList = null;
                    List<String> imageList = obj;
                    if (imageList != null && imageList.size() > 0) {
                        JSONArray arrayImageList = new JSONArray();
                        for (String item : imageList) {
                            arrayImageList.put(item);
                        }
                        // For example, two URLs become a JSON array string such as ["u1","u2"].
                        strImageList = arrayImageList.toString();
                    }
                    CommentPraiseRequest request = new CommentPraiseRequest();
                    LinkedHashMap<String, Object> params = new RequestBuilder()
                            .put("cmd", 10403)
                            .put("toappid", view.getAppId())
                            .put("altid", view.getAltId())
                            .put("rolename", view.getRoleName())
                            .put("goodstitle", view.getGoodsTitle())
                            .put("servername", view.getServerName())
                            .put("goodsprice", view.getGoodsPrice())
                            .putIf(!TextUtils.isEmpty(view.getSecretInfo()), "secretinfo", view.getSecretInfo())
                            .putIf(!TextUtils.isEmpty(strImageList), "photolist", strImageList)
                            .put("smscode", smsCode)
                            .put("reason", view.getReason())
                            .putIf(!TextUtils.isEmpty(view.getRemark()), "remark", view.getRemark())
                            .build();
                    request.setTag(tag)
                            .addParams(params)
                            .addCallback(10403, new ResponseCallback<String>() {
                                @Override
                                public void onSuccess(String obj, String message) {
                                    if (hasView()) {
                                        // Success hands the server message to the view;
                                        // onSubmitFinished is called only on the failure paths.
                                        view.onSubmitSuccess(message);
                                    }
                                }

                                @Override
                                public void onFailure(String error) {
                                    if (hasView()) {
                                        showToast(error);
                                        view.onSubmitFinished();
                                    }
                                }
                            });
                    RequestManager.getInstance().send(request.build());
                }
            }

            @Override
            public void onFailure(String error) {
                if (hasView()) {
                    showToast(error);
                    view.onSubmitFinished();
                }
            }
        });
    }
}
