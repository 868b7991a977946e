/*
 * Robolectric test that opens the detail of app id 1 and follows four of its links in turn:
 * notices and activities, the activity list, the server list and the roles-for-sale list. Every
 * tap is made on the detail's own content, which stays usable while the other screens are built,
 * and each started screen is taken with next() and waited on until its rows show.
 */
package com.ixtero.android.detail;

import static org.junit.Assert.*;

import android.view.View;

import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameActsListActivity;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.GameDetailServicesActivity;
import com.ixtero.android.ui.activity.GameNoticeActivity;
import com.ixtero.android.ui.activity.GameTradingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the detail, a game's notices, activities, servers and roles for sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class GameListsTest extends DetailTestSupport {

    @Test
    public void noticesActivitiesServersAndRoles() {
        GameDetailActivity detail = openDetail("1", 0);
        View detailRoot = detail.findViewById(android.R.id.content);
        // The detail stays unfinished while the other screens are open, so every link below is
        // tapped on the same root.
        clickText(detailRoot, "活动与公告");
        GameNoticeActivity notices = next(GameNoticeActivity.class);
        View root = notices.findViewById(android.R.id.content);
        // The notices list holds both an activity and a rebate notice; the checks below look for
        // their "活动" and "返利" tags.
        waitShows(root, "开服冲级赛", "星海单日充值返利");
        assertTrue(shows(root, "活动"));
        assertTrue(shows(root, "返利"));

        clickText(detailRoot, "游戏活动");
        GameActsListActivity acts = next(GameActsListActivity.class);
        View actsRoot = acts.findViewById(android.R.id.content);
        waitShows(actsRoot, "开服冲级赛", "周末双倍经验");   // both rows on screen at once

        clickText(detailRoot, "开服表");
        GameDetailServicesActivity servers = next(GameDetailServicesActivity.class);
        // The server list is checked by searching the joined texts for a substring, so the server
        // name may be part of a longer text.
        waitUntil(() -> texts(servers.findViewById(android.R.id.content)).toString().contains("双线2服"));

        clickText(detailRoot, "全部交易");
        GameTradingListActivity trading = next(GameTradingListActivity.class);
        View tradingRoot = trading.findViewById(android.R.id.content);
        // The trading list shows the same role for sale as the detail's roles tab.
        waitShows(tradingRoot, "满级战舰号出售");
    }
}
