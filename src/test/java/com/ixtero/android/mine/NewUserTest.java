/*
 * Covers the first flows a new user meets: the logged-out Mine tab, claiming a game coupon, and
 * following a notice's link. The first test uses the MINE_INFO_CHANGED broadcast as its signal
 * that the Mine tab's request was answered, then checks that no login-expired toast appeared. The
 * coupon test registers its own account and waits for both the success toast and the changed
 * button text. The notice test clicks a row and reads the web_url extra of the intent it starts.
 */
package com.ixtero.android.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameCouponActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** What a new user meets first: the Mine tab logged out, a game's coupons, and a notice's jump. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class NewUserTest extends MineTestSupport {

    @Test
    public void loggedOutMineTabIsNotToldItsLoginExpired() {
        AtomicBoolean loaded = new AtomicBoolean();
        // The receiver is registered on the application so it hears the broadcast from any
        // component. RECEIVER_NOT_EXPORTED limits it to the app's own broadcasts.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loaded.set(true);
            }
        }, new IntentFilter("com.ixtero.android.MINE_INFO_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchTab(4, false);
        // Without this wait, the toast check could pass before any expired-login message had a
        // chance to appear.
        waitUntil(loaded::get);   // the Mine tab's 10501 was answered
        assertFalse(toasted("登录已过期，请重新登录"));
    }

    @Test
    public void aGameCouponIsClaimedWithItsButton() {
        registerAndLogIn("coupon_claimer");
        GameCouponActivity activity = Robolectric.buildActivity(GameCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameCouponActivity.class).putExtra(GameCouponActivity.KEY_APP_ID, "1")).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The coupon list loads asynchronously, so the claim button is polled for.
        waitUntil(() -> shows(root, "立即领取"));
        clickText(root, "立即领取");
        // The claim answers asynchronously; success requires both the toast and the button reading
        // "已领取".
        waitUntil(() -> toasted("领取成功") && shows(root, "已领取"));
    }

    @Test
    public void aNoticeOpensItsJump() {
        login(PHONE);
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rowTexts(list).contains("欢迎加入"));
        // Earlier starts are cleared so the intent read below comes from the row click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickText(list, "欢迎加入");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The jump target travels as the web_url extra; only its ending is checked, so the host
        // part can vary.
        assertTrue(next.getStringExtra("web_url").endsWith("web/about.html"));
    }
}
