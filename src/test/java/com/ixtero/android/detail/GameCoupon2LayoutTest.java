/*
 * Robolectric test that reaches the coupon screen the way a user does: from the home screen to the
 * game's detail, then a tap on "游戏代金券". After logging in it taps the coupon row's button and
 * checks that the label turns from "立即领取" to "已领取" and the button is disabled. The option helper
 * looks the row's button up again at each step, so the checks always read the row as it stands.
 */
package com.ixtero.android.detail;

import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ActivityTracker;

/** GameCoupon2Activity (from the game detail) as a user sees it: the row button offers the claim, then shows the coupon claimed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class GameCoupon2LayoutTest extends DetailTestSupport {

    /**
     * Finds the row holding the coupon name by climbing from the text to the direct child of a
     * RecyclerView, then returns that row's tv_option; looking it up anew after the claim also
     * works if the row has been rebound.
     */
    private static TextView option(View root) {
        View row = findText(root, "星海首充券");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_option);
    }

    @Test
    public void rowButtonClaimsAndThenShowsTheCouponClaimed() {
        registerAndLogIn("coupon2user");
        // The tracker is registered with the application before any screen is built.
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        // visible() attaches the home screen's window, so the taps below go to laid-out views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        GameDetailActivity detail = UserView.gameDetail(main, "星海远征");
        tap(detail.getWindow().getDecorView(), "游戏代金券");
        GameCoupon2Activity coupons = UserView.next(detail, GameCoupon2Activity.class);
        View root = coupons.getWindow().getDecorView();
        waitShows(root, "星海首充券");
        assertEquals("立即领取", option(root).getText().toString());
        tap(option(root));
        // The label only changes once the claim's reply arrives, hence the wait instead of an
        // immediate check.
        waitUntil(() -> "已领取".contentEquals(option(root).getText()));
        seen(option(root));
        // Once claimed, the button can no longer be tapped.
        assertFalse(option(root).isEnabled());
    }
}
