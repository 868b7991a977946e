/*
 * Drives the app's first screens: the splash screen with its privacy dialog, the splash ad, the
 * main screen's bottom tabs and the home page content loaded from the backend. AppConfig2 keeps
 * whether the privacy dialog was shown across tests, so each test resets it. Tests that should
 * skip the dialog set it to true before building an activity. Splash tests use waitForStart, which
 * moves the main looper's clock so the splash countdown can run out and sleeps between rounds so
 * backend answers can arrive. Main-screen tests build MainActivity directly and poll its rendered
 * texts with waitUntil.
 */
package com.ixtero.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.common.AppConfig2;
import app.ui.detailtabs.HomeFragment2;
import app.ui.detailtabs.MineFragment;
import app.util.AppUtils;

/**
 * Robolectric creates ThisApplication as the app's Application, so its onCreate runs before each
 * test's activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class StartTest extends BackendTestBase {

    /** AppConfig2 is a process-wide singleton; each test starts as a fresh install. */
    @Before
    public void freshInstall() {
        // With false, building SplashActivity shows the privacy dialog, which the agree, decline
        // and second-start tests depend on.
        AppConfig2.getInstance().setPrivacyShown(false);
    }

    @Test
    public void agreeLandsOnMainShowingStandInContent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog shown during splash setup is the privacy dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming records the agreement at once, before any screen change.
        assertTrue(AppUtils.isPolicyAgreed());

        // The move to MainActivity only happens after the splash countdown, which needs the
        // looper's clock advanced.
        Intent next = waitForStart(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // This text comes from the backend's home data and arrives later, so it is polled; the tab
        // label is checked once it is there.
        waitUntil(() -> texts(main).contains("新游预约"));
        assertTrue(texts(main).contains("首页"));
    }

    @Test
    public void tappingTheSplashAdOpensMainWithItsJump() {
        // True skips the privacy dialog, so the splash goes straight to loading its ad.
        AppConfig2.getInstance().setPrivacyShown(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.iv_splash);
        // A set drawable shows the ad image has loaded and can be clicked.
        waitUntil(() -> image.getDrawable() != null);
        ((View) image.getParent()).performClick();
        // A click on the image's parent starts MainActivity at once, so no clock advance is
        // needed; the jump extra carries the ad's target.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("JUMP_KEY").contains("客服中心"));
    }

    @Test
    public void declineFinishesActivitiesAndExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // System.exit is caught by installing a SecurityManager whose checkExit throws.
        // checkPermission allows everything else, so only the exit call is stopped.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // The exception unwinds out of the click handler back into the test instead of
                // ending the JVM.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        boolean exited = false;
        try {
            // If the decline path reaches System.exit, checkExit throws here; that exception is
            // the only sign the test has that exit was called.
            dialog.findViewById(R.id.btn_cancel).performClick();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // The previous manager is restored whatever the click did, so later tests can exit and
            // run normally.
            System.setSecurityManager(old);
        }
        assertTrue(exited);
        // Since the exit call was stopped, the splash must already have been finishing before exit
        // was reached.
        assertTrue(splash.isFinishing());
        assertFalse(AppUtils.isPolicyAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void secondStartSkipsTheDialog() {
        // The first start agrees; the second start must then not ask again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_confirm).performClick();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning the most recent dialog created, so either no new dialog
        // was made (still the first) or any new one is not showing.
        assertTrue(latest == first || !latest.isShowing());
        Intent next = waitForStart(second);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bottomBarSwitchesTabs() {
        AppConfig2.getInstance().setPrivacyShown(true);
        // As on a returning install, with the privacy dialog already shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Tab fragments are found by the tag "tab" plus their index.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(home instanceof HomeFragment2);

        ViewGroup bar = main.findViewById(R.id.view_bottombar);
        // The fifth child of the bar selects tab index 4.
        bar.getChildAt(4).performClick();
        // Pending fragment transactions run on the main looper, so it is idled before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("tab4");
        assertTrue(mine instanceof MineFragment);
        assertTrue(mine.isVisible());
        assertTrue(home.isHidden());

        // Switching back through the activity's method instead of a click, then idling for the
        // transaction again.
        main.switchTab(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertTrue(mine.isHidden());
    }

    @Test
    public void homePageShowsSectionsFromStandIn() {
        AppConfig2.getInstance().setPrivacyShown(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The test waits for this text, then reads all texts once and checks each section title in
        // that snapshot.
        waitUntil(() -> texts(main).contains("本地测试服务器已启动，数据仅存于内存。"));
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("新游预约"));          // entrances 10016
        assertTrue(shown.toString(), shown.contains("角色扮演精选"));      // game banner 10022
        assertTrue(shown.toString(), shown.contains("角色扮演"));          // classes 10003
        assertTrue(shown.toString(), shown.contains("热门推荐"));          // modules 10002
        assertTrue(shown.toString(), shown.contains("推荐"));              // page strip
        View banner = main.findViewById(R.id.view_banner);                 // banners 10001
        assertNotNull(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    @Config(qualifiers = UserView.SCREEN)
    public void thePageStripStaysOnEveryHomePage() {
        AppConfig2.getInstance().setPrivacyShown(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View search = main.findViewById(R.id.layout_search);
        UserView.seen(search);
        // the page shown first is marked in the strip from the start
        View strip = main.findViewById(R.id.layout_indicator);
        // The first page's label in the strip is drawn larger than the others, so comparing text
        // sizes shows which page is marked.
        assertTrue(findText(strip, "推荐").getTextSize() > findText(strip, "常规").getTextSize());
        UserView.tap(main, "常规");
        // off the first page only the search bar hides
        assertFalse(search.isShown());
        UserView.tap(main, "在线玩");
        UserView.tap(main, "推荐");
        UserView.seen(search);
    }

    /** Advances the main looper's clock (splash countdown) while the backend replies. */
    private static Intent waitForStart(Activity activity) {
        // At most 200 rounds, each moving the looper 200 ms (40 s of looper time in all) and
        // sleeping 20 ms in real time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the loop early and falls through to the failure below.
                break;
            }
        }
        throw new AssertionError("no activity started");
    }

    private static List<String> texts(Activity activity) {
        // Reads only the activity's own window, so texts in separate dialog windows are not
        // included.
        return texts(activity.getWindow().getDecorView());
    }
}
