package com.ixtero.android.detail;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameCouponActivity;
import com.ixtero.android.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 5: a game's coupons on both screens, claiming one, and my unused coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class CouponsTest extends DetailTestSupport {

    @Test
    public void claimAGameCouponAndFindItInMine() {
        registerAndLogIn("couponuser1");
        GameCouponActivity list = Robolectric.buildActivity(GameCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameCouponActivity.class).putExtra(GameCouponActivity.KEY_APP_ID, "1")).setup().get();
        waitShows(list.findViewById(android.R.id.content), "星海首充券");

        GameCoupon2Activity coupons = Robolectric.buildActivity(GameCoupon2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameCoupon2Activity.class).putExtra("key_app_id", "1")).setup().get();
        View root = coupons.findViewById(android.R.id.content);
        waitShows(root, "星海首充券");
        ShadowToast.reset();
        View row = findText(root, "星海首充券");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(com.ixtero.android.R.id.tv_option).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra("INTENT_KEY_TABINDEX", 0)).setup().get();
        waitRowShows(mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(com.ixtero.android.R.id.recycler_view), "星海首充券");
    }
}
