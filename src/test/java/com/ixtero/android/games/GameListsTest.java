/*
 * Hosts each list fragment in its own FragmentActivity and checks what it loads.
 * TypedGameListFragment fills the podium with its default and with explicit arguments, and the
 * category, service and product fragments each show their games. A row opens the detail screen
 * with id and name. With the backend stopped the error view shows, and a tap after a restart on
 * the same port loads again. A pull-to-refresh, fired by calling the refresh listener directly,
 * reloads the single page without repeating rows.
 */
package com.ixtero.android.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.ui.detailtabs.CategoryListFragment;
import app.ui.detailtabs.ProductFragment;
import app.ui.detailtabs.ServiceFragment;
import app.ui.detailtabs.TypedGameListFragment;
import backend.BackendServer;

/** Typed and category lists against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h1600dp")
public class GameListsTest extends GamesTestSupport {

    /**
     * Hosts the fragment and returns its recycler_view, for tests that only look at rows.
     */
    private static View list(androidx.fragment.app.Fragment fragment) {
        return host(fragment).findViewById(R.id.recycler_view);
    }

    @Test
    public void typedListsShowThePodiumAndTheCmdOfTheirArguments() {
        // Default arguments: first place is game 1.
        View ranking = host(TypedGameListFragment.newInstance()).findViewById(android.R.id.content);
        waitUntil(() -> shows(ranking.findViewById(R.id.first_name), "星海远征"));

        // 0.1折 page: cmd 10110 (latest opening first), display type 0 without numbers
        View newest = host(TypedGameListFragment.newInstanceWithArgs(0, 10110)).findViewById(android.R.id.content);
        // With cmd 10110 a different game takes first place, so the arguments reach the request.
        waitUntil(() -> shows(newest.findViewById(R.id.first_name), "卡牌大师"));
        assertTrue(shows(newest.findViewById(R.id.third_name), "糖果小镇"));
    }

    @Test
    public void theTypeidListsLoadTheirGames() {
        View category = list(CategoryListFragment.newInstance());
        waitUntil(() -> GameHallTest.names(category).contains("指尖农场"));

        View hot = list(ServiceFragment.newInstance());
        // The service list must hold exactly these three names in this order.
        waitUntil(() -> GameHallTest.names(hot).equals(Arrays.asList("星海远征", "龙域传说", "三国谋略")));

        View products = list(ProductFragment.newInstance());
        waitUntil(() -> !GameHallTest.names(products).isEmpty());
        assertEquals("卡牌大师", GameHallTest.names(products).get(0));
    }

    @Test
    public void aRowOpensTheGameDetail() {
        View list = list(CategoryListFragment.newInstance());
        waitUntil(() -> shows(list, "指尖农场"));
        clickText(list, "指尖农场");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail intent carries both the id and the name of the tapped row.
        assertEquals("6", started.getStringExtra("key_app_id"));
        assertEquals("指尖农场", started.getStringExtra("key_app_name"));
    }

    @Test
    public void anUnreachableServerShowsTheErrorViewAndRetryLoads() throws Exception {
        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        int port = backend.getPort();
        backend.stop();
        View content = host(CategoryListFragment.newInstance()).findViewById(android.R.id.content);
        waitUntil(() -> shows(content, "加载失败，点击重试"));

        backend = BackendServer.start(port);
        // Tapping the error text is what starts the new load.
        clickText(content, "加载失败，点击重试");
        waitUntil(() -> shows(content, "指尖农场"));
    }

    @Test
    public void pullToRefreshReloadsAndTheOnlyPageEndsTheList() throws Exception {
        View content = host(ServiceFragment.newInstance()).findViewById(android.R.id.content);
        View list = content.findViewById(R.id.recycler_view);
        waitUntil(() -> shows(list, "三国谋略"));
        // hasnext 0: the list ends after the first page; scrolling to its end asks for no page 2
        ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(3);
        // The condition is already true, so this call only makes one pass of waitUntil before the
        // checks that no loading footer and no fourth row appeared.
        waitUntil(() -> true);
        assertFalse(shows(list, "加载中..."));
        assertEquals(3, GameHallTest.names(list).size());

        SwipeRefreshLayout refresh = content.findViewById(R.id.layout_refresh);
        assertTrue(refresh.isEnabled());
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling its
        // onRefresh stands in for the swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, so refreshing turning false later shows the reload has ended.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        // After the reload the same three names show once each: the page replaced the rows instead
        // of adding to them.
        assertEquals(Arrays.asList("星海远征", "龙域传说", "三国谋略"), GameHallTest.names(list));
    }
}
