package com.ixtero.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.PopupQueue;
import app.dialog.HomePopDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class PopupsTest extends BackendTestBase {

    @Before
    public void freshQueue() throws Exception {
        // the queue shows its pop-ups once per process; static state outlives a test in the sandbox
        Field instance = PopupQueue.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void adPopupShowsOnceOnMainThenJumpsWhereItsDataSays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

        // the queue's first check comes 2 s later: the 10008 ad image shows in HomePopDialog
        advanceUntil(() -> ShadowDialog.getLatestDialog() instanceof HomePopDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad.findViewById(R.id.iv_image));

        // tapping the image runs its actobj (type 201: game 1's detail) and closes the pop-up
        ad.findViewById(R.id.iv_image).performClick();
        assertFalse(ad.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("key_app_id"));

        // the next pop-ups take their turn (Foley: not for this flavor), and none shows again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        PopupQueue.getInstance().start(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    /** Moves the main looper's clock on (the queue polls on timers) while replies arrive from other threads. */
    private static void advanceUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
