/*
 * Wraps ShareSDK sharing to QQ, QQ Zone, WeChat friends and WeChat Moments behind static methods.
 * Each method builds the same ShareParams from a title, text, an optional image and an optional
 * URL, checks that the target's client is installed, attaches a listener and calls share. A null
 * listener falls back to defaultListener, which only writes logs. Every share method writes the
 * static action field, and defaultListener reads it to word its logs as login or share. Because
 * the field is shared, the most recent call decides the wording for any callback still pending.
 * init must run first so that MobSDK has the app key and secret.
 */
package app.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.ixtero.framework.base.BaseApplication;

import util.ToastUtils;
import app.log.DebugLog;

import java.util.HashMap;

/**
 * 此类用于简单的分享，便于接口使用
 */
public class ShareHelper {

    /**
     * <br>功能简述：初始化ShareSDK
     */
    public static void init() {
        // Registers the application context with MobSDK, which the ShareSDK.getPlatform calls
        // below depend on.
        MobSDK.init(BaseApplication.getContext(), "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
    }

    /**
     * Shared by every method and by defaultListener. Each share method sets it to "share", and
     * defaultListener treats "login" as a login result and anything else as a share.
     */
    private static String action = "";

    /**
     * 默认的处理结果监听器，只负责输出日志，不理任何事
     */
    public static PlatformActionListener defaultListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int code, Throwable throwable) {
            // Logs the raw error first, then logs it again with the failure label chosen by
            // action.
            DebugLog.debugTagged("onError", "" + throwable.toString());
            DebugLog.debugTagged("onError", action.equals("login") ? "登录失败" + throwable.toString() : "分享失败"
                    + throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int code, HashMap<String, Object> hashMap) {
            String pn = platform.getDb().getPlatformNname();
            if (QQ.NAME.equals(pn)) {
            } else if (Wechat.NAME.equals(pn)) {
            }
            // For a login, the account data stored on the platform is logged, including id, name,
            // expiry, icon, gender, unionid and openid.
            if (action.equals("login")) {
                DebugLog.debugTagged("onComplete", "登录成功");
                DebugLog.debugTagged("userid", platform.getDb().getUserId());
                DebugLog.debugTagged("username", platform.getDb().getUserName());
                DebugLog.debugTagged("过期时间", "" + platform.getDb().getExpiresTime());
                DebugLog.debugTagged("多长时间过期", "" + platform.getDb().getExpiresIn());
                DebugLog.debugTagged("头像", "" + platform.getDb().getUserIcon());
                DebugLog.debugTagged("性别", "" + platform.getDb().getUserGender());

                DebugLog.debugTagged("userName", "" + platform.getDb().getUserName());
                DebugLog.debugTagged("getUserId", "" + platform.getDb().getUserId());
                DebugLog.debugTagged("unionid", platform.getDb().get("unionid"));
                DebugLog.debugTagged("openid", platform.getDb().get("openid"));
            } else {
                DebugLog.debugTagged("onComplete", "分享成功");
            }

        }

        @Override
        public void onCancel(Platform platform, int code) {
            DebugLog.debugTagged("onCancel", (action.equals("login") ? "登录取消" : "分享取消"));
        }
    };

    /**
     * <br>功能简述：分享到QQ（判断是否安装了QQ应用）
     */
    public static boolean shareToQQ(String shareTitle, String shareText,
                                    String imageUrl, String videoUrl, PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        // The URL becomes the title link only when it is given; a null image or URL leaves that
        // field unset.
        if (videoUrl != null) {
            sp.setTitleUrl(videoUrl);
        }
        if (imageUrl != null) {
            sp.setImageUrl(imageUrl);
        }
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        // The client check comes before the listener is attached. When the app is missing, the
        // caller gets false and a toast, and no listener callback fires.
        if (!qzone.isClientValid()) {
            ToastUtils.show("请先安装QQ客户端");
            // 客户端不可用
            return false;
        }
        // Passing null uses defaultListener, so the result is still logged.
        qzone.setPlatformActionListener(listener == null ? defaultListener : listener);
        qzone.share(sp);
        return true;
    }

    /**
     * <br>功能简述：分享到QQ空间（判断是否安装了QQ应用）
     */
    public static boolean shareToQZone(String shareTitle, String shareText,
                                       String imageUrl, String videoUrl, PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        if (videoUrl != null) {
            sp.setTitleUrl(videoUrl);
        }
        if (imageUrl != null) {
            sp.setImageUrl(imageUrl);
        }
        // QQ Zone is checked through its own platform, but the toast still asks for the QQ client.
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        if (!qzone.isClientValid()) {
            ToastUtils.show("请先安装QQ客户端");
            return false;
        }
        qzone.setPlatformActionListener(listener == null ? defaultListener : listener);
        qzone.share(sp);
        return true;
    }

    /**
     * <br>功能简述：分享到微信好友
     */
    public static boolean shareToWechat(String shareTitle, String shareText, String imageUrl,
                                        String videoUrl, PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        if (videoUrl != null) {
            sp.setTitleUrl(videoUrl);
        }
        if (imageUrl != null) {
            sp.setImageUrl(imageUrl);
        }
        // Both WeChat methods set share type 4 and also pass videoUrl to setUrl unconditionally,
        // even when it is null. The QQ methods do neither.
        sp.setShareType(4);
        sp.setUrl(videoUrl);
        Platform qzone = ShareSDK.getPlatform(Wechat.NAME);
        if (!qzone.isClientValid()) {
            ToastUtils.show("请先安装微信客户端");
            // 客户端不可用
            return false;
        }
        qzone.setPlatformActionListener(listener == null ? defaultListener : listener);
        qzone.share(sp);
        return true;
    }

    /**
     * <br>功能简述：分享到微信朋友圈
     */
    public static boolean shareToWechatMoments(String shareTitle, String shareText,
                                               String imageUrl, String videoUrl, PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        if (videoUrl != null) {
            sp.setTitleUrl(videoUrl);
        }
        if (imageUrl != null) {
            sp.setImageUrl(imageUrl);
        }
        // The share type and URL handling match shareToWechat; only the platform name differs.
        sp.setShareType(4);
        sp.setUrl(videoUrl);
        Platform qzone = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!qzone.isClientValid()) {
            ToastUtils.show("请先安装微信客户端");
            return false;
        }
        qzone.setPlatformActionListener(listener == null ? defaultListener : listener);
        qzone.share(sp);
        return true;
    }

}
