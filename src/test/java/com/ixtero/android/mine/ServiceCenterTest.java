/*
 * Opens ServiceCenterActivity with AppConfig2.serviceInfo cleared, so the screen must load its
 * info before showing the hotline. The first test then works through each contact in turn: copying
 * the WeChat id to the clipboard, the unavailable-chat toast, the dial intent, the company page
 * link and the FAQ screen. The second test stops the backend so the load fails, and checks that
 * the retry text survives an idle of the main looper.
 */
package com.ixtero.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.FeedbackActivity;
import com.ixtero.android.ui.activity.ServiceCenterActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.AppConfig2;

/** The service centre loads its info (802) and offers hotline, QQ, WeChat, chat, FAQ and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class ServiceCenterTest extends MineTestSupport {

    @Test
    public void loadsServiceInfoAndOffersEachContact() {
        // Clearing the cached info forces a load; a leftover value from another test would show
        // the number without any request.
        AppConfig2.serviceInfo = null;
        ServiceCenterActivity activity = Robolectric.buildActivity(ServiceCenterActivity.class).setup().visible().get();
        // The hotline number appears only once the load has returned.
        waitUntil(() -> texts(activity.findViewById(android.R.id.content)).contains("400-000-0000"));

        activity.findViewById(R.id.btn_copy_wechat_info).performClick();
        assertTrue(toasted("已复制微信号码"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's primary clip must hold the WeChat id taken from the loaded info.
        assertEquals("ixtero-service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.layout_online_customer_service).performClick();
        assertTrue(toasted("在线客服暂不可用，请拨打客服电话"));

        activity.findViewById(R.id.btn_call_service_phone).performClick();
        // The dial intent carries the hotline in its data URI.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("400-000-0000"));

        activity.findViewById(R.id.btn_company_service_wechat).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("web/about.html"));

        activity.findViewById(R.id.layout_faq).performClick();
        assertEquals(ServiceFaqActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorViewWithRetryStaysWhenLoadingFails() {
        AppConfig2.serviceInfo = null;
        // With the backend stopped, the load fails and the error view with its retry text is
        // shown.
        backend.stop();
        ServiceCenterActivity activity = Robolectric.buildActivity(ServiceCenterActivity.class).setup().visible().get();
        waitUntil(() -> texts(activity.findViewById(android.R.id.content)).contains("加载失败，请点击屏幕重试"));
        // Idling runs any pending work, so the next check proves that work does not replace the
        // error text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("加载失败，请点击屏幕重试"));
    }
}
