package com.ixtero.android.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameActsListActivity;
import com.ixtero.android.ui.activity.GameDetailServicesActivity;
import com.ixtero.android.ui.activity.GameNoticeActivity;
import com.ixtero.android.ui.activity.GameTradingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 6: a game's notices, activities, servers and roles for sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class GameListsTest extends DetailTestSupport {

    private static Intent forGame(Class<?> screen, String key) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, "1");
    }

    @Test
    public void noticesActivitiesServersAndRoles() {
        GameNoticeActivity notices = Robolectric.buildActivity(GameNoticeActivity.class, forGame(GameNoticeActivity.class, "key_app_id")).setup().get();
        View root = notices.findViewById(android.R.id.content);
        waitShows(root, "开服冲级赛", "星海单日充值返利");
        assertTrue(shows(root, "活动"));
        assertTrue(shows(root, "返利"));

        GameActsListActivity acts = Robolectric.buildActivity(GameActsListActivity.class, forGame(GameActsListActivity.class, GameActsListActivity.KEY_APP_ID)).setup().get();
        View actsRoot = acts.findViewById(android.R.id.content);
        waitRowShows(actsRoot.findViewById(com.ixtero.android.R.id.recycler_view), "周末双倍经验");

        GameDetailServicesActivity servers = Robolectric.buildActivity(GameDetailServicesActivity.class,
                forGame(GameDetailServicesActivity.class, GameDetailServicesActivity.KEY_APP_ID)).setup().get();
        waitUntil(() -> texts(servers.findViewById(android.R.id.content)).toString().contains("双线2服"));

        GameTradingListActivity trading = Robolectric.buildActivity(GameTradingListActivity.class, forGame(GameTradingListActivity.class, "key_app_id")).setup().get();
        View tradingRoot = trading.findViewById(android.R.id.content);
        waitShows(tradingRoot, "满级战舰号出售");
    }
}
