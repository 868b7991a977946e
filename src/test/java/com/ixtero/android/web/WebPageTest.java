/*
 * Opens GameWebActivity on the backend's web/bridge.html and checks it from the WebView's side
 * through Robolectric's shadow. The loaded URL gains common query parameters, the user agent
 * carries an ixtero mark, and the ixtero JavaScript interface answers the calls the page itself
 * makes. Those calls are found by fetching the loaded URL's HTML and matching each
 * call('name','args') in it. The test then invokes the same bridge method by reflection with that
 * argument. Further tests check which links stay in the WebView and that back presses move through
 * page history.
 */
package com.ixtero.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.GameWebActivity;

import org.junit.Test;

import account.LoginState;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class WebPageTest extends BackendTestBase {

    @Test
    public void pageLoadsWithCommonQueryAndItsBridgeCallsReachTheApp() throws Exception {
        // Logged out, so getUserInfo must answer an empty string.
        LoginState.logout();
        GameWebActivity activity = openPage();
        WebView webView = findWebView(activity.getWindow().getDecorView());

        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The page path must be followed at once by platform=1 and appid=1001; the other
        // parameters are only checked to be present.
        assertTrue(loaded, loaded.startsWith(backend.getBaseUrl() + "web/bridge.html?platform=1&appid=1001&"));
        assertTrue(loaded, loaded.contains("&channelid=") && loaded.contains("&sdkid=10000"));
        assertTrue(webView.getSettings().getUserAgentString(), webView.getSettings().getUserAgentString().contains("|ixtero/1/"));

        // the page the stand-in serves for that URL, and the bridge calls its buttons make
        String page;
        try (InputStream in = new URL(loaded).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> calls = new LinkedHashMap<>();
        // For call('showToast','hi'), group 1 is showToast and group 2 is hi, and the argument
        // cannot contain a single quote. &quot; is turned back into a quote so JSON arguments read
        // as written, and a repeated name keeps its last argument.
        Matcher m = Pattern.compile("call\\('(\\w+)','([^']*)'\\)").matcher(page);
        while (m.find()) {
            calls.put(m.group(1), m.group(2).replace("&quot;", "\""));
        }
        // The bridge is reached by reflection, using the method names the page calls.
        Object bridge = shadowOf(webView).getJavascriptInterface("ixtero");
        assertNotNull(bridge);
        assertEquals("", bridge.getClass().getMethod("getUserInfo").invoke(bridge));

        bridge.getClass().getMethod("showToast", String.class).invoke(bridge, calls.get("showToast"));
        assertEquals("hello from H5", ShadowToast.getTextOfLatestToast());

        bridge.getClass().getMethod("jumpToNativePage", String.class).invoke(bridge, calls.get("jumpToNativePage"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A link within the page's own site loads here; one to another site opens in the browser, away from the bridge. */
    @Test
    public void linksToOtherSitesOpenInTheBrowser() {
        GameWebActivity activity = openPage();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        // A link on the backend's own site is handled by loading it in this WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, backend.getBaseUrl() + "web/other.html"));
        assertEquals(backend.getBaseUrl() + "web/other.html", shadowOf(webView).getLastLoadedUrl());
        // A link to another site is also handled, but the WebView keeps its last URL and an
        // ACTION_VIEW intent for the link is started instead, read here from the application.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/page"));
        assertEquals(backend.getBaseUrl() + "web/other.html", shadowOf(webView).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());
    }

    /** While the page has history, back goes back in it and never closes the screen, however quick the presses. */
    @Test
    public void backStaysInThePageWhileItHasHistory() {
        GameWebActivity activity = openPage();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        shadowOf(webView).setCanGoBack(true);
        // Two presses in a row must give exactly one goBack and leave the activity running.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    private GameWebActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameWebActivity.class);
        intent.putExtra("web_url", backend.getBaseUrl() + "web/bridge.html");
        intent.putExtra("title", "H5");
        return Robolectric.buildActivity(GameWebActivity.class, intent).setup().get();
    }

    /**
     * Searches depth-first from the decor view and returns the first WebView met, or null when
     * there is none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
