// Stand-in for the Ipaynow pay plugin's entry point com.ipaynow.plugin.api.IpaynowPlugin (vendor jar, not on a registry).
// Only the members the app calls. No billing is rebuilt: pay() always answers respCode "02" (cancelled), posted to the
// main thread as the plugin's callback would be.
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();

    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    /** The real plugin skips its device environment checks here; nothing to skip in the stand-in. */
    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    /** A plain progress dialog over the context given to init(). */
    public IpaynowLoading getDefaultLoading() {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return new IpaynowLoading() {
            @Override
            public void setLoadingMsg(String msg) {
                dialog.setMessage(msg);
            }

            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }
        };
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payData) {
        final ReceivePayResult target = receiver;
        new Handler(Looper.getMainLooper()).post(() -> {
            ResponseParams params = new ResponseParams();
            params.respCode = "02";
            params.errorCode = "";
            params.respMsg = "用户取消支付";
            if (target != null) {
                target.onIpaynowTransResult(params);
            }
        });
    }
}
