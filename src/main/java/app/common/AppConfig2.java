/*
 * Keeps app-wide settings in the "app_config" store through the put/get methods inherited from
 * PrefsBase, plus static fields that hold parsed server data in memory. Each setter writes one
 * key, and the matching getter reads that key with a fixed default, so a value never written comes
 * back as that default. Both search histories are stored as JSON strings through GsonHelper and
 * parsed back into lists. saveConfig stores the raw global config and fills the static brand,
 * service, rebate intro, popup, switch and hint fields from it. The static account and status
 * fields are set only through their static setters and are never written to the store.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixtero.android.data.entity.BrandInfo;
import com.ixtero.android.data.entity.FoleyPopupInfo;
import com.ixtero.android.data.entity.RebateIntroInfo;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.framework.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.GsonHelper;
import app.prefs.PrefsBase;

/**
 * APP设置模块
 */

public class AppConfig2 extends PrefsBase {
    /**
     * Created lazily by getInstance on first use and reused for the rest of the process.
     */
    private static AppConfig2 instance = null;

    /**
     * Preference keys, one per stored value. RED_DOT_VERSION_INT_CODE and SERVER_HOST_TYPE are
     * prefixes: a module id or config name is appended, so each suffix is a separate entry.
     */
    private static final String APP_GLOBAL_CONFIG = "APP_GLOBAL_CONFIG";
    private static final String APP_SEARCH_HISTORY = "APP_SEARCH_HISTORY";
    private static final String AUTO_DOWNLOAD_APP_ID_LIST_KEY = "AUTO_DOWNLOAD_APP_ID_LIST_KEY";
    private static final String COMMENT_MSG_LASTID = "COMMENT_MSG_LASTID";
    private static final String THE_FIRST_TIME_TO_BUY_TRADE_ROLE = "THE_FIRST_TIME_TO_BUY_TRADE_ROLE";
    private static final String HAS_SHOW_DOWNLOAD_MINE_RED_DOT = "HAS_SHOW_DOWNLOAD_MINE_RED_DOT";
    private static final String HAS_SHOW_PRIVACY = "HAS_SHOW_PRIVACY";
    private static final String MSG_SHOW_TIME = "MSG_SHOW_TIME";
    private static final String MSG_SHOW_TIME_ID = "MSG_SHOW_TIME_ID";
    private static final String OAID_KEY = "OAID_KEY";
    private static final String PERSONAL_MSG_LAST_TIME = "PERSONAL_MSG_LAST_TIME";
    private static final String REBATE_LIST_LAST_PAY_TIME = "REBATE_LIST_LAST_PAY_TIME";
    private static final String RED_DOT_VERSION_INT_CODE = "RED_DOT_VERSION_INT_CODE";
    private static final String SDK_GLOBAL_CONFIG = "SDK_GLOBAL_CONFIG";
    private static final String SERVER_HOST_TYPE = "SERVER_HOST_TYPE";
    private static final String SYSTEM_MSG_LAST_TIME = "SYSTEM_MSG_LAST_TIME";
    private static final String TRANS_SEARCH_HISTORY = "TRANS_SEARCH_HISTORY";

    /**
     * The global config (cmd 802 reply), filled by saveConfig.
     */
    public static BrandInfo brandInfo;
    /**
     * These stay null until saveConfig has parsed a config. They live in memory only, and no code
     * here reloads them from the stored config string.
     */
    public static ServiceInfo serviceInfo;
    public static RebateIntroInfo rebateIntroInfo;
    public static FoleyPopupInfo foleyPopupInfo;
    /**
     * Stays 0 until saveConfig runs, and org.json optInt also yields 0 when the key is absent or
     * not numeric.
     */
    public static int cancellationSwitch;
    public static String searchHint;

    /**
     * The user's status (cmd 208 reply).
     */
    public static List<?> accountList;
    /**
     * Both are 0 until setRebate or setVip is called, and they are not persisted.
     */
    public static int isRebate;
    public static int isVip;

    /**
     * Public, so a caller can open another named store; getInstance always uses "app_config".
     */
    public AppConfig2(Context context, String config) {
        super(context, config);
    }


