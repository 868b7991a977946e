/*
 * Hosts GameRankFragment in a FragmentActivity and checks the game hall. The class chips are led
 * by the ranking entry, the podium holds places 1 to 3 and the list numbers the rest from 4. It
 * also covers paging at the list's end, selecting a class by chip or by broadcast, the sort
 * buttons, and rows and podium opening the detail screen with their app id. names() and
 * collectNames() gather the visible tv_name texts depth-first, and GameListsTest and
 * TimeLimitDiscountTest reuse names().
 */
package com.ixtero.android.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.detailtabs.GameRankFragment;
import tools.IntentUtil;

/** The game hall (GameRankFragment) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h1600dp")
public class GameHallTest extends GamesTestSupport {

    /**
     * Hosts the fragment and returns its content view once both the chip text and the first-place
     * name show, so each test starts from a loaded first page.
     */
    private View open() {
        FragmentActivity activity = host(GameRankFragment.newInstance());
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> shows(root, "角色扮演") && shows(root.findViewById(R.id.first_name), "星海远征"));
        return root;
    }

    @Test
    public void classChipsFollowTheRankingEntryAndThePodiumHoldsTheTopThree() {
        View root = open();
        // The first chip is the ranking entry, one of 5 chips in all.
        assertEquals("排行", texts(root.findViewById(R.id.view_sort_type)).get(0));
        assertEquals(5, texts(root.findViewById(R.id.view_sort_type)).size());
        assertTrue(shows(root.findViewById(R.id.second_name), "龙域传说"));
        assertTrue(shows(root.findViewById(R.id.third_name), "三国谋略"));
        View list = root.findViewById(R.id.recycler_view);
        // the list keeps the rest, numbered from 4
        assertTrue(shows(list, "卡牌大师"));
        // "4" is the rank number of the list's first row.
        assertTrue(shows(list, "4"));
        // First place sits on the podium only and must not repeat in the list.
        assertFalse(shows(list, "星海远征"));
        // The class filter stays hidden while the ranking entry is selected.
        assertFalse(root.findViewById(R.id.class_filter_layout).isShown());
    }

    @Test
    public void aClassShowsItsGamesAndTheSortButtonsReorderThem() {
        View root = open();
        View list = root.findViewById(R.id.recycler_view);
        // the rows reach the list's end, so page 2 loads; a class tapped while it loads is dropped
        waitUntil(() -> names(list).contains("天命卡师"));
        clickText(root.findViewById(R.id.view_sort_type), "休闲");
        waitUntil(() -> shows(list, "糖果小镇") && !shows(list, "卡牌大师"));
        assertTrue(root.findViewById(R.id.class_filter_layout).isShown());
        // Opening a class selects the first sort button.
        assertTrue(root.findViewById(R.id.sort_btn_first).isSelected());
        // two games: no podium; most players first
        assertFalse(root.findViewById(R.id.rank_header).isShown());
        // An exact order check: the class holds just these two games.
        assertEquals(java.util.Arrays.asList("指尖农场", "糖果小镇"), names(list));

        // newest first: the game that opens tomorrow leads
        root.findViewById(R.id.sort_btn_second).performClick();
        // The wait covers both the new order and the second button's selected state.
        waitUntil(() -> names(list).equals(java.util.Arrays.asList("糖果小镇", "指尖农场")) && root.findViewById(R.id.sort_btn_second).isSelected());
    }

    @Test
    public void theListLoadsItsNextPageAtItsEnd() {
        View root = open();
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.recycler_view);
        assertFalse(shows(list, "幻兽养成"));   // the 16th game: page 2 of 10
        // Each pass scrolls to the current last row so the end-of-list load can fire, and repeats
        // until the page 2 game shows.
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "幻兽养成");
        });
    }

    @Test
    public void aClassTappedOnTheHomePageIsSelected() {
        View root = open();
        // classId 4 names the class whose chip text contains "卡牌", which must end up selected.
        Intent intent = new Intent("com.ixtero.android.HOME_GAME_HUB_SHOW_CLASS").putExtra("classId", "4");
        IntentUtil.sendBroadcast(intent);
        View list = root.findViewById(R.id.recycler_view);
        waitUntil(() -> shows(list, "卡牌大师") && !shows(list, "星海远征"));
        assertTrue(findText(root.findViewById(R.id.view_sort_type), "卡牌").isSelected());
    }

    @Test
    public void rowsAndPodiumOpenTheGameDetail() {
        View root = open();
        clickText(root.findViewById(R.id.recycler_view), "卡牌大师");
        // getNextStartedActivity removes the intent it returns, so the next read gets the podium's
        // intent and not this one again.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("5", started.getStringExtra("key_app_id"));
        root.findViewById(R.id.first_layout).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", started.getStringExtra("key_app_id"));
    }

    /** Game names of the rows, in order. */
    static java.util.List<String> names(View list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectNames(list, out);
        return out;
    }

    private static void collectNames(View v, java.util.List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // and gone views add no names.
        if (v.getVisibility() != View.VISIBLE) return;
        // Any view with id tv_name is cast to TextView; another type would throw
        // ClassCastException.
        if (v.getId() == R.id.tv_name) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are walked in index order, so the names come out in the order the rows are
            // attached.
            for (int i = 0; i < g.getChildCount(); i++) collectNames(g.getChildAt(i), out);
        }
    }
}
