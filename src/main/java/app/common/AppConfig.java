/*
 * Holds app-wide settings. Channel and product come from BuildConfigHelper. A group of static tip
 * and trade fields is filled from a server JSON reply by saveConfig, which first hands the raw
 * string to AppConfig2. isWhitelistedGame compares the build flavor against three fixed names.
 */
package app.common;

import org.json.JSONException;
import org.json.JSONObject;

import app.tools.BuildConfigHelper;

public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    /**
     * The server config (cmd 10010 reply), filled by saveConfig.
     */
    public static String wechatTip;
    public static String wechatExtraTip;
    public static String payGuideTip;
    public static String tradeTipsUrl;
    public static String tradeNotice;
    public static String tradeDescriptionUrl;
    public static boolean filterEntrance;

    private AppConfig() {

    }

    public static String getChannel() {
        return BuildConfigHelper.getChannel();
    }

    public static String getProduct() {
        return BuildConfigHelper.getProduct();
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * 判断是否是白名单游戏
     *
     * @return
     */
    public boolean isWhitelistedGame() {
        String flavor = BuildConfigHelper.getFlavor();
        // This is an exact, case-sensitive match, and any other flavor returns false.
        return flavor.equals("zeroGame") || flavor.equals("btGame") || flavor.equals("xiwan");
    }

    /**
     * Stores the server config (cmd 10010 reply, a JSON object) and reads its values.
     */
    public static void saveConfig(String config) {
        // The raw string is stored before parsing, so AppConfig2 receives it even when it is not
        // valid JSON.
        AppConfig2.getInstance().setSdkGlobalConfig(config);
        try {
            JSONObject object = new JSONObject(config);
            // If a key is missing, optString returns its default instead of throwing. Only the
            // JSONObject constructor can throw here, and when it does, none of the fields change.
            wechatTip = object.optString("wechattip");
            wechatExtraTip = object.optString("wechatextratip");
            payGuideTip = object.optString("payguidetip");
            tradeTipsUrl = object.optString("tradetipsurl");
            tradeNotice = object.optString("tradenotice");
            tradeDescriptionUrl = object.optString("tradedescriptionurl");
            // optInt gives 0 for a missing or non-numeric value, so only an explicit 1 turns
            // filterEntrance on.
            filterEntrance = object.optInt("filterentrance") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