    /**
     * Synchronized, so two threads making the first call at the same time cannot both see null and
     * create two instances.
     */
    public static synchronized AppConfig2 getInstance() {
        if (AppConfig2.instance == null) {
            Context context = BaseApplication.getContext();
            AppConfig2.instance = new AppConfig2(context, "app_config");
        }
        return AppConfig2.instance;
    }

    public void setGlobalConfig(String value) {
        putString(APP_GLOBAL_CONFIG, value);
    }

    public void setSearchHistory(List<String> searchHistoryList) {
        GsonHelper gsonHelper = new GsonHelper();
        // The list is written as one JSON array string under a single key, so each call replaces
        // the whole stored history.
        String searchHistory = gsonHelper.toJson(searchHistoryList);
        putString(APP_SEARCH_HISTORY, searchHistory);
    }

    public void setAutoDownloadAppIds(String autoDownloadAppIds) {
        putString(AUTO_DOWNLOAD_APP_ID_LIST_KEY, autoDownloadAppIds);
    }

    public void setCommentLastId(String commentLastId) {
        putString(COMMENT_MSG_LASTID, commentLastId);
    }

    public void setFirstTimeBuyTradeRole(boolean isFirstTimeBuyTradeRole) {
        putBoolean(THE_FIRST_TIME_TO_BUY_TRADE_ROLE, isFirstTimeBuyTradeRole);
    }

    public void setDownloadMineRedDot(int hasShow) {
        putInt(HAS_SHOW_DOWNLOAD_MINE_RED_DOT, hasShow);
    }

    public void setPrivacyShown(boolean hasShowPrivacy) {
        putBoolean(HAS_SHOW_PRIVACY, hasShowPrivacy);
    }

    /**
     * The id and the time are stored as a pair so getMsgShowTime can tell whether the stored time
     * belongs to the message it is asked about. A call with a new id overwrites the previous pair.
     */
    public void setMsgShowTime(String messageId, int time) {
        putString(MSG_SHOW_TIME_ID, messageId);
        putInt(MSG_SHOW_TIME, time);
    }

    public void setOaid(String oaid) {
        putString(OAID_KEY, oaid);
    }

    public void setPersonalMsgLastTime(long personalMsgLastTime) {
        putLong(PERSONAL_MSG_LAST_TIME, personalMsgLastTime);
    }

    public void setRebateLastPayTime(String rebateLastPayTime) {
        putString(REBATE_LIST_LAST_PAY_TIME, rebateLastPayTime);
    }

    public void setRedDotVersion(int modId, int version) {
        // For example, modId 3 writes key "RED_DOT_VERSION_INT_CODE3", so each module keeps its
        // own version.
        putInt(RED_DOT_VERSION_INT_CODE + modId, version);
    }

    public void setSdkGlobalConfig(String value) {
        putString(SDK_GLOBAL_CONFIG, value);
    }

    public void setServerHostType(String config, int type) {
        // The config name is appended to the key, so each config keeps its own host type.
        putInt(SERVER_HOST_TYPE + config, type);
    }

    public void setSystemMsgLastTime(long systemMsgLastTime) {
        putLong(SYSTEM_MSG_LAST_TIME, systemMsgLastTime);
    }

    public void setTransSearchHistory(List<String> searchHistoryList) {
        GsonHelper gsonHelper = new GsonHelper();
        String searchHistory = gsonHelper.toJson(searchHistoryList);
        putString(TRANS_SEARCH_HISTORY, searchHistory);
    }

    public String getGlobalConfig() {
        return getString(APP_GLOBAL_CONFIG, "");
    }

    public List<String> getSearchHistory() {
        // An empty default sends a never-written history to the empty-list branch.
        String searchHistory = getString(APP_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(searchHistory)) {
            try {
                // The anonymous TypeToken subclass captures List<String> at runtime, which a plain
                // class literal cannot express.
                Type type = new TypeToken<List<String>>() {
                }.getType();
                Object object = new GsonHelper().fromJson(searchHistory, type);
                return (List<String>) object;
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>(0);
            }
        } else {
            // A fresh mutable list on each call, so callers can add to it without touching stored
            // state.
            return new ArrayList<>(0);
        }
    }

