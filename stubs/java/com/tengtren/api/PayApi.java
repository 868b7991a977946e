// Stand-in for the "tengtren" pay SDK's entry point com.tengtren.api.PayApi (unknown vendor, not on a registry).
// No billing is rebuilt: toPay() always answers CANCEL to the listener, posted to the main thread.
package com.tengtren.api;

import android.os.Handler;
import android.os.Looper;

import com.tengtren.api.dto.ReqParams;
import com.tengtren.api.dto.RespParams;
import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;
import com.tengtren.api.listener.PayResultListener;

public class PayApi {
    private static final PayApi INSTANCE = new PayApi();

    private PayResultListener listener;

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    public void toPay(ReqParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RespParams resp = new RespParams();
            resp.payStatus = PayStatus.CANCEL;
            resp.errorCode = ErrorCode.USER_CANCEL;
            resp.errorMsg = "用户取消支付";
            if (listener != null) {
                listener.onPayResult(resp);
            }
        });
    }
}
