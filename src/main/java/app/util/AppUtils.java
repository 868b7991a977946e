/*
 * Static helpers, all run against the application context rather than a caller's: device and app
 * info for requests, checks on whether a UI owner can still be used, size conversions, resolving a
 * picked image to a file path, and launching other apps. Every launch of another app goes through
 * startOutside, which reports failure instead of throwing, so openQq and joinQQGroup can fall back
 * to copying text. getMid is the only helper that stores state: a generated id kept in the
 * "app_device" preferences.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtero.framework.base.BaseApplication;

import java.util.UUID;

import app.common.AppConfig2;
import app.tools.BuildConfigHelper;

/**
 * App-wide helpers: device and app info, UI owner checks, sizes, clipboard and outside apps.
 */
public class AppUtils {

    /**
     * Uses the application context, so these helpers need no activity, and a returned
     * PackageManager or resource lookup does not hold any screen alive.
     */
    private static Context context() {
        return BaseApplication.getContext();
    }

    // ---- device and app info (the common request query) ----

    /**
     * The device id; read from Settings.Secure, as the phone's IMEI is not readable by apps.
     */
    public static String getImei() {
        // Gives the same value as getAndroidId.
        return getAndroidId();
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from Settings becomes "", so callers never get null here.
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 when the app's own package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // Empty when either the package info or its versionName is null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 ask only for basic info about the app's own package; a NameNotFoundException
            // becomes null, which the two callers above map to 0 or "".
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannelId() {
        return BuildConfigHelper.getChannel();
    }

    /**
     * The install's own id: made once and kept.
     */
    public static synchronized String getMid() {
        // The method is synchronized so that two threads on the first call cannot each make and
        // store a different id. apply() writes to disk later, but the preferences object already
        // holds the new value, so later calls in the process read the same id.
        SharedPreferences prefs = context().getSharedPreferences("app_device", Context.MODE_PRIVATE);
        String mid = prefs.getString("mid", null);
        if (mid == null) {
            // A UUID string has 36 characters; dropping its 4 hyphens leaves 32 hex characters.
            mid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("mid", mid).apply();
        }
        return mid;
    }

    /**
     * Whether the package is installed with at least that version code.
     */
    public static boolean isAppInstalled(String packageName, int versionCode) {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(packageName, 0);
            // For example, installed version 120 and requested 100 gives true; requested 121 gives
            // false; a package that is not installed gives false from the catch.
            return info.versionCode >= versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPolicyAgreed() {
        return AppConfig2.getInstance().isPrivacyShown();
    }

    // ---- UI owners ----

    /**
     * Whether a UI owner (an activity, a fragment, a view or a presenter's view) may still be
     * used.
     */
    public static boolean isAlive(Object owner) {
        // The checks run by type. A fragment needs to be added, not detached, and its activity
        // alive; a null activity fails the recursive call. A view needs to be attached to a
        // window. Any other non-null object counts as alive.
        if (owner == null) {
            return false;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.isAdded() && !fragment.isDetached() && isAlive(fragment.getActivity());
        }
        if (owner instanceof View) {
            return ((View) owner).isAttachedToWindow();
        }
        return true;
    }

    public static void bringToFront(Activity activity) {
        Intent intent = new Intent(activity, activity.getClass());
        // REORDER_TO_FRONT moves an existing instance of this activity class to the top of its
        // task instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still gives a window token to hide the keyboard
            // from.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    // ---- sizes ----

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, so the result is 28.
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * {width, height} of the screen in pixels.
     */
    public static int[] getScreenSize() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; an id of 0 means it is absent, and the height
        // is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---- files ----

    /**
     * The file path behind a picked image's uri.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file: uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and also accepts a null cursor.
        try (Cursor cursor = context().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no DATA column; the catch
                // below turns that into the fallback.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used when the query fails or finds no row; for a content: uri this is the uri's path
        // part, which need not be a file path.
        return uri.getPath();
    }

    // ---- clipboard and outside apps ----

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void openBrowser(String url) {
        // Uri.parse does no checking; a url that no app can open only makes startOutside return
        // false.
        startOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        startOutside(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Opens a QQ chat with qq; without QQ, copies copyText instead.
     */
    public static void openQq(String qq, String copyText) {
        // Copies the fallback text when no installed app handles the scheme.
        if (!startOutside(new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)))) {
            copyToClipboard(copyText);
        }
    }

    /**
     * Opens QQ's join-group page for the group key; without QQ, copies the group number.
     */
    public static void joinQQGroup(String key, String group) {
        // The query inside the url parameter is already percent-encoded; the key is appended as it
        // is.
        if (!startOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key)))) {
            copyToClipboard(group);
        }
    }

    private static boolean startOutside(Intent intent) {
        // Starting an activity from the application context needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context().startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as no app handling the intent, becomes false for the callers'
            // fallbacks.
            e.printStackTrace();
            return false;
        }
    }
}
