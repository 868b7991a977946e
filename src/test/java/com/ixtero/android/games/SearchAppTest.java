/*
 * Checks SearchAppActivity against the backend. The home search box must start it on the hot list
 * with no error view. A keyword shows only matching games and is stored first in the search
 * history, and tapping the history entry searches again. An empty keyword neither searches nor
 * saves, an unmatched keyword shows the no-result layout, and a set default keyword fills the box.
 */
package com.ixtero.android.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.SearchAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.common.AppConfig2;

/** Search (SearchAppActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h1600dp")
public class SearchAppTest extends GamesTestSupport {

    /**
     * Opens the screen and returns once a hot-list name shows, so each test starts from a loaded
     * hot list.
     */
    private Activity open() {
        Activity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shows(root, "龙域传说"));
        return activity;
    }

    /**
     * Sets the text and taps the search icon; the keyword goes in exactly as given, empty
     * included.
     */
    private static void search(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.iv_search).performClick();
    }

    @Test
    public void theHomeSearchBoxOpensOnTheHotListWithNoErrorView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Clears intents started during setup so the next one read is the one from the tap.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchAppActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the main screen sent, so the search screen gets the same extras.
        Activity activity = Robolectric.buildActivity(SearchAppActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shows(root, "龙域传说"));
        assertTrue(activity.findViewById(R.id.layout_search_home).isShown());
        // The hot list loaded without the error view showing.
        assertFalse(shows(root, "加载失败，点击重试"));
    }

    @Test
    public void hotGamesShowAndAKeywordSearchesAndIsKeptInHistory() {
        Activity activity = open();
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "星海远征"));
        // A game that is not hot must not show before a search.
        assertFalse("not hot", shows(root, "指尖农场"));

        search(activity, "农场");
        waitUntil(() -> activity.findViewById(R.id.recycler_view).isShown() && shows(activity.findViewById(R.id.recycler_view), "指尖农场"));
        // The results hold only matches: a hot game without the keyword is absent.
        assertFalse(shows(activity.findViewById(R.id.recycler_view), "星海远征"));

        // clearing the box goes back to the history, which keeps the keyword; tapping it searches again
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        // An emptied box brings back the history, which must still list the keyword.
        waitUntil(() -> shows(activity.findViewById(R.id.rv_history), "农场"));
        clickText(activity.findViewById(R.id.rv_history), "农场");
        waitUntil(() -> activity.findViewById(R.id.recycler_view).isShown() && shows(activity.findViewById(R.id.recycler_view), "指尖农场"));
        // The latest keyword sits at index 0 of the stored history.
        assertEquals("农场", AppConfig2.getInstance().getSearchHistory().get(0));
    }

    @Test
    public void anEmptyKeywordIsNeitherSearchedNorSaved() {
        Activity activity = open();
        search(activity, "");
        // The condition is already true; the call makes one pass of waitUntil before the home
        // layout is checked.
        waitUntil(() -> true);
        assertFalse(activity.findViewById(R.id.recycler_view).isShown());
        assertTrue(activity.findViewById(R.id.layout_search_home).isShown());
        List<String> history = AppConfig2.getInstance().getSearchHistory();
        // History may be null or empty; the message shows the list if it holds anything.
        assertTrue(String.valueOf(history), history == null || history.isEmpty());
    }

    @Test
    public void aKeywordWithNoGameShowsTheNoResultNotice() {
        Activity activity = open();
        search(activity, "没有这个游戏");
        waitUntil(() -> activity.findViewById(R.id.layout_no_result).isShown());
        // The results list stays hidden while the no-result notice shows.
        assertFalse(activity.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void theDefaultKeywordFillsTheBox() {
        // searchHint is a static field, so it is put back to null in finally even when an
        // assertion fails.
        AppConfig2.searchHint = "星海";
        try {
            Activity activity = open();
            assertEquals("星海", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        } finally {
            AppConfig2.searchHint = null;
        }
    }
}
