/*
 * Implements the reporter on the ByteDance AppLog SDK. init reads APP_ID, CHANNEL_ID and DEBUG
 * from the init parameters and starts AppLog. After that, the register, login and payment hooks
 * send GameReportHelper events, and registration, login and payment success also send cmd 850
 * reports. Each reporting hook first checks mIsInitComplete, so action code 1 must succeed before
 * any other code reports anything. A successful login also runs the pending-order query, whose
 * orders come back through paySuccess. Role change, order placement, exit and most lifecycle hooks
 * do nothing; onDestroy cancels requests tagged with this class's TAG.
 */
package com.ixtero.android.report.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.ixtero.android.report.base.BaseReport;
import com.ixtero.framework.base.BaseApplication;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import net.RequestManager;

public class ByteDanceReportImpl extends BaseReport {

    /**
     * initSafely() returns true, so the base constructor leaves mInitParameter non-null. DEBUG
     * defaults to true here only when the caller leaves it unset; a caller value is kept.
     */
    public ByteDanceReportImpl(JSONObject initParameter) {
        super(initParameter);

        if (null != mInitParameter && !mInitParameter.has("DEBUG")) {
            try {
                mInitParameter.put("DEBUG", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String setTag() {
        return "ByteDanceReportImpl";
    }

    @Override
    protected boolean actionSafely() {
        return true;
    }

    @Override
    protected boolean initSafely() {
        return true;
    }

    /**
     * 初始化
     *
     * 以下情况不执行初始化：
     * 1、APP_ID is null
     * 2、CHANNEL_ID is null
     * 3、context is null
     *
     */
    @Override
    public void init() {
        debug(String.format("[%s]调用初始化", TAG));
        // optString returns an empty string for a missing key, so a missing APP_ID and an empty
        // one are both rejected. CHANNEL_ID below is handled the same way.
        if (TextUtils.isEmpty(mInitParameter.optString("APP_ID"))) {
            debug(String.format("[%s]不执行初始化->%s", TAG, "APP_ID is null"));
            return;
        }

        if (TextUtils.isEmpty(mInitParameter.optString("CHANNEL_ID"))) {
            debug(String.format("[%s]不执行初始化->%s", TAG, "CHANNEL_ID is null"));
            return;
        }

        // The context comes from BaseApplication. When it is null, init is skipped and
        // mIsInitComplete stays false.
        Context context = BaseApplication.getContext();
        if (null == context) {
            debug(String.format("[%s]不执行初始化->%s", TAG, "context is null"));
            return;
        }

        // Reads the same two ids that were checked above, so neither reaches the SDK empty.
        InitConfig config = new InitConfig(mInitParameter.optString("APP_ID"), mInitParameter.optString("CHANNEL_ID"));
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);

        // The constructor defaults DEBUG to true only when the caller leaves it unset, so the SDK
        // logger branch follows the caller's setting.
        config.setLogEnable(mInitParameter.optBoolean("DEBUG"));
        // The custom logger is attached only when DEBUG is set. It routes SDK log output through
        // debug, with the throwable appended when there is one.
        if (mInitParameter.optBoolean("DEBUG")) {
            debug(String.format("[%s-%s]已开启调试模式，即将打印头条SDK日志", TAG, AppLog.getSdkVersion()));
            config.setLogger(new ILogger() {

                @Override
                public void log(String str, Throwable throwable) {
                    debug(String.format("[%s]（来自头条SDK）->s:%s%s", TAG, str, null == throwable ? "" : "\nthrowable:" + throwable.toString()));
                }
            });
        } else {
            debug(String.format("[%s-%s]未开启调试模式，不打印头条SDK日志", TAG, AppLog.getSdkVersion()));
        }
        debug(String.format("[%s]执行初始化", TAG));
        AppLog.init(context, config);
        // Set only after AppLog.init returns. Any early return above leaves it false, so every
        // later reporting hook skips its work. A later init call can still set it.
        mIsInitComplete = true;
    }

    /**
     * 注册成功统计，并进行sem上报
     *
     * @param values 统计需要的参数值
     */
    @Override
    public void register(JSONObject values) {
        debug(String.format("[%s]调用注册成功统计", TAG));

        if (!mIsInitComplete) {
            debug(String.format("[%s]当前未完成初始化，不上报头条注册成功统计和sem上报", TAG));
            return;
        }
        // A GameReportHelper registration event is sent first, followed by a cmd 850 report with
        // eventType reg.
        GameReportHelper.onEventRegister("official", true);
        reportSemInfo("reg");
    }

    /**
     * 登录成功后查询待上报的订单信息，详见：reportUndisposedPayData()
     *
     * @param values 统计需要的参数值
     */
    @Override
    public void loginSuccess(JSONObject values) {
        debug(String.format("[%s]调用登录成功统计", TAG));

        if (!mIsInitComplete) {
            debug(String.format("[%s]当前未完成初始化，不上报头条登录成功统计和sem上报", TAG));
            debug(String.format("[%s]当前未完成初始化，不查询待上报的订单信息", TAG));
        } else {
            // values is used without a null check. This works because actionSafely returns true,
            // so action always passes a non-null object. A missing USER_ID sets an empty unique
            // id.
            AppLog.setUserUniqueID(values.optString("USER_ID"));
            GameReportHelper.onEventLogin("official", true);
            reportSemInfo("login");
            // The query replays each pending order through action(7) into paySuccess. Since this
            // runs only after init completes, the replays pass the paySuccess guard.
            reportUndisposedPayData();
        }
    }

    @Override
    public void loginFailure(JSONObject values) {
        debug(String.format("[%s]调用登录失败统计", TAG));

        if (!mIsInitComplete) {
            debug(String.format("[%s]当前未完成初始化，不上报头条登录失败统计", TAG));
            return;
        }

        // Login failure sends only the SDK event; there is no cmd 850 report.
        GameReportHelper.onEventLogin("official", false);
    }

    @Override
    protected void roleInfoChange(JSONObject values) {
        // 用户角色变更，不上报
    }

    @Override
    protected void payOrder(JSONObject values) {
        // 下单成功，不上报
    }

    /**
     * 支付失败统计，金额单位：分，上报时换算为元
     * <p>
     * GOODS_NUM: 商品数量
     *
     * @param values 统计需要的参数值
     */
    @Override
    public void payFailure(JSONObject values) {
        debug(String.format("[%s]调用支付失败统计", TAG));

        if (!mIsInitComplete) {
            debug(String.format("[%s]当前未完成初始化，不上报头条支付失败统计", TAG));
            return;
        }

        // MONEY and GOODS_NUM default to 0 when absent, so a payment failure without them reports
        // 0 yuan and 0 goods.
        int money = values.optInt("MONEY");
        int goodNum = values.optInt("GOODS_NUM");
        BigDecimal p = new BigDecimal(money);
        BigDecimal q = BigDecimal.valueOf(100);
        // Dividing by 100 always yields an exact quotient, so divide without a scale does not
        // throw. intValue then drops the fraction: 1999 fen becomes 19.99 and is reported as 19
        // yuan, and 50 fen is reported as 0.
        BigDecimal result = p.divide(q);

        debug(String.format("[%s]上报支付失败统计->%s（元）", TAG, result.intValue()));
        GameReportHelper.onEventPurchase("goodsType", "goodsName",
                "goodsId", goodNum, "official", "\u00a5", false, result.intValue());
    }

    /**
     * 支付成功统计，并进行sem上报，金额单位：分，上报头条时换算为元
     *
     * @param values 统计需要的参数值
     */
    @Override
    public void paySuccess(JSONObject values) {
        debug(String.format("[%s]调用支付成功统计", TAG));

        if (!mIsInitComplete) {
            debug(String.format("[%s]当前未完成初始化，不上报头条支付成功统计和sem上报", TAG));
            return;
        }

        int money = values.optInt("MONEY");
        String orderId = values.optString("ORDER_ID");
        // GOODS_NUM defaults to 1 here, while payFailure defaults to 0. Orders replayed from
        // reportUndisposedPayData carry no GOODS_NUM, so they report 1.
        int goodsNum = values.optInt("GOODS_NUM", 1);
        BigDecimal p = new BigDecimal(money);
        BigDecimal q = BigDecimal.valueOf(100);
        // Converted from fen to yuan exactly as in payFailure, so fractions of a yuan are dropped
        // from the SDK event.
        BigDecimal result = p.divide(q);

        debug(String.format("[%s]上报支付成功统计->%s（元）", TAG, result.intValue()));
        GameReportHelper.onEventPurchase("goodsType", "goodsName",
                "goodsId", goodsNum, "official", "\u00a5", true, result.intValue());
        // The cmd 850 report gets the unconverted fen amount and the raw ORDER_ID. A missing
        // ORDER_ID becomes an empty string through optString and is then sent as an empty string.
        reportSemInfo(orderId, money, "order");
    }

    @Override
    public void onExit(JSONObject values) {
    }

    @Override
    public void onCreate(Activity activity, JSONObject values) {
    }

    /**
     * 取消本类发起的请求
     *
     * @param activity 将要销毁的Activity
     */
    @Override
    public void onDestroy(Activity activity, JSONObject values) {
        // Cancels every request tagged with TAG, including any cmd 850 or 851 report still in
        // flight, whichever Activity is being destroyed.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onPause(Activity activity, JSONObject values) {
    }

    @Override
    public void onResume(Activity activity, JSONObject values) {
    }

}
