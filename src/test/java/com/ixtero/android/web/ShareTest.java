/*
 * Drives a task share from a jump through to its report. WeChat is made to look installed through
 * the shadow package manager. The static ShareHelper.defaultListener is wrapped by one that
 * records the platform and title, then hands each call on to the app's own listener. A type 1 jump
 * carrying task id 7 and share info is routed through AppRouter while a GameWebActivity is open.
 * It must show a four-option dialog whose first option completes on Wechat, sends request 809 with
 * task id 7 and closes the dialog.
 */
package com.ixtero.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtero.android.BackendTestBase;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.ui.activity.GameWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppRouter;
import app.util.ShareHelper;
import backend.WebTestAccess;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class ShareTest extends BackendTestBase {

    /**
     * Captured when the test instance is built, before the test swaps the listener, so
     * restoreListener can put the app's own one back.
     */
    private final PlatformActionListener appListener = ShareHelper.defaultListener;

    @After
    public void restoreListener() {
        // The field is static, so without this the recording wrapper would stay in place for later
        // tests.
        ShareHelper.defaultListener = appListener;
    }

    @Test
    public void taskShareToWechatReachesItsListenerAndSends809() throws Exception {
        // the app's start does this once the policy is agreed; the WeChat client is installed
        ShareHelper.init();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        List<String> completed = new ArrayList<>();
        // Each callback delegates to the app's listener, so the app's completion handling still
        // runs while the test records.
        ShareHelper.defaultListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                completed.add(platform.getDb().getPlatformNname() + ":" + result.get("title"));
                appListener.onComplete(platform, action, result);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                appListener.onError(platform, action, throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                appListener.onCancel(platform, action);
            }
        };

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameWebActivity.class);
        intent.putExtra("web_url", backend.getBaseUrl() + "web/about.html");
        GameWebActivity activity = Robolectric.buildActivity(GameWebActivity.class, intent).setup().get();
        String shareInfo = new JSONObject().put("title", "星海远征").put("intro", "一起来玩")
                .put("url", backend.getBaseUrl() + "web/about.html").toString();
        // The share info is a JSON string inside data, which is itself a JSON string inside the
        // jump, so the share info is encoded twice.
        String data = new JSONObject().put("type", 1).put("taskid", 7).put("data", shareInfo).toString();
        AppRouter.handleJump(JumpInfo.objectFromData(new JSONObject().put("type", 1).put("data", data).toString()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView options = dialog.findViewById(R.id.recycler_view);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Laid out by hand so each option has a view holder to click.
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        assertEquals(4, options.getAdapter().getItemCount());
        options.findViewHolderForAdapterPosition(0).itemView.performClick();   // 微信

        // The listener and the backend report can finish in either order, so the wait covers both.
        waitUntil(() -> !completed.isEmpty() && !WebTestAccess.events(backend).isEmpty());
        assertEquals("[Wechat:星海远征]", completed.toString());
        JsonObject report = WebTestAccess.events(backend).get(0);
        assertEquals(809, report.get("cmd").getAsInt());
        assertEquals("7", report.get("taskid").getAsString());
        assertFalse(dialog.isShowing());
    }
}