    public String getAutoDownloadAppIds() {
        // The default is null here, unlike most string getters, which default to "", so callers
        // must check for null.
        return getString(AUTO_DOWNLOAD_APP_ID_LIST_KEY, null);
    }

    public String getCommentLastId() {
        return getString(COMMENT_MSG_LASTID, "");
    }

    public boolean isFirstTimeBuyTradeRole() {
        // Defaults to true, so a user with no stored value counts as buying for the first time.
        return getBoolean(THE_FIRST_TIME_TO_BUY_TRADE_ROLE, true);
    }

    public int getDownloadMineRedDot() {
        return getInt(HAS_SHOW_DOWNLOAD_MINE_RED_DOT, 0);
    }

    public boolean isPrivacyShown() {
        return getBoolean(HAS_SHOW_PRIVACY, false);
    }

    public int getMsgShowTime(String messageId) {
        String id = getString(MSG_SHOW_TIME_ID, "");
        // Returns the stored time only for the message id it was saved with. For example, after
        // setMsgShowTime("a", 5), getMsgShowTime("a") is 5 and getMsgShowTime("b") is 0.
        return (TextUtils.equals(id, messageId)) ? getInt(MSG_SHOW_TIME, 0) : 0;
    }

    public String getOaid() {
        // Null when no value has been stored.
        return getString(OAID_KEY, null);
    }

    public long getPersonalMsgLastTime() {
        return getLong(PERSONAL_MSG_LAST_TIME, 0L);
    }

    public String getRebateLastPayTime() {
        return getString(REBATE_LIST_LAST_PAY_TIME, "");
    }

    public int getRedDotVersion(int modId) {
        return getInt(RED_DOT_VERSION_INT_CODE + modId, 0);
    }

    public String getSdkGlobalConfig() {
        return getString(SDK_GLOBAL_CONFIG, "");
    }

    public int getServerHostType(String config) {
        // A default of -1 separates "never set" from a stored 0.
        return getInt(SERVER_HOST_TYPE + config, -1);
    }

    public long getSystemMsgLastTime() {
        return getLong(SYSTEM_MSG_LAST_TIME, 0L);
    }

    public List<String> getTransSearchHistory() {
        // Same parsing as getSearchHistory, but under its own key, so the two histories never mix.
        String searchHistory = getString(TRANS_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(searchHistory)) {
            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                Object object = new GsonHelper().fromJson(searchHistory, type);
                return (List<String>) object;
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>(0);
            }
        } else {
            return new ArrayList<>(0);
        }
    }

    /**
     * Stores the global config (cmd 802 reply, a JSON object) and reads its parts.
     */
    public static void saveConfig(String config) {
        // The raw string is stored before parsing, so it is kept even when the JSON turns out to
        // be malformed.
        getInstance().setGlobalConfig(config);
        try {
            // This is the only step here that throws JSONException. If the text is not a JSON
            // object, none of the static fields change.
            JSONObject object = new JSONObject(config);
            GsonHelper gsonHelper = new GsonHelper();
            // optString turns a nested object back into its JSON text, which Gson then parses. An
            // absent key gives "" instead of throwing.
            brandInfo = (BrandInfo) gsonHelper.fromJson(object.optString("brand"), BrandInfo.class);
            serviceInfo = (ServiceInfo) gsonHelper.fromJson(object.optString("service"), ServiceInfo.class);
            rebateIntroInfo = (RebateIntroInfo) gsonHelper.fromJson(object.optString("rebateintro"), RebateIntroInfo.class);
            foleyPopupInfo = (FoleyPopupInfo) gsonHelper.fromJson(object.optString("foleypopup"), FoleyPopupInfo.class);
            cancellationSwitch = object.optInt("cancellationswitch");
            // optString gives "" when the key is missing, so the hint becomes empty rather than
            // null.
            searchHint = object.optString("searchhint");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setAccountList(List<?> list) {
        // Stores the reference as given; later changes to the caller's list show through here.
        accountList = list;
    }

    public static void setRebate(int rebate) {
        isRebate = rebate;
    }

    public static void setVip(int vip) {
        isVip = vip;
    }
}
