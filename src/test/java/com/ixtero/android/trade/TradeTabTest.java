/*
 * Hosts SellTradeFragment alone in a bare FragmentActivity and clicks its views directly with
 * performClick. One test walks the sort controls through four orders, reading the top price after
 * each, then opens the first row. The other test checks search, the notes page once a config is
 * saved, and the two log-in gates. Those gates fire because the support class logs out before each
 * test. Each test calls open first, which sets both fields.
 */
package com.ixtero.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.SearchTransGoodsActivity;
import com.ixtero.android.ui.activity.TradeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConfig;
import app.ui.detailtabs.SellTradeFragment;
import net.RequestBuilder;

/** The trade tab lists goods (10401), sorts them, and opens search, notes and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class TradeTabTest extends TradeTestSupport {

    private FragmentActivity host;
    private SellTradeFragment fragment;

    private void open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        fragment = SellTradeFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment's view exists when open returns;
        // a plain commit would leave getView null until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private String firstPrice() {
        // rows lays the list out 1080 px wide first. The first text beginning with ¥ is taken as
        // the top price, and null means no priced row is shown yet.
        for (String text : rows(list())) {
            if (text.startsWith("¥")) {
                return text;
            }
        }
        return null;
    }

    /**
     * Package-private so TradeLayoutTest can reuse it; it throws instead of returning null, so a
     * missing row fails right at the call.
     */
    static android.view.View firstRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_price) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row");
    }

    @Test
    public void sortsByValueReleaseAndPriceBothWaysAndOpensDetail() {
        open();
        waitUntil(() -> "¥300元".equals(firstPrice()));   // cost-performance sort: most top-ups per yuan first

        fragment.getView().findViewById(R.id.tv_release_option).performClick();
        waitUntil(() -> "¥68元".equals(firstPrice()));   // release time: newest on sale first

        fragment.getView().findViewById(R.id.tv_price_option).performClick();
        waitUntil(() -> "¥888元".equals(firstPrice()));   // price, descending

        // Each click on the switch flips the price direction and its label, so a second click
        // brings descending back.
        fragment.getView().findViewById(R.id.iv_price_switch_option).performClick();
        waitUntil(() -> "¥68元".equals(firstPrice()));
        assertEquals("价格升序", ((TextView) fragment.getView().findViewById(R.id.tv_price_option)).getText().toString());

        fragment.getView().findViewById(R.id.iv_price_switch_option).performClick();
        waitUntil(() -> "¥888元".equals(firstPrice()));
        assertEquals("价格降序", ((TextView) fragment.getView().findViewById(R.id.tv_price_option)).getText().toString());

        // After the descending sort the first row is the 888 goods, whose detail intent must carry
        // goods_id 2; the -1 default makes a missing extra fail.
        firstRow(list()).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("goods_id", -1));
    }

    @Test
    public void searchNotesAndLoginGates() {
        open();
        fragment.getView().findViewById(R.id.search_layout).performClick();
        assertEquals(SearchTransGoodsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The notes URL comes from AppConfig, so the reply to request 10010 is saved first. The
        // split limit of 2 drops the text before the first '|' and keeps any later '|' inside the
        // config.
        AppConfig.saveConfig(call(new RequestBuilder(), 10010).split("\\|", 2)[1]);
        fragment.getView().findViewById(R.id.tv_trade_description).performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("web_url").endsWith("web/trade.html"));

        fragment.getView().findViewById(R.id.tv_my_trade).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        fragment.getView().findViewById(R.id.tv_title_text_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
