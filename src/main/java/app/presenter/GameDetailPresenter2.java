/*
 * Drives a game detail screen: each public method sends one command request bound to
 * viewClickBinder and routes the result to a GameDetailView callback. Loading the detail,
 * recording an app action, favoring a game and loading the intro are independent requests that can
 * be sent in any order. A broadcast receiver maps login, logout, install, download and order
 * changes to view callbacks, and addActions registers the same action names.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.AppUtils;
import com.ixtero.android.data.entity.GameDetailInfo;

import java.util.ArrayList;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestStartListener;
import tools.IntentUtil;
import util.ToastUtils;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;

public class GameDetailPresenter2 extends BasePresenter2<GameDetailPresenter2.GameDetailView> {

    public GameDetailPresenter2(GameDetailView view) {
        super(view);
    }

    public void loadGameDetail(String appId) {
        // An empty or null app id shows a toast and sends nothing, so the view gets neither
        // onLoadStart nor onDataEmpty.
        if (TextUtils.isEmpty(appId)) {
            showToast("数据异常");
            return;
        }
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .addParams(new RequestBuilder()
                        .put("cmd", 10101)
                        .put("toappid", appId)
                        .build())
                .addCallback(10101, new ResponseCallback<GameDetailInfo>() {
                    @Override
                    public void onFailure(String message) {
                        view.onDataEmpty();
                    }

                    @Override
                    public void onSuccess(GameDetailInfo data, String message) {
                        // Success results reach the view only while AppUtils.isAlive reports it
                        // alive; a null body is reported as empty data rather than shown.
                        if (AppUtils.isAlive(view)) {
                            if (data != null) {
                                view.showGameDetail(data);
                            } else {
                                view.onDataEmpty();
                            }
                        }
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        // onLoadStart is likewise skipped for a view that is no longer alive.
                        if (AppUtils.isAlive(view)) {
                            view.onLoadStart();
                        }
                    }
                })
                .build());
    }

    /**
     * Sends the app id plus a type taken from the view's download type: getDownloadType 0 sends
     * type 1, and any other value, such as 3, sends type 2. Failures show the server message as a
     * toast.
     */
    public void requestAppAction(String appId) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .addParams(new RequestBuilder()
                        .put("cmd", 10102)
                        .put("toappid", appId)
                        .put("type", view.getDownloadType() == 0 ? 1 : 2)
                        .build())
                .addCallback(10102, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        view.onActionAccepted();
                    }
                })
                .build());
    }

    /**
     * The game id goes in "toappid" and applicationId in "type". On success the view is told
     * first, then a GAME_DETAIL_FAVOR broadcast is sent for any registered receiver.
     */
    public void favorGame(int applicationId, String gameId) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .addParams(new RequestBuilder()
                        .put("cmd", 10106)
                        .put("toappid", gameId)
                        .put("type", applicationId)
                        .build())
                .addCallback(10106, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        view.onFavorSuccess();
                        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GAME_DETAIL_FAVOR"));
                    }
                })
                .build());
    }

    public void loadGameIntro(String toappid) {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .bind(viewClickBinder)
                .addParams(new RequestBuilder()
                        .put("cmd", 10111)
                        .put("toappid", toappid)
                        .build())
                .addCallback(10111, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        // Both callbacks check isAlive before touching the view.
                        if (AppUtils.isAlive(view)) {
                            view.showToast(message);
                        }
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        if (AppUtils.isAlive(view)) {
                            view.onError(message);
                        }
                    }
                })
                .build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Broadcasts are ignored entirely when no view is attached.
        if (view != null) {
            final String action = intent.getAction();

            // Login and logout both end in onLoggedIn, so the callback alone does not tell which
            // one happened.
            if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                view.onLoggedIn();

            } else if (TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_INSTALL")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REMOVE")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REPLACE")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.INSTALL_STATE_CHANGED")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.DOWNLOAD_SERVICE_BIND")) {
                view.onAppInstalled();

            } else if (TextUtils.equals(action, "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
                // The order broadcast carries the app id and a "warmUpState" extra, which defaults
                // to 0 when absent.
                view.onAppStateChanged(intent.getStringExtra("appId"), intent.getIntExtra("warmUpState", 0));
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // The base actions are kept and these nine are added; every action handled in onReceive
        // appears in this list.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
        actions.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
    }

    /**
     * getDownloadType is the only callback the presenter reads a value from, and showToast is used
     * only by loadGameIntro failures.
     */
    public interface GameDetailView {
        void onLoadStart();
        void onAppStateChanged(String appId, int orderState);
        int getDownloadType();
        void showToast(String message);
        void onDataEmpty();
        void showGameDetail(GameDetailInfo gameDetailInfo);
        void onError(String message);
        void onActionAccepted();
        void onAppInstalled();
        void onLoggedIn();
        void onFavorSuccess();
    }

}
