/*
 * Turns numeric action codes into calls on abstract subclass hooks and supplies shared network
 * reports. Codes 1–8 and 13 go through the two-argument action overload, and codes 9–12 go through
 * the Activity overload; any other code does nothing. Subclasses use initSafely and actionSafely
 * to decide whether a missing parameter object is replaced with an empty JSONObject. A subclass
 * sets mIsInitComplete once its own init succeeds. reportSemInfo and reportUndisposedPayData send
 * cmd 850 and cmd 851 requests through the RequestManager singleton, tagged with TAG, and log the
 * start, success and failure of each. Each order returned by cmd 851 is fed back into action code
 * 7.
 */
package com.ixtero.android.report.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ixtero.android.report.bean.OrderInfo;

import app.log.DebugLog;

import analytics.EventParams;

import callback.ListResponseCallback;
import callback.ResponseCallback;

import listener.RequestStartListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import net.RequestBuilder;
import net.RequestManager;

import request.CommentPraiseRequest;
import app.core.ActivityTracker;
import api.ApiUrls;

/**
 * 基础统计上报类
 *
 * 继承此类，实现方法，即可实现统计上报功能
 */
public abstract class BaseReport {

    /**
     * 日志输出标识
     */
    protected String TAG;

    /**
     * 初始化参数
     */
    protected JSONObject mInitParameter;

    /**
     * 是否已完成初始化
     */
    protected boolean mIsInitComplete;

    /**
     * Both constructors call the overridable setTag and, where needed, initSafely before any
     * subclass field initializers run. Overrides of these methods must therefore return constants
     * and not read subclass fields.
     */
    public BaseReport() {
        TAG = setTag();

        // When initSafely returns false, mInitParameter stays null, so a subclass's init would
        // have to cope with a null parameter object.
        if (initSafely()) {
            mInitParameter = new JSONObject();
        }
    }

    public BaseReport(JSONObject initParameter) {
        TAG = setTag();
        // A caller-supplied object is kept as given, and later puts by a subclass modify the
        // caller's object. Only a null argument is replaced, and only when initSafely allows it.
        this.mInitParameter = initParameter;

        if (null == initParameter && initSafely()) {
            mInitParameter = new JSONObject();
        }
    }

