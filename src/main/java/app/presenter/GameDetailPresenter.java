/*
 * Loads everything a game detail screen shows and relays account, comment and install events to
 * it. loadGameDetail passes five parameter sets, each keyed by cmd, to a single send and registers
 * a matching callback per cmd. Detail, rebates, an exclusive activity, goods and comments are
 * therefore delivered to the view independently, and an interceptor patches the goods response
 * first. Separate methods re-fetch comments, request a download, change the favourite state and
 * load tags. onReceive maps the twelve broadcast actions registered in addActions onto four view
 * callbacks.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callback.ResponseCallback;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.TopUpRebateInfo;
import app.util.AppUtils;
import listener.RequestStartListener;
import listener.ResponseInterceptor;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import tools.IntentUtil;
import util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailPresenter extends BasePresenter2<GameDetailPresenter.GameDetailView> {
    public GameDetailPresenter(GameDetailView view) {
        super(view);
    }

    public void loadGameDetail(String appId) {
        // An empty or null appId stops here with a fixed toast, so no request goes out without a
        // toappid.
        if (TextUtils.isEmpty(appId)){
            showToast("数据异常");
            return;
        }

        // One send carries five parameter sets, and each addCallback cmd matches the cmd of one
        // set; adding a section means adding both the params and the callback.
        RequestManager.getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10101)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestBuilder()
                                .put("cmd", 10113)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestBuilder()
                                .put("cmd", 10114)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestBuilder()
                                .put("cmd", 10405)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestBuilder()
                                .put("cmd", 10201)
                                .put("toappid", appId)
                                .put("sort", 1)
                                .build())
                        .addCallback(10101, new ResponseCallback<GameDetailInfo>() {
                            @Override
                            public void onError(String message) {
                                view.showDetailError();
                            }

                            @Override
                            public void onSuccess(GameDetailInfo data, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                // A successful reply with no data counts as an error, so a live
                                // view gets exactly one of showDetail or showDetailError.
                                if (data != null) {
                                    view.showDetail(data);
                                } else {
                                    view.showDetailError();
                                }
                            }
                        })
                        .addCallback(10113, new ResponseCallback<CommonListInfo<TopUpRebateInfo>>() {
                            @Override
                            public void onError(String message) {
                                if (!AppUtils.isAlive(view)) return;
                                // Rebate failures get their own error state and leave the detail
                                // section untouched.
                                view.showRebatesError();
                            }

                            @Override
                            public void onSuccess(CommonListInfo<TopUpRebateInfo> data, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                view.showRebates(data);
                            }
                        })
                        .addCallback(10114, new ResponseCallback<CommonListInfo<ExclusiveActivityInfo>>() {
                            @Override
                            public void onError(String message) {
                                // An error and an empty list both end in showNoActivity, so the
                                // activity area has no separate error state.
                                if (!AppUtils.isAlive(view)) return;
                                view.showNoActivity();
                            }

                            @Override
                            public void onSuccess(CommonListInfo<ExclusiveActivityInfo> data, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                // Only the first activity is shown; a list of three, for example,
                                // yields showActivity(list.get(0)) and the other two are dropped.
                                if (data != null && data.getList() != null && data.getList().size() > 0) {
                                    view.showActivity(data.getList().get(0));
                                } else {
                                    view.showNoActivity();
                                }
                            }
                        })
                        .addCallback(10405, new ResponseCallback<CommonListInfo<GoodsInfo>>() {
                            @Override
                            public void onError(String message) {
                                if (!AppUtils.isAlive(view)) return;
                                view.showGoodsError();
                            }

                            @Override
                            public void onSuccess(CommonListInfo<GoodsInfo> data, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                // The data here may be the empty object put in by the interceptor
                                // below rather than anything the server sent.
                                view.showGoods(data);
                            }
                        })
                        .addCallback(10201, new ResponseCallback<CommonListInfo<CommentInfo>>() {
                            @Override
                            public void onError(String message) {
                                if (!AppUtils.isAlive(view)) return;
                                view.showCommentsError();
                            }

                            @Override
                            public void onSuccess(CommonListInfo<CommentInfo> data, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                view.showComments(data);
                            }
                        })
                        .setInterceptor(new ResponseInterceptor() {
                            @Override
                            public void intercept(int code, JSONObject json) {
                                // a goods response without data still gets an empty data object
                                if (code == 10405 && json.optJSONObject("data") == null) {
                                    // put is declared to throw JSONException; the exception is
                                    // only printed, and the response then goes on without the
                                    // empty object.
                                    try {
                                        json.put("data", new JSONObject());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                // The loading state is skipped if the view is already gone when
                                // the request starts.
                                if (!AppUtils.isAlive(view)) return;
                                view.showLoading();
                            }
                        })
                        .build());
    }

    /**
     * type comes from the view's download mode: mode 0 sends type 1, and any other mode, such as 1
     * or 2, sends type 2.
     */
    public void requestGameDownload(String appId) {
        RequestManager.getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10102)
                                .put("toappid", appId)
                                .put("type", view.getDownloadMode() == 0 ? 1 : 2)
                                .build())
                        .addCallback(10102, new ResponseCallback<String>() {
                            @Override
                            public void onError(String message) {
                                // Errors go straight to ToastUtils rather than the presenter's
                                // showToast, and the view gets no failure callback.
                                ToastUtils.show(message);
                            }

                            @Override
                            public void onSuccess(String data, String message) {
                                // The String reply is ignored; the view only learns that the
                                // request succeeded.
                                view.onDownloadAccepted();
                            }
                        })
                        .build());
    }

    /**
     * Re-fetches only the comments, with the same cmd, toappid and sort 1 as the batch in
     * loadGameDetail, so a reload matches the first load and reaches the same view callbacks.
     */
    public void loadComments(String appId) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10201)
                        .put("toappid", appId)
                        .put("sort", 1)
                        .build())
                .addCallback(10201, new ResponseCallback<CommonListInfo<CommentInfo>>() {
                    @Override
                    public void onError(String message) {
                        if (!AppUtils.isAlive(view)) return;
                        view.showCommentsError();
                    }

                    @Override
                    public void onSuccess(CommonListInfo<CommentInfo> data, String message) {
                        if (!AppUtils.isAlive(view)) return;
                        view.showComments(data);
                    }
                })
                .build());
    }

    /**
     * The caller chooses favor, and it is sent unchanged as type.
     */
    public void setFavorite(int favor, String appId) {
        RequestManager.getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10106)
                                .put("toappid", appId)
                                .put("type", favor)
                                .build())
                        .addCallback(10106, new ResponseCallback<String>() {
                            @Override
                            public void onError(String message) {
                                ToastUtils.show(message);
                            }

                            @Override
                            public void onSuccess(String data, String message) {
                                view.onFavorChanged();
                                // After the view updates, a GAME_DETAIL_FAVOR broadcast tells
                                // other listeners; this presenter does not register that action
                                // itself.
                                IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GAME_DETAIL_FAVOR"));
                            }
                        })
                        .build());
    }

    /**
     * The String result is ignored: a failure goes to the view's own showToast, and on success the
     * server message goes to showMessage.
     */
    public void loadGameTags(String toAppId) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10111)
                        .put("toappid", toAppId)
                        .build())
                .addCallback(10111, new ResponseCallback<String>() {
                    @Override
                    public void onError(String message) {
                        if (!AppUtils.isAlive(view)) return;
                        view.showToast(message);
                    }

                    @Override
                    public void onSuccess(String s, String message) {
                        // The view check guards against a reply that arrives after the screen has
                        // closed.
                        if (!AppUtils.isAlive(view)) return;
                        view.showMessage(message);
                    }
                })
                .build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Without a view there is nothing to update, so the event is dropped after the base class
        // has seen it.
        if (view == null) return;
        String action = intent.getAction();
        // The branches form one else-if chain and each compares against distinct strings, so an
        // action triggers at most one view callback.
        if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
            view.onLoginChanged();
        } else if (TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.PRAISE_COMMENT_SUCCESS")) {
            view.onCommentSent();
        } else if (TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_INSTALL")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REMOVE")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REPLACE")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.INSTALL_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.DOWNLOAD_SERVICE_BIND")) {
            // All six install and download actions end in the same onAppStateChanged, and none of
            // the intent's extras are passed on.
            view.onAppStateChanged();
        } else if (TextUtils.equals(action, "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
            // Reads the appId and warmUpState extras; a missing warmUpState defaults to 0, and a
            // missing appId arrives as null.
            view.onWarmUpStateChanged(intent.getStringExtra("appId"), intent.getIntExtra("warmUpState", 0));
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Twelve actions, each matched by one branch in onReceive; when adding an action, extend
        // both places.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
        actions.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
    }

    /**
     * The view's methods serve the sections loaded in loadGameDetail and the other calls;
     * getDownloadMode is the only value the presenter reads back, when it builds the download
     * request.
     */
    public interface GameDetailView {
        void showLoading();
        void showDetail(GameDetailInfo data);
        void showDetailError();

        void showRebates(CommonListInfo<TopUpRebateInfo> data);
        void showRebatesError();

        void showNoActivity();
        void showActivity(ExclusiveActivityInfo data);

        void showGoodsError();
        void showGoods(CommonListInfo<GoodsInfo> data);
        void onDownloadAccepted();
        void showCommentsError();
        void showComments(CommonListInfo<CommentInfo> data);
        int getDownloadMode();
        void onFavorChanged();
        void showMessage(String msg);
        void showToast(String message);
        void onWarmUpStateChanged(String appId, int state);
        void onCommentSent();
        void onLoginChanged();
        void onAppStateChanged();
    }
}
