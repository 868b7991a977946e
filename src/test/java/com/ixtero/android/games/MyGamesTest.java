/*
 * Logs in a new user in each test, records a game action on the server with send(), then opens the
 * playing, favourites or subscriptions screen and checks its list. For favourites and
 * subscriptions the screen is paused first. The change is then sent and announced by broadcast,
 * and the screen is resumed with the main looper run a second ahead, so the new game shows only
 * through the reload.
 */
package com.ixtero.android.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.MyFavorGamesActivity;
import com.ixtero.android.ui.activity.MySubscribeGamesActivity;
import com.ixtero.android.ui.activity.PlayingGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import net.RequestBuilder;
import tools.IntentUtil;

/** Playing games with recommendations, my favourites and my subscriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h1600dp")
public class MyGamesTest extends GamesTestSupport {

    /** Sends one cmd for the logged-in user and waits for its reply. */
    private static void send(int cmd, String appId, int type) {
        // Puts the game id in toappid and the action in type; the tests use cmd 10102 with type 1
        // or 2 and cmd 10106 with type 1.
        call(new RequestBuilder().put("toappid", appId).put("type", type), cmd);
    }

    @Test
    public void playingGamesListsMineAndChangeReloadsTheRecommendations() {
        registerAndLogIn("player01");
        send(10102, "2", 1);  // downloading a game marks it played
        Activity activity = Robolectric.buildActivity(PlayingGamesActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycler_view);
        View grid = activity.findViewById(R.id.rv_recommend_games);
        waitUntil(() -> shows(list, "三国谋略") && grid.isShown() && !texts(grid).isEmpty());
        // With one played game the empty notice stays hidden.
        assertFalse(activity.findViewById(R.id.layout_empty).isShown());
        assertTrue(shows(activity.getWindow().getDecorView(), "我的游戏"));

        // The recommended texts before the change, kept to compare with the next set.
        java.util.List<String> first = texts(grid);
        activity.findViewById(R.id.tv_recommend_change).performClick();
        // Checked right after the click: the loading text shows before the new set arrives.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.app_loading_recommends)));
        // the next games in turn: none of the first set comes again
        waitUntil(() -> grid.isShown() && java.util.Collections.disjoint(first, texts(grid)));
    }

    @Test
    public void favouritesReloadAfterAChange() {
        registerAndLogIn("player02");
        ActivityController<MyFavorGamesActivity> controller = Robolectric.buildActivity(MyFavorGamesActivity.class).setup();
        View list = controller.get().findViewById(R.id.recycler_view);
        // A new user has no favourites yet, so the empty notice shows first.
        waitUntil(() -> shows(list, "暂无收藏哦！"));

        // The change and its broadcast come while the screen is paused; the list is expected to
        // refresh only after resume.
        controller.pause();
        // Cmd 10106 with type 1 for game 1, which then shows in the list as "星海远征".
        send(10106, "1", 1);
        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.GAME_DETAIL_FAVOR"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        // Moves the main looper clock a second ahead, so posts delayed by up to a second run
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> shows(list, "星海远征"));
    }

    @Test
    public void subscriptionsReloadAfterAChange() {
        registerAndLogIn("player03");
        ActivityController<MySubscribeGamesActivity> controller = Robolectric.buildActivity(MySubscribeGamesActivity.class).setup();
        View list = controller.get().findViewById(R.id.recycler_view);
        waitUntil(() -> shows(list, "暂无预约哦！"));

        controller.pause();
        // Cmd 10102 with type 2 for game 3; the broadcast carries the same game id and a
        // warmUpState of 1.
        send(10102, "3", 2);
        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL").putExtra("appId", "3").putExtra("warmUpState", 1));
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> shows(list, "糖果小镇"));
    }
}
