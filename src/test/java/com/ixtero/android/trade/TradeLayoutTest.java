/*
 * Drives the full MainActivity through the UserView helpers. It taps the trade tab, finds that
 * tab's page by its fragment tag and waits until the first laid-out row shows the default top
 * price. It then taps each sort control and waits for the price that order puts on top. firstPrice
 * only reads rows that RecyclerView has already attached, so the waits rest on the app's own
 * layout rather than on a forced one.
 */
package com.ixtero.android.trade;

import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.SearchTransGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ActivityTracker;

/** The trade tab as a user sees it: the goods fill the page under the sort row, and each control is tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class TradeLayoutTest extends TradeTestSupport {

    /** The price on the first row laid out, or null while the list has none. */
    private static String firstPrice(RecyclerView list) {
        // Before the first layout or reply the list has no children, so this returns null and the
        // waiting condition stays false.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.tv_price);
            if (price != null) {
                return price.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void goodsShowUnderTheSortRowAndTheSortsAreTapped() {
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "交易");
        // findFragmentByTag gives null if the tap did not add the fragment tagged tab3, and
        // getView then fails with a NullPointerException.
        View page = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitUntil(() -> "¥300元".equals(firstPrice(list)));
        seen(TradeTabTest.firstRow(list));
        // The half is an integer division: on an 1800 px page the list must be taller than 900 px.
        assertTrue(list.getHeight() > page.getHeight() / 2);
        seen(page, "我要出售");
        seen(page, "我的交易");
        seen(page, "交易说明");

        tap(page, "最新发布");
        waitUntil(() -> "¥68元".equals(firstPrice(list)));
        tap(page, "价格降序");
        waitUntil(() -> "¥888元".equals(firstPrice(list)));
        // The direction switch has no label to tap by, so it is tapped as a view; it turns
        // descending into ascending, which puts 68 on top and shows the ascending label.
        tap(page.findViewById(R.id.iv_price_switch_option));
        waitUntil(() -> "¥68元".equals(firstPrice(list)));
        seen(page, "价格升序");
        tap(page, "性价比");
        waitUntil(() -> "¥300元".equals(firstPrice(list)));

        tap(page, "搜索游戏角色");
        UserView.next(main, SearchTransGoodsActivity.class);
    }
}
