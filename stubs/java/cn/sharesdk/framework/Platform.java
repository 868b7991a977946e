// Stand-in for ShareSDK's Platform (MobTech ShareSDK is not served by any registry reached here).
// A platform is usable when its client app is installed; share() hands the parameters to nobody and
// reports the share back to the listener as complete, on the main thread.
package cn.sharesdk.framework;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public PlatformDb getDb() {
        return new PlatformDb(name);
    }

    public boolean isClientValid() {
        try {
            MobSDK.getContext().getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        // With no listener set, this stub drops the share entirely, whereas ShareSDK still carries
        // out the share and only has no one to report the outcome to.
        if (target == null) {
            return;
        }
        final HashMap<String, Object> result = new HashMap<>(params.values);
        new Handler(Looper.getMainLooper()).post(() -> target.onComplete(this, ACTION_SHARE, result));
    }

    public static class PlatformDb {
        private final String platformName;

        PlatformDb(String platformName) {
            this.platformName = platformName;
        }

        public String getPlatformNname() {
            return platformName;
        }

        // No sign-in service stands behind the stand-in: the account fields stay empty.
        public String getUserId() {
            return null;
        }

        public String getUserName() {
            return null;
        }

        public long getExpiresTime() {
            return 0;
        }

        public long getExpiresIn() {
            return 0;
        }

        public String getUserIcon() {
            return null;
        }

        public String getUserGender() {
            return null;
        }

        public String get(String key) {
            return null;
        }
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
