/*
 * Holds the logged-in user for the whole process. The first read loads it lazily from a private
 * SharedPreferences file, and every later read is served from the static field. saveUserInfo
 * replaces both copies at once, storing the user's toString text, which UserInfo.parseUser reads
 * back on the next cold start. The getters all go through getUserInfo, so while no user is stored
 * each one returns an empty string, "0" or 0.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import java.math.BigDecimal;

/**
 * The logged-in user, kept in memory and in SharedPreferences (as the user's JSON).
 */
public class LoginState {

    private static final String PREFS_NAME = "login_state";
    private static final String KEY_USER = "user";

    /**
     * Null both before loading and when no user is stored; loaded tells those two cases apart.
     */
    private static UserInfo userInfo;
    private static boolean loaded;

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo getUserInfo() {
        if (!loaded) {
            // Set before parsing, so a stored value that fails to parse is tried only once per
            // process and then reads as logged out.
            loaded = true;
            String saved = prefs().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(saved)) {
                try {
                    userInfo = UserInfo.parseUser(saved);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return userInfo;
    }

    public static synchronized void saveUserInfo(UserInfo info) {
        userInfo = info;
        // Marks the state as loaded so a later getUserInfo doesn't replace this value with what is
        // on disk.
        loaded = true;
        if (info == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, info.toString()).apply();
        }
    }

    public static void logout() {
        saveUserInfo(null);
    }

    public static boolean isLoggedIn() {
        UserInfo info = getUserInfo();
        // A stored user without a token counts as logged out.
        return info != null && !TextUtils.isEmpty(info.getToken());
    }

    public static String getUserId() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getUserId();
    }

    public static String getUsername() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getUserName();
    }

    public static String getToken() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getToken();
    }

    /**
     * The phone number bound to the account.
     */
    public static String getPhone() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getBindPhoneNum();
    }

    public static String getNickName() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getNickName();
    }

    public static String getHeadUrl() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getUserHeadUrl();
    }

    /**
     * The user's coin balance as text.
     */
    public static String getMoney() {
        UserInfo info = getUserInfo();
        if (info == null) {
            return "0";
        }
        // Going through the text form with stripTrailingZeros drops trailing zeros, and
        // toPlainString avoids exponent notation. For example, "100.0" becomes "100" rather than
        // "1E+2".
        return new BigDecimal(String.valueOf(info.getCoin())).stripTrailingZeros().toPlainString();
    }

    public static int getLoginType() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.getLoginType();
    }

    public static int getPwdModifyType() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.getPwdModifyType();
    }
}
