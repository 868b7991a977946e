/*
 * Runs the requests behind a game's coupon screen and forwards the results to a GameCouponView2.
 * loadGameCoupons fetches coupon data for a game id. It shows a loading state from the start
 * listener, then either the coupon or a load error. claimCoupon, loadCouponText and
 * loadCouponImage each send one id to a different cmd. On any reply they toast the server message,
 * and onActionDone follows only a success. Login and logout broadcasts are registered in
 * addActions and reach the view as two separate callbacks.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callback.ResponseCallback;
import com.ixtero.android.data.entity.GameCouponInfo;
import app.util.AppUtils;
import listener.RequestStartListener;
import base.BasePresenter;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import java.util.ArrayList;

/**
 * Presenter for a game's coupon screen. Each request is tagged with tag and registers its
 * callback under the same cmd value it puts in the params, so keep the two numbers equal when
 * changing either.
 */
public class GameCouponPresenter extends BasePresenter<GameCouponPresenter.GameCouponView2> {
    public GameCouponPresenter(GameCouponView2 view) {
        super(view);
    }

    /**
     * gameId goes out as toappid, and the callback is typed to GameCouponInfo, so the view's
     * showCoupon receives that type.
     */
    public void loadGameCoupons(String gameId) {
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10704)
                                .put("toappid", gameId)
                                .build())
                        .addCallback(10704, new ResponseCallback<GameCouponInfo>() {
                            @Override
                            public void onError(String message) {
                                view.showLoadError();
                            }

                            @Override
                            public void onSuccess(GameCouponInfo data, String message) {
                                view.showCoupon(data);
                            }
                        })
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                // Set through setStartListener; the view enters its loading state
                                // here, and the two callbacks above replace it with the coupon or
                                // an error.
                                view.showLoading();
                            }
                        })
                        .build());
    }

    /**
     * Claims by coupon id. Unlike the claim in CouponListPresenter2, nothing is refreshed here;
     * success only ends in onActionDone.
     */
    public void claimCoupon(String id) {
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10702)
                                .put("id", id)
                                .build())
                        .addCallback(10702, new ResponseCallback<Object>() {
                            @Override
                            public void onError(String message) {
                                // Both branches bail out once the view is gone, so neither a toast
                                // nor a view callback reaches a closed screen.
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(Object o, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                                view.onActionDone();
                            }
                        })
                        .build());
    }

    /**
     * Same flow as claimCoupon, but with cmd 10706 and a String result that is not used.
     */
    public void loadCouponText(String id) {
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10706)
                                .put("id", id)
                                .build())
                        .addCallback(10706, new ResponseCallback<String>() {
                            @Override
                            public void onError(String message) {
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(String s, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                                view.onActionDone();
                            }
                        })
                        .build());
    }

    /**
     * Same flow as loadCouponText except for cmd 10705; the String payload s is ignored here too,
     * and only the message is shown.
     */
    public void loadCouponImage(String id) {
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10705)
                                .put("id", id)
                                .build())
                        .addCallback(10705, new ResponseCallback<String>() {
                            @Override
                            public void onError(String message) {
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(String s, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                                view.onActionDone();
                            }
                        })
                        .build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // With no view attached the broadcast does nothing here, after the base class has handled
        // it.
        if (view == null) return;
        String action = intent.getAction();
        // Login and logout are told apart so the view can react to each one separately, whereas
        // the list presenter refreshes on either.
        if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
            view.onLoginSuccess();
        } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
            view.onLogoutSuccess();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // Registers the same two actions that onReceive branches on.
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    /**
     * Callbacks this presenter uses: showLoading, showCoupon and showLoadError serve
     * loadGameCoupons, and onActionDone serves the three id-based actions.
     */
    public interface GameCouponView2 {
        void onLoginSuccess();
        void onLogoutSuccess();
        void showLoading();
        void showCoupon(GameCouponInfo couponInfo);
        void showLoadError();
        void onActionDone();
    }
}
