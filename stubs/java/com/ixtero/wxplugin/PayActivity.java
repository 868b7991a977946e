// Stand-in for the WeChat pay plugin APK (package com.ixtero.wxplugin, the order's "plugpackage"), which the app launches
// as <plugpackage>/.PayActivity with action "paytype.wx" (plugin pay) or "paytype.wx.ipaynow.miniprogram" (mini program)
// and extra "payinfo". No billing is rebuilt: it answers "cancelled" with the broadcast the app listens for, then closes.
package com.ixtero.wxplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result;
        if ("paytype.wx.ipaynow.miniprogram".equals(getIntent().getAction())) {
            result = new Intent("pay.weixin.ipaynow.miniprogram.plugin.payresult");
            result.putExtra("respCode", "02");
            result.putExtra("errorCode", "");
            result.putExtra("errorMsg", "用户取消支付");
        } else {
            result = new Intent("pay.weixin.plugin.payresult");
            result.putExtra("resultCode", -2);
            result.putExtra("resultMsg", "用户取消支付");
        }
        sendBroadcast(result);
        finish();
    }
}
