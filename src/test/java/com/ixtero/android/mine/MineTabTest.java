/*
 * Checks MainActivity's Mine tab when logged out and when logged in: the bottom-bar red dot, the
 * nickname line, the fixed grid, and the services grid with its unread badge. openMineTab switches
 * to tab 4 and idles the main looper so the page's views can be found. mineTabDot reaches into the
 * bottom bar by child index. Data-dependent checks poll with waitUntil. Before each click that
 * should start an activity, earlier started intents are cleared, so the assertion reads only the
 * click's intent.
 */
package com.ixtero.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyMsgActivity;
import com.ixtero.android.ui.activity.ServiceCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.RedDotManager;

/** The Mine tab logged out and logged in (10501, 802), its grids, counters and the module-7 badge (10013). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class MineTabTest extends MineTestSupport {

    private MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchTab(4, false);
        // Idling runs the posted fragment work so the Mine page's views exist for the callers'
        // findViewById.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** The red dot of the bottom bar's Mine tab (tab 4). */
    private static View mineTabDot(MainActivity main) {
        // Child 4 of the bottom bar is the Mine item and its child 1 is the dot, so reordering
        // either layout breaks this lookup.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.view_bottombar)).getChildAt(4)).getChildAt(1);
    }

    @Test
    public void theMineTabDotShowsWhileAMessageIsUnreadAndGoesOnceRead() {
        login(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The dot appears only after the counts load, so it is polled.
        waitUntil(() -> mineTabDot(main).isShown());

        ((View) mineTabDot(main).getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView services = main.findViewById(R.id.rv_my_server);
        // A logged-in user gets three services rows, and clickRow needs them bound first.
        waitUntil(() -> services.getAdapter().getItemCount() == 3);
        shadowOf(main).clearNextStartedActivities();
        // A childId of 0 makes clickRow click the whole row rather than a child view.
        clickRow(services, "我的消息", 0);
        assertEquals(MyMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the messages counts as reading them, so the dot must go.
        waitUntil(() -> !mineTabDot(main).isShown());
    }

    @Test
    public void aLoggedOutUserGetsNoMineTabDot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // A positive module-7 count proves the counts have arrived, so a hidden dot reflects the
        // logged-out state rather than a pending load.
        waitUntil(() -> RedDotManager.getInstance().getUnreadCount(7) > 0);
        assertFalse(mineTabDot(main).isShown());
    }

    @Test
    public void loggedOutOffersLogInAndTheFixedGrid() {
        MainActivity main = openMineTab();
        assertEquals("立即登录，畅玩全站", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
        RecyclerView fixed = main.findViewById(R.id.rv_other_server);
        // Logged out, the fixed grid holds exactly four entries.
        assertEquals(4, fixed.getAdapter().getItemCount());
        assertTrue(texts(fixed).contains("问题反馈"));
        shadowOf(main).clearNextStartedActivities();
        // Position 0 of the fixed grid leads to ServiceCenterActivity.
        fixed.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ServiceCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameCountsServicesAndTheUnreadBadge() {
        UserInfo user = login(PHONE);
        MainActivity main = openMineTab();
        RecyclerView services = main.findViewById(R.id.rv_my_server);
        waitUntil(() -> services.getAdapter().getItemCount() == 3);
        String name = ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString();
        // The name line may show either the nickname or the user name, so both are accepted.
        assertTrue(name.equals(user.getNickName()) || name.equals(user.getUserName()));
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_coupon_num)).getText().toString());

        // module 7 ("我的消息", row 0) carries the unread count of the system messages
        waitUntil(() -> {
            RecyclerView.ViewHolder row = services.findViewHolderForAdapterPosition(0);
            // The row may not be bound yet, so a null holder counts as not ready.
            return row != null && row.itemView.findViewById(R.id.view_msg_num).getVisibility() == View.VISIBLE;
        });
        TextView badge = services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_msg_num);
        // Only a positive count is required, so the test does not depend on how many messages
        // exist.
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);

        shadowOf(main).clearNextStartedActivities();
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MyMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
