/*
 * Opens TimeLimitDiscountActivity and checks that it lists the four discounted games in server
 * order with their discount value. The countdown text must show days, hours, minutes and seconds
 * left.
 */
package com.ixtero.android.games;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.TimeLimitDiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Time-limited discounts (cmd 10018) with the countdown to data.endtime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h1600dp")
public class TimeLimitDiscountTest extends GamesTestSupport {

    @Test
    public void discountedGamesShowWithTheTimeLeft() {
        Activity activity = Robolectric.buildActivity(TimeLimitDiscountActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycler_view);
        // Waits for exactly four rows before the order is checked.
        waitUntil(() -> GameHallTest.names(list).size() == 4);
        assertEquals(Arrays.asList("龙域传说", "星海远征", "三国谋略", "卡牌大师"), GameHallTest.names(list));
        assertTrue(shows(list, "0.05"));
        // Read once; the pattern below takes any digits for hours, minutes and seconds but only 2
        // or 3 for days.
        String countdown = ((android.widget.TextView) activity.findViewById(R.id.tv_count_down)).getText().toString();
        // the stand-in ends the discount 2 to 3 days ahead
        assertTrue(countdown, countdown.matches("倒计时：[23]天\\d+小时\\d+分钟\\d+秒"));
        assertTrue(shows(activity.getWindow().getDecorView(), "限时折扣"));
    }
}
