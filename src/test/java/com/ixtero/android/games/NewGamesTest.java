/*
 * Checks NewGameFragment, which lists only the games opened this week under day sections. It then
 * checks the reservations screen: coming games grouped under "明天" and "未来", and a reload when a
 * login broadcast arrives. Its row button refuses while logged out, then subscribes and cancels,
 * and the reservation also shows on a fresh subscriptions screen.
 */
package com.ixtero.android.games;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.MySubscribeGamesActivity;
import com.ixtero.android.ui.activity.NewGameSubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import account.LoginState;
import app.ui.detailtabs.NewGameFragment;
import net.RequestBuilder;
import tools.IntentUtil;

/** New games (NewGameFragment) and the new-game reservations screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h1600dp")
public class NewGamesTest extends GamesTestSupport {

    @Test
    public void newGamesShowTheGamesOpenedThisWeek() {
        View root = host(NewGameFragment.newInstance()).findViewById(android.R.id.content);
        // Waits on a section header, which shows once the list has loaded.
        waitUntil(() -> shows(root, "昨日之前"));
        assertTrue(shows(root, "星海远征"));
        assertFalse("opened a month ago", shows(root, "指尖农场"));
        assertFalse("not open yet", shows(root, "龙域传说"));
    }

    @Test
    public void reservationsShowTheComingGamesByDayAndReloadOnLogin() {
        Activity activity = Robolectric.buildActivity(NewGameSubscribeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both day sections must show before the rows are checked.
        waitUntil(() -> shows(root, "明天") && shows(root, "未来"));
        assertTrue(shows(root, "新游预约"));
        assertTrue(shows(root, "糖果小镇"));
        assertTrue(shows(root, "卡牌大师"));
        // A game that is already open has no place among the coming ones.
        assertFalse(shows(root, "星海远征"));

        // a login reloads the sections: the new user's reservation shows on its row
        registerAndLogIn("reload_user");
        // Reserves game 3 on the server for the new user, as MyGamesTest does with cmd 10102 and
        // type 2.
        call(new RequestBuilder().put("toappid", "3").put("type", 2), 10102);
        // The login is announced by broadcast, the reload trigger under test.
        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
        waitUntil(() -> shows(root, "已预约") && shows(root, "明天"));
    }

    @Test
    public void theRowsButtonSubscribesAndCancels() {
        // Logs out first, so the first tap always meets the logged-out path whatever earlier tests
        // left.
        LoginState.logout();
        View root = Robolectric.buildActivity(NewGameSubscribeActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> shows(root, "糖果小镇"));
        clickText(root, "预约");
        // Read with no wait: the refusal toast is expected as soon as the click returns.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        registerAndLogIn("order_row_user");
        clickText(root, "预约");
        waitUntil(() -> shows(root, "已预约"));
        // A new subscriptions screen shows the reservation reached the server, not only the row's
        // label.
        View mine = Robolectric.buildActivity(MySubscribeGamesActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> shows(mine, "糖果小镇"));

        // Tapping the reserved label cancels; the label then disappears and a cancel toast shows.
        clickText(root, "已预约");
        waitUntil(() -> !shows(root, "已预约"));
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
    }
}
