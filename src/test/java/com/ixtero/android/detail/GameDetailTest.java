/*
 * Robolectric tests of the game detail screen for app id 1. open builds the screen on a chosen tab
 * without waiting, so each test first waits for the game's name. One test walks the tabs and
 * toggles the favourite for a logged-in user; one taps download with no download service bound and
 * expects the not-ready toast; one binds the download service through Robolectric, opens the
 * detail with the auto-download extra and then disconnects that service.
 */
package com.ixtero.android.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.DownloadService;
import com.ixtero.android.ui.activity.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ImageTextDialog;

/** The game detail: header, detail tab, tab counts, the jump's tab, favour, download request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class GameDetailTest extends DetailTestSupport {

    /**
     * Unlike openDetail, this returns as soon as setup ends, before any reply has filled the
     * screen.
     */
    private GameDetailActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("key_app_id", "1").putExtra("key_tab_index", tab);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGameItsTabsAndFavoursIt() {
        registerAndLogIn("detailuser1");
        GameDetailActivity activity = open(1);
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> shows(root, "星海远征"));
        // The tab asked for in key_tab_index (1 here) is the one current after load.
        assertEquals(1, activity.getCurrentTab());
        assertTrue(shows(root, "角色扮演 · 魔幻"));

        // Tapping the detail tab switches the current tab to 0 straight away; its text arrives
        // later.
        activity.findViewById(R.id.tv_tab_detail).performClick();
        assertEquals(0, activity.getCurrentTab());
        waitUntil(() -> shows(root, "驾驶星舰，探索未知星域"));
        // On failure the message lists every text shown.
        assertTrue(texts(root).toString(), shows(root, "VIP3"));

        // the roles tab shows the game's goods on screen under its header
        activity.findViewById(R.id.tv_tab_role).performClick();
        waitUntil(() -> shows(root, "满级战舰号出售"));

        // The first tap favours the game ("已收藏"), the second tap takes it back ("收藏").
        activity.findViewById(R.id.tv_favor).performClick();
        waitUntil(() -> shows(root, "已收藏"));
        activity.findViewById(R.id.tv_favor).performClick();
        waitUntil(() -> shows(root, "收藏"));
    }

    @Test
    public void downloadRequestHandsTheGameToTheDownloads() {
        GameDetailActivity activity = open(0);
        View root = activity.findViewById(android.R.id.content);
        waitUntil(() -> shows(root, "星海远征"));
        // Clears earlier toasts, so the wait below only ends on a toast caused by this tap.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_download).performClick();
        // Accepted by the server (10102), the download goes to DownloadDialogs; the download service is not bound here.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载服务未就绪，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoDownloadStartsAndShowsTheTip() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes bindService for DownloadService connect to the binder of a service Robolectric has
        // set up, so DownloadManager gets a working service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
        DownloadManager.bindService(app, null);
        // key_auto_download asks the detail to start the download by itself once the game is
        // loaded.
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("key_app_id", "1").putExtra("key_auto_download", true);
        Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        // AppRouter.openGameDetailAutoDownload's extra: the download starts by itself, then the tip shows the game.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        // The tip dialog names the game, and the toast shows the download has started.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "星海远征"));
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        // The service goes away again (the other tests here run unbound).
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceDisconnected(new ComponentName(app, DownloadService.class));
        }
    }
}
