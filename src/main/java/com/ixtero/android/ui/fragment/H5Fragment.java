/*
 * Hosts a WebView that loads a page URL from the fragment's arguments, with common request
 * parameters appended, and gives the page a small JavaScript bridge. createView builds the
 * WebView; onViewCreated then configures it, installs a WeakHandler and starts loading.
 * LoggingWebViewClient keeps http(s) links with the same host in the view and sends other hosts to
 * the external browser. After each page finishes, it posts message 0 so automatic image loading is
 * switched back on if it was off. Bridge calls delegate to protected methods that subclasses may
 * override, and onDestroy sets destroyed so queued handler messages are ignored.
 */
package com.ixtero.android.ui.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mvp.BaseFragment;
import com.ixtero.android.common.base.RequestParams;
import app.util.Scrollable;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.UserInfo;

import app.presenter.LoginStatePresenter;

import util.DeviceUtils;
import app.tools.BuildConfigHelper;
import app.util.AppUtils;
import util.ToastUtils;
import json.GsonHelper;

import account.LoginState;
import app.common.AppRouter;

import app.log.DebugLog;

import java.lang.ref.WeakReference;

/**
 * 加载H5页面：基于WebView的Fragment
 */
public class H5Fragment extends BaseFragment<LoginStatePresenter> implements LoginStatePresenter.LoginStateView, Scrollable {
    /**
     * Null when createView found neither a context nor an activity; initWebView then does nothing.
     */
    WebView webView;
    /**
     * Read from the EXTRA_WEB_URL argument; also the reference host for deciding where clicked
     * links open.
     */
    String url;
    /**
     * Created in initWebView before the first load, since onPageFinished posts to it.
     */
    Handler handler;
    /**
     * Time of the last back navigation; handleBackPressed compares against it to debounce presses.
     */
    long lastBackPressTime;
    /**
     * Cleared at each load and set by onReceivedError.
     */
    boolean hasLoadError;
    /**
     * Checked by WeakHandler so messages arriving after onDestroy do nothing.
     */
    boolean destroyed;

    /**
     * 初始化WebView
     */
    private void initWebView() {
        if (webView == null) {
            return;
        }

        // 屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Configuration must come before loadUrl so the bridge, clients and settings apply to the
        // first page.
        configureWebView();
        handler = new WeakHandler(this);
        loadUrl();
    }

    @Override
    protected View createView() {
        // Prefers the fragment context and falls back to the activity; with neither, no view is
        // created.
        if (getContext() != null) {
            webView = new WebView(getContext());
        } else if (getActivity() != null) {
            webView = new WebView(getActivity());
        } else {
            return null;
        }
        return webView;
    }

    /**
     * 加载Url
     */
    private void loadUrl() {
        if (!TextUtils.isEmpty(url) && webView != null) {
            hasLoadError = false;
            // The flag passed to buildQuery is true only when the URL has no '?' yet, e.g. true
            // for a bare path and false for one that already has a query.
            String loadUrl = url + RequestParams.buildQuery(!url.contains("?"), RequestParams.commonParams());
            webView.loadUrl(loadUrl);
        }
    }

