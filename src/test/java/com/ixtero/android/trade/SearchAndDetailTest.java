/*
 * Checks the goods search screen, the trade detail screen and one game's goods list against the
 * data the backend serves. Search history is put into AppConfig2 before the search screen is
 * built, so the tags it shows come from that list. A keyword search must add the keyword at the
 * front and drop the oldest entry, keeping ten. Both list screens must open TradeDetailActivity
 * for goods id 2, the same goods whose detail the middle test reads.
 */
package com.ixtero.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameTradingListActivity;
import com.ixtero.android.ui.activity.SearchTransGoodsActivity;
import com.ixtero.android.ui.activity.TradeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConfig2;

/** Search goods (10401 sort 2 + keyword, history of 10), the detail (10402), a game's goods (10405). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class SearchAndDetailTest extends TradeTestSupport {

    @Test
    public void searchFindsByKeywordKeepsTenKeywordsAndOpensDetail() {
        List<String> old = new ArrayList<>();
        // Adds kw9 down to kw0, so the list is newest first and kw0 sits last as the oldest.
        for (int i = 9; i >= 0; i--) {
            old.add("kw" + i);   // newest first: kw0 is the oldest
        }
        AppConfig2.getInstance().setTransSearchHistory(old);
        SearchTransGoodsActivity search = Robolectric.buildActivity(SearchTransGoodsActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_search_home).getVisibility());
        // All ten saved keywords are shown as tags before the search.
        assertEquals(10, ((ViewGroup) search.findViewById(R.id.tag_layout)).getChildCount());
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("屠龙");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Polls until the matching goods shows, then checks that a goods without the keyword is
        // absent.
        waitUntil(() -> rows(list).contains("屠龙刀角色转让"));
        assertTrue(rows(list).toString(), !rows(list).contains("满级战舰号出售"));

        List<String> history = AppConfig2.getInstance().getTransSearchHistory();
        assertEquals(10, history.size());
        // The new keyword goes to the front and the eleventh entry, kw0, is dropped: ten old plus
        // one new, trimmed back to ten.
        assertEquals("屠龙", history.get(0));
        assertTrue(!history.contains("kw0") && history.contains("kw1"));
        assertEquals(10, ((ViewGroup) search.findViewById(R.id.tag_layout)).getChildCount());

        // The first row is the goods matching the keyword, expected to be id 2.
        TradeTabTest.firstRow(list).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("goods_id", -1));
    }

    @Test
    public void detailShowsGoodsGameServerRolePriceAndPhotos() {
        Intent intent = new Intent().putExtra("goods_id", 2);
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class, intent).setup().visible().get();
        View root = detail.findViewById(android.R.id.content);
        // The price text appearing is the sign that the detail has loaded; all texts are then read
        // once.
        waitUntil(() -> texts(root).contains("¥888"));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("区服：龙城1区"));
        assertTrue(texts.toString(), texts.contains("角色：战神无双"));
        assertTrue(texts.toString(), texts.contains("出售中"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("屠龙刀角色转让")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_photos).getVisibility());
        // At least one photo view must be in the gallery.
        assertTrue(((ViewGroup) detail.findViewById(R.id.photo_gallery)).getChildCount() > 0);
    }

    @Test
    public void gameTradingListOpensTheSameDetail() {
        // The app id is passed as a String extra, not an int.
        Intent intent = new Intent().putExtra("key_app_id", "4");
        GameTradingListActivity page = Robolectric.buildActivity(GameTradingListActivity.class, intent).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list).contains("区服龙城1区"));
        // Only that game's goods are listed; a row for another server must be absent.
        assertTrue(rows(list).toString(), !rows(list).contains("区服双线1服"));
        TradeTabTest.firstRow(list).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("goods_id", -1));
    }
}
