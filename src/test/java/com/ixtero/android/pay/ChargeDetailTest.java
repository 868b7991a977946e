/*
 * Makes one coin payment, then opens ChargeDetailActivity and checks its three tabs. The first two
 * tabs each show their empty text, reached by paging the ViewPager. The third is a ConsumeFragment
 * whose list holds a state header followed by the payment. Every load is awaited with
 * waitAdvancing.
 */
package com.ixtero.android.pay;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.ChargeDetailActivity;

import org.junit.Test;

import app.ui.detailtabs.ConsumeFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coin details: platform coins, bound coins and spending, each a list from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetailTest extends PayTestBase {

    @Test
    public void theThreeTabsShowTheirLists() throws Exception {
        login(10);
        // The payment must finish with pay_result 1 before the details screen opens, so the
        // spending tab has a row to list.
        assertEquals(1, resultOf(startPay(99999, 600)).getIntExtra("pay_result", -1));   // one coin payment to list

        ChargeDetailActivity activity = Robolectric.buildActivity(ChargeDetailActivity.class).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.layout_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("平台币明细", tabs.getTabAt(0).getText().toString());

        waitAdvancing(() -> shows(activity.getWindow().getDecorView(), "暂无平台币明细"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Paging to item 1 makes the pager build that page, so its empty text can appear.
        pager.setCurrentItem(1);
        waitAdvancing(() -> shows(activity.getWindow().getDecorView(), "暂无绑币明细"));
        pager.setCurrentItem(2);
        Fragment consume = null;
        // The loop keeps the last ConsumeFragment found among the manager's fragments; if none
        // exists yet, consume stays null and the next lookup fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsumeFragment) {
                consume = f;
            }
        }
        RecyclerView list = consume.getView().findViewById(R.id.recycler_view);
        waitAdvancing(() -> list.getAdapter().getItemCount() >= 2);   // the state header, then the coin payment
        // Scrolling to the last row binds it, so shows can find the payment's amount and state.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitAdvancing(() -> shows(list, "6.0") && shows(list, "支付成功"));
    }
}