    /**
     * 初始化
     */
    private void configureWebView() {
        // Java与H5交互
        final String apiName = BuildConfigHelper.getJsInterfaceName();
        // The bridge is exposed only when a non-empty interface name is configured; pages call
        // JavaWebExternal methods under that name.
        if (!TextUtils.isEmpty(apiName)) {
            webView.addJavascriptInterface(new JavaWebExternal(), apiName);
        }
        // 设置WebChromeClient
        webView.setWebChromeClient(new LoggingChromeClient());
        // 设置WebViewClient处理各种通知消息等事件
        webView.setWebViewClient(new LoggingWebViewClient());

        // 取消水平滑动条
        webView.setHorizontalScrollBarEnabled(false);

        // 仅在调试日志开启时启用WebView对象的内容可调试功能
        WebView.setWebContentsDebuggingEnabled(DebugLog.isEnabled());

        CookieManager cookieManager = CookieManager.getInstance();
        // Lets this WebView store and send cookies for hosts other than the page's own.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 启用js功能
        settings.setDefaultTextEncodingName("utf-8");  // 设置字符编码
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Appends a tag and the version code to the default agent, giving a shape like
        // "<default>|<tag>/1/<versionCode>".
        String userAgent = String.format("%s|%s/1/%s", settings.getUserAgentString(), BuildConfigHelper.getUserAgentTag(), AppUtils.getVersionCode());
        settings.setUserAgentString(userAgent);
        try {
            settings.setDatabaseEnabled(true);
            if (getContext() != null) {
                // Mode 0 is Context.MODE_PRIVATE, so the database directory belongs to this app
                // only.
                String databasePath = getContext().getDir("database", 0).getAbsolutePath();
                settings.setDatabasePath(databasePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int sdk = Build.VERSION.SDK_INT;
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);

        // The cache mode is chosen once, at configuration time: with a network, normal caching;
        // without one, cached content is used first even if stale.
        if (DeviceUtils.isNetworkAvailable()) {
            // 缓存模式设置为默认的缓存方法
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 优先使用缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // 8.0及以上关闭安全浏览
        if (sdk >= 26) {
            // setSafeBrowsingEnabled exists only from API 26, hence the version check.
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DebugLog.debug(String.format("[%s]mode:%s", "H5Fragment", webView.getSettings().getCacheMode()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after the view exists, so webView is set before it is configured.
        initWebView();
    }

    /**
     * invokeByJs->invokeLogin
     */
    protected void doLogin() {
        // Does nothing when already logged in; otherwise it hands off to the login or account
        // route.
        if (LoginState.isLoggedIn()) {
            return;
        }

        // 跳转到登录页面
        AppRouter.openLoginOrAccount();
    }

    /**
     * invokeByJs->getUserInfo
     */
    protected String getUserInfoJson() {
        // Returns an empty string, never null, when logged out, when no user is stored, or when
        // serialisation throws.
        if (LoginState.isLoggedIn()) {
            try {
                UserInfo userInfo = LoginState.getUserInfo();
                return userInfo != null ? new GsonHelper().toJson(userInfo) : "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * invokeByJs->showToast
     */
    protected void showToast2(String message) {
        ToastUtils.show(message);
    }

    /**
     * invokeByJs->openBrowser
     */
    protected void openBrowser2(String url) {
        AppUtils.openBrowser(url);
    }

    /**
     * invokeByJs->jumpToNativePage
     */
    protected void jumpToNativePage2(String jumpInfoJson) {
        // Parses the JSON into a JumpInfo and lets the router choose the native destination.
        JumpInfo jumpInfo = JumpInfo.objectFromData(jumpInfoJson);
        AppRouter.handleJump(jumpInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the WebView is torn down so any pending handler message returns early.
        destroyed = true;
        if (webView != null) {
            // Child views are removed and loading is stopped before destroy releases the WebView.
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    protected void readArguments() {
        // Without arguments url stays null and loadUrl skips loading.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        url = args.getString("EXTRA_WEB_URL");
        DebugLog.debug(String.format("[%s]url:%s", "H5Fragment", url));
    }

    /**
     * H5与Java交互定义
     */
    public class JavaWebExternal {

        /**
         * Only methods annotated this way are callable from page script, and the WebView calls
         * them on its own thread, not the main thread.
         */
        @JavascriptInterface
        public String getUserInfo() {
            DebugLog.debug(String.format("[%s]invokeByJs->getUserInfo", "H5Fragment"));
            return getUserInfoJson();
        }

        @JavascriptInterface
        public void invokeLogin() {
            DebugLog.debug(String.format("[%s]invokeByJs->invokeLogin", "H5Fragment"));
            doLogin();
        }

        @JavascriptInterface
        public void showToast(String message) {
            DebugLog.debug(String.format("[%s]invokeByJs->showToast->param:%s", "H5Fragment", message));
            showToast2(message);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            DebugLog.debug(String.format("[%s]invokeByJs->openBrowser->param:%s", "H5Fragment", url));
            openBrowser2(url);
        }

        @JavascriptInterface
        public void jumpToNativePage(String jumpInfoJson) {
            DebugLog.debug(String.format("[%s]invokeByJs->jumpToNativePage->param:%s", "H5Fragment", jumpInfoJson));
            jumpToNativePage2(jumpInfoJson);
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * fragment reachable.
     */
    static class WeakHandler extends Handler {
        WeakReference<H5Fragment> fragmentRef;

        public WeakHandler(H5Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            H5Fragment fragment = fragmentRef.get();
            // Drops the message when the fragment has been collected or destroyed.
            if (fragment == null || fragment.destroyed) {
                return;
            }
            // 0 is the only handled code, posted by onPageFinished.
            if (msg.what == 0) {
                fragment.ensureImagesLoaded();
            }
        }
    }

    /**
     * 确保加载图片
     */
    private void ensureImagesLoaded() {
        // configureWebView already turns this on, so it acts only if the setting was switched off
        // later.
        if (!webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    class LoggingWebViewClient extends WebViewClient {
        // 在点击一个链接时，判断是否由当前webView处理：同一域名在此加载，其他网站交给浏览器打开（不带JS接口）
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.debug(String.format("[%s]shouldOverrideUrlLoading->url:%s", "H5Fragment", url));
            // Any URL whose lower-cased form starts with "http", including https, is handled here;
            // other schemes return false and the WebView handles them itself.
            if (!TextUtils.isEmpty(url) && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))) {
                // Same host as the fragment's URL loads in place; a different host goes to the
                // external browser, where the bridge is not present.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(H5Fragment.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    openBrowser2(url);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            DebugLog.debug(String.format("[%s]onReceivedError", "H5Fragment"));
            hasLoadError = true;
        }

        /**
         * 页面加载完成
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Signals the handler after each finished page so image loading is checked on the main
            // thread.
            super.onPageFinished(view, url);
            DebugLog.debug(String.format("[%s]onPageFinished->url:%s", "H5Fragment", view.getUrl()));
            // 通知确保加载图片
            handler.sendEmptyMessage(0);
        }
    }

    class LoggingChromeClient extends WebChromeClient {
        /**
         * 加载进度
         *
         * @param view        目前的WebView对象。
         * @param newProgress 整型新的进度数字（0-100）。
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only logs; no progress is shown.
            super.onProgressChanged(view, newProgress);
            DebugLog.debug(String.format("[%s]onProgressChanged->newProgress:%s", "H5Fragment", newProgress));
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            DebugLog.debug(String.format("[%s]onReceivedTitle->title:%s", "H5Fragment", title));
        }
    }

    @Override
    public LoginStatePresenter createPresenter() {
        return new LoginStatePresenter(this);
    }

    @Override
    public void onLoginStateChanged() {
    }


    /**
     * 按返回键时，网页应该首先后退，
     * 退到第一页时，再次点击返回键，退出界面
     *
     * @return true：已处理，false：未处理
     */
    @Override
    public boolean handleBackPressed() {
        // While history exists, back is always consumed, but it navigates only if more than 2000
        // ms have passed since the last step: presses at 0 ms and 2500 ms go back, one at 1500 ms
        // is swallowed.
        if (webView != null && webView.canGoBack()) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                webView.goBack();
            }
            return true;
        }
        // With no history, false lets the host handle back, e.g. by closing the screen.
        return false;
    }
}
