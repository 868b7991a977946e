/*
 * Each test logs in a user with a chosen coin balance and starts a 600 fen payment of one pay type
 * through startPay. It then lets PayOrderActivity run until it finishes and checks the pay_result
 * code, pay_msg and pay_outorderid it returns. Coin payments are checked against both the
 * backend's stored balance and the cached LoginState user, so the activity must update both. Some
 * types need an extra step before a result comes back. For two of them a plugin package is
 * installed and its PayActivity run. For two others the test pauses and resumes the activity,
 * standing in for a return from the pay page.
 */
package com.ixtero.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ixtero.android.common.pay.activity.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import account.LoginState;
import backend.PayTestAccess;
import payment.PayConfig;

/** PayOrderActivity for every pay type it routes; the pay SDK stand-ins never take money. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest extends PayTestBase {

    @Test
    public void gameCoinsEnoughArePaidFromTheBalance() throws Exception {
        // With 10 coins and a 600 fen order the balance ends at 4.0, so 6 coins are taken: one
        // coin per 100 fen.
        login(10);
        Intent result = resultOf(startPay(99999, 600));
        assertEquals(1, result.getIntExtra("pay_result", -1));
        // The backend record and the logged-in user's cached info must both show the new balance;
        // checking only one would miss a stale copy.
        assertEquals(4.0, PayTestAccess.coins(backend, USER), 0.001);
        assertEquals(4.0, LoginState.getUserInfo().getCoin(), 0.001);
        assertTrue(result.getStringExtra("pay_outorderid").startsWith("LC"));
    }

    @Test
    public void gameCoinsTooFewAreRefused() throws Exception {
        // One coin is below the 6 that 600 fen costs, so the payment is refused with code 2 and
        // the balance stays at 1.0.
        login(1);
        Intent result = resultOf(startPay(99999, 600));
        assertEquals(2, result.getIntExtra("pay_result", -1));
        assertEquals("平台币余额不足", result.getStringExtra("pay_msg"));
        assertEquals(1.0, PayTestAccess.coins(backend, USER), 0.001);
    }

    @Test
    public void alipayIsCancelled() throws Exception {
        login(0);
        // Unlike the coin payment, this one gets an order id with a different prefix, checked
        // below.
        Intent result = resultOf(startPay(2, 600));
        assertEquals(3, result.getIntExtra("pay_result", -1));
        assertEquals("支付取消", result.getStringExtra("pay_msg"));
        assertTrue(result.getStringExtra("pay_outorderid").startsWith("LO"));
    }

    @Test
    public void ipaynowIsCancelled() throws Exception {
        login(0);
        // Two pay types share one login; each startPay builds its own host and PayOrderActivity,
        // so the two runs do not share an activity.
        assertEquals(3, resultOf(startPay(12, 600)).getIntExtra("pay_result", -1));
        assertEquals(3, resultOf(startPay(13, 600)).getIntExtra("pay_result", -1));
    }

    @Test
    public void tengtrenWeChatAndAliChannelsAreCancelled() throws Exception {
        login(0);
        // These two types report a refusal as code 2 with a status message, not the cancel code 3
        // the other types use.
        Intent wx = resultOf(startPay(24, 600));
        assertEquals(2, wx.getIntExtra("pay_result", -1));
        assertEquals("交易状态:取消", wx.getStringExtra("pay_msg"));
        Intent ali = resultOf(startPay(23, 600));
        assertEquals(2, ali.getIntExtra("pay_result", -1));
        assertEquals("交易状态:取消", ali.getStringExtra("pay_msg"));
    }

    @Test
    public void weChatPluginAndMiniProgramAreCancelled() throws Exception {
        login(0);
        // A package with the plugin's name is registered with Robolectric's package manager so
        // that lookups for it succeed inside the activity.
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.ixtero.wxplugin";
        plugin.versionCode = 1;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        // Both types are expected to hand off to the same plugin PayActivity.
        for (int type : new int[]{16, 20}) {
            ActivityController<PayOrderActivity> pay = startPay(type, 600);
            Intent[] toPlugin = new Intent[1];
            waitAdvancing(() -> {   // skips the PayOrderActivity start itself
                Intent next = shadowOf(pay.get()).getNextStartedActivity();
                if (next != null && "com.ixtero.wxplugin.PayActivity".equals(next.getComponent().getClassName())) {
                    toPlugin[0] = next;
                }
                return toPlugin[0] != null;
            });
            // The plugin activity is built from the exact intent PayOrderActivity sent, so it
            // receives the same extras; only after it runs is the cancel code 3 expected.
            Robolectric.buildActivity(com.ixtero.wxplugin.PayActivity.class, toPlugin[0]).setup();
            assertEquals(3, resultOf(pay).getIntExtra("pay_result", -1));
        }
    }

    @Test
    public void webPayQueriesTheOrderOnReturnAndFindsItUnpaid() throws Exception {
        login(0);
        ActivityController<PayOrderActivity> pay = startPay(201, 600);
        // A non-null out order id shows the order has been created, which must happen before the
        // return from the pay page is simulated.
        waitAdvancing(() -> PayConfig.getOutOrderId() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the page is loaded 300 ms later
        pay.pause().resume();    // the user comes back from the pay page
        Intent result = resultOf(pay);
        assertEquals(2, result.getIntExtra("pay_result", -1));
        assertEquals("订单未支付", result.getStringExtra("pay_msg"));
    }

    @Test
    public void weChatH5QueriesTheOrderOnReturnAndFindsItUnpaid() throws Exception {
        login(0);
        // Same steps as the web pay test above, for pay type 21.
        ActivityController<PayOrderActivity> pay = startPay(21, 600);
        waitAdvancing(() -> PayConfig.getOutOrderId() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the page is loaded 300 ms later
        pay.pause().resume();
        Intent result = resultOf(pay);
        assertEquals(2, result.getIntExtra("pay_result", -1));
        assertEquals("订单未支付", result.getStringExtra("pay_msg"));
    }
}
