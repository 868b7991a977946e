/*
 * Signs in, opens game 1's detail, claims one coupon on each of the two coupon screens the detail
 * links to, and checks that both show on the first tab of my coupons. Each claim finds its coupon
 * by its title text, climbs from that text view to the whole row, and clicks that row's own
 * button, so the click reaches the right coupon even when the list holds several. ShadowToast is
 * reset before each claim so that the awaited success toast must be a new one.
 */
package com.ixtero.android.detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameCouponActivity;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From the detail's entries, a game's coupons on both screens, claiming one on each, and my unused coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class CouponsTest extends DetailTestSupport {

    @Test
    public void claimAGameCouponOnEachScreenAndFindThemInMine() {
        registerAndLogIn("couponuser1");
        // Tab 0 of game 1; the coupon entries are found by their labels in the detail's content
        // view.
        GameDetailActivity detail = openDetail("1", 0);
        clickText(detail.findViewById(android.R.id.content), "代金券");
        GameCouponActivity list = next(GameCouponActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitRowShows(rows, "星海首充券");
        ShadowToast.reset();
        View first = findText(rows, "星海首充券");
        // Climbs until the parent is the list itself, so first is the whole row that holds the
        // claim button.
        while (first.getParent() != rows) {
            first = (View) first.getParent();
        }
        first.findViewById(R.id.tv_button).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // The detail screen stays usable after next() opened the first coupon screen, so its
        // second entry is clicked from the same instance.
        clickText(detail.findViewById(android.R.id.content), "游戏代金券");
        GameCoupon2Activity coupons = next(GameCoupon2Activity.class);
        View root = coupons.findViewById(android.R.id.content);
        waitShows(root, "星海周末券");
        ShadowToast.reset();
        View row = findText(root, "星海周末券");
        // The search started at the content root rather than at a known list, so the climb stops
        // at the first RecyclerView ancestor.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_option).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra("INTENT_KEY_TABINDEX", 0)).setup().get();
        RecyclerView mineRows = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // Both coupons, one claimed on each screen, must appear.
        waitRowShows(mineRows, "星海首充券");
        waitRowShows(mineRows, "星海周末券");
    }
}