    /**
     * @param actionType 动作类型
     * @param values 统计需要的参数值
     *
     * 所有的统计参数都应以JSONObject类型的"values"形式传值，actionSafely()返回true时回调收到的values不会为null
     */
    public void action(int actionType, JSONObject values) {
        // values is replaced only when it is null and actionSafely returns true. Otherwise a hook
        // may receive null and must check for it itself.
        if (null == values && actionSafely()) {
            values = new JSONObject();
        }

        // Codes 9–12 fall into default here, so a lifecycle code sent through this overload is
        // ignored. Code 1 discards values and calls init with no arguments.
        switch (actionType) {
            case 1:
                init();
                break;
            case 2:
                register(values);
                break;
            case 3:
                loginSuccess(values);
                break;
            case 4:
                loginFailure(values);
                break;
            case 5:
                roleInfoChange(values);
                break;
            case 6:
                payOrder(values);
                break;
            case 7:
                paySuccess(values);
                break;
            case 8:
                payFailure(values);
                break;
            case 13:
                onExit(values);
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param actionType 动作类型
     * @param values 统计需要的参数值
     *
     * 所有的统计参数都应以JSONObject类型的"values"形式传值，actionSafely()返回true时回调收到的values不会为null
     */
    public void action(Activity activity, int actionType, JSONObject values) {
        // A null activity drops the call before values is filled or any hook runs.
        if (null == activity) {
            return;
        }

        if (null == values && actionSafely()) {
            values = new JSONObject();
        }

        // Only lifecycle codes 9–12 dispatch here. Codes 1–8 and 13 sent with an Activity are
        // ignored.
        switch (actionType) {
            case 9:
                onCreate(activity, values);
                break;
            case 10:
                onPause(activity, values);
                break;
            case 11:
                onResume(activity, values);
                break;
            case 12:
                onDestroy(activity, values);
                break;
            default:
                break;
        }

    }

    /**
     * 设置日志输出标识，便于过滤
     *
     * @return 日志输出标识
     */
    protected String setTag() {
        // Default used when a subclass does not override setTag. It is called from the
        // constructors, so it must not read instance state.
        return "BaseReportImpl";
    }

    /**
     * 动作类型 1 的回调
     *
     * 初始化 此处应有初始化参数校验，例如：可能需要APP_ID之类的参数，如果没有则不完成初始化
     */
    protected abstract void init();

    /**
     * 判断action方法是否全局安全可用
     *
     * @return 是否安全可用
     */
    protected abstract boolean actionSafely();

    /**
     * 初始化是否全局安全可用
     *
     * @return 是否安全可用
     */
    protected abstract boolean initSafely();

    /**
     * 输出日志
     *
     * @param msg 日志
     */
    protected void debug(String msg) {
        // Logs under DebugLog.TAG rather than this object's TAG. Callers embed TAG in the message
        // text, so output from every reporter can be filtered by one tag.
        Log.d(DebugLog.TAG, msg);
    }

    /**
     * 输出日志
     *
     * @param tag tag
     * @param msg 日志
     */
    protected void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
    // --------------------------------------- 分割线

    /**
     * 动作类型 2 的回调
     */
    protected abstract void register(JSONObject values);

    /**
     * 动作类型 3 的回调
     */
    protected abstract void loginSuccess(JSONObject values);

    /**
     * 动作类型 4 的回调
     */
    protected abstract void loginFailure(JSONObject values);

    /**
     * 动作类型 5 的回调
     */
    protected abstract void roleInfoChange(JSONObject values);

    /**
     * 动作类型 6 的回调
     */
    protected abstract void payOrder(JSONObject values);

    /**
     * 动作类型 7 的回调
     */
    protected abstract void paySuccess(JSONObject values);

    /**
     * 动作类型 8 的回调
     */
    protected abstract void payFailure(JSONObject values);

    /**
     * 动作类型 13 的回调
     */
    protected abstract void onExit(JSONObject values);
    // --------------------------------------- 分割线

    /**
     * 动作类型 9 的回调
     */
    protected abstract void onCreate(Activity activity, JSONObject values);

    /**
     * 动作类型 11 的回调
     */
    protected abstract void onResume(Activity activity, JSONObject values);

    /**
     * 动作类型 10 的回调
     */
    protected abstract void onPause(Activity activity, JSONObject values);

    /**
     * 动作类型 12 的回调
     */
    protected abstract void onDestroy(Activity activity, JSONObject values);
    // --------------------------------------- 分割线

    /**
     * 获取当前Activity
     */
    protected Activity getCurrentActivity() {
        // Delegates to the ActivityTracker singleton. No method in this class calls it; it is
        // there for subclasses.
        return ActivityTracker.getInstance().getTopActivity();
    }


    // 公共部分

    /**
     * 上报运营sem相关信息
     *
     * 上报成功、失败均输出日志
     *
     * @param eventType 事件类型：reg-注册成功，order-支付成功、login-登录成功
     */
    protected void reportSemInfo(final String eventType) {
        // A null or empty eventType stops the report before any request is built. The log line
        // then prints the literal null for event_type.
        if (TextUtils.isEmpty(eventType)) {
            debug(String.format("[%s]sem上报中断（eventType is null）->event_type:%s", TAG, null));
            return;
        }
        // Tagging the request with TAG lets RequestManager.cancel(TAG) drop it.
        // ByteDanceReportImpl.onDestroy makes that call.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(TAG)
                .setUrl(ApiUrls.getReportUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 850)
                        .put("event_type", eventType)
                        .build()
                )
                .addCallback(850, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String jsonString, String message) {
                        debug(String.format("[%s]sem上报%s->event_type:%s", TAG, "成功", eventType));
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure body is treated as JSON, and its "message" field replaces it.
                        // If the key is missing, optString gives an empty string; an unparsable
                        // body is replaced by the parse error's text; an empty body becomes an
                        // empty string. For example, a body of {"message":"x"} is logged as 失败（x）.
                        if (!TextUtils.isEmpty(message)) {
                            try {
                                JSONObject json = new JSONObject(message);
                                message = json.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                message = e.getMessage();
                            }
                        } else {
                            message = "";
                        }

                        debug(String.format("[%s]sem上报%s->event_type:%s", TAG, "失败（" + message + "）", eventType));
                    }
                })
                .setStartListener(new RequestStartListener() {

                    @Override
                    public void onRequestStart() {
                        debug(String.format("[%s]开始sem上报->event_type:%s", TAG, eventType));
                    }
                })
                .build()
        );
    }

    /**
     * 上报运营sem相关信息
     *
     * 上报成功、失败均输出日志
     * 订单号为空时按""（空串）上报
     *
     * @param orderId 订单号
     * @param money 实付金额，单位：分
     * @param eventType 事件类型：reg-注册成功，order-支付成功、login-登录成功
     */
    protected void reportSemInfo(final String orderId, final int money, final String eventType) {
        // As in the single-argument overload, an empty eventType aborts the report. The log still
        // shows orderId, normalized to an empty string, and money.
        if (TextUtils.isEmpty(eventType)) {
            debug(String.format("[%s]sem上报中断（eventType is null）->orderId:%s,money:%s（分）,event_type:%s", TAG, TextUtils.isEmpty(orderId) ? "" : orderId, money, null));
            return;
        }
        // A null or empty orderId is sent as an empty string, and money is passed through
        // unchanged in fen. For example, null and 600 send orderid "" and money 600.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(TAG)
                .setUrl(ApiUrls.getReportUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 850)
                        .put("orderid", TextUtils.isEmpty(orderId) ? "" : orderId)
                        .put("money", money)
                        .put("event_type", eventType)
                        .build()
                )
                .addCallback(850, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String jsonString, String message) {
                        debug(String.format("[%s]sem上报%s->orderId:%s,money:%s（分）,event_type:%s", TAG, "成功", TextUtils.isEmpty(orderId) ? "" : orderId, money, eventType));
                    }

                    @Override
                    public void onFailure(String message) {
                        // Same message extraction as in the single-argument overload, so both
                        // kinds of report log failures the same way.
                        if (!TextUtils.isEmpty(message)) {
                            try {
                                JSONObject json = new JSONObject(message);
                                message = json.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                message = e.getMessage();
                            }
                        } else {
                            message = "";
                        }

                        debug(String.format("[%s]sem上报%s->orderId:%s,money:%s（分）,event_type:%s", TAG, "失败（" + message + "）", TextUtils.isEmpty(orderId) ? "" : orderId, money, eventType));
                    }

                })
                .setStartListener(new RequestStartListener() {

                    @Override
                    public void onRequestStart() {
                        debug(String.format("[%s]开始sem上报->orderId:%s,money:%s（分）,event_type:%s", TAG, TextUtils.isEmpty(orderId) ? "" : orderId, money, eventType));
                    }
                })
                .build()
        );
    }

    /**
     * 查询待上报订单信息，并对每条订单重新发起支付成功统计
     *
     * 查询成功、失败均输出日志
     */
    protected void reportUndisposedPayData() {
        // cmd 851 has no further parameters and asks the report URL for pending orders. The
        // callback registered for 851 receives them as a list of OrderInfo.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(TAG)
                .setUrl(ApiUrls.getReportUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 851)
                        .build()
                )
                .addCallback(851, new ListResponseCallback<OrderInfo>() {

                    @Override
                    public void onSuccess(ArrayList<OrderInfo> jsonList, String message) {
                        // A null list is logged as a count of 0, and nothing is replayed.
                        debug(String.format("[%s]查询待上报订单信息%s->待上报订单信息数量:%s", TAG, "成功", null == jsonList ? 0 : jsonList.size()));

                        // 重新发起支付成功统计
                        if (null != jsonList) {
                            // Each order triggers its own paySuccess call. In ByteDanceReportImpl
                            // that means one purchase event and one cmd 850 report per order, and
                            // only while init is complete.
                            for (OrderInfo orderInfo : jsonList) {
                                // Null entries are skipped so the getters below are never called
                                // on null.
                                if (null == orderInfo) {
                                    continue;
                                }

                                // Code 7 dispatches to paySuccess. ORDER_ID falls back to an empty
                                // string and MONEY stays in fen. GOODS_NUM is not set, so
                                // paySuccess uses its own default.
                                action(7, new EventParams()
                                        .put("ORDER_ID", TextUtils.isEmpty(orderInfo.getOrderId()) ? "" : orderInfo.getOrderId())
                                        .put("MONEY", orderInfo.getMoney()).build());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            try {
                                JSONObject json = new JSONObject(message);
                                message = json.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                message = e.getMessage();
                            }
                        } else {
                            message = "";
                        }

                        // Only the failure is logged here; no orders are replayed and there is no
                        // retry.
                        debug(String.format("[%s]查询待上报订单信息%s", TAG, "失败（" + message + "）"));
                    }
                })
                .setStartListener(new RequestStartListener() {

                    @Override
                    public void onRequestStart() {
                        // Called by RequestManager when the request starts; it logs only.
                        debug(String.format("[%s]开始查询待上报订单信息", TAG));
                    }
                })
                .build()
        );
    }

}
