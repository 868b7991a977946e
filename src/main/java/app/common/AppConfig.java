package app.common;

import app.tools.BuildConfigHelper;

public class AppConfig {

    private static final AppConfig instance = new AppConfig();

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
        // Only the flavors zeroGame, btGame and xiwan count, and any other flavor gives false.
        // getFlavor must not return null.
        String flavor = BuildConfigHelper.getFlavor();
        return flavor.equals("zeroGame") || flavor.equals("btGame") || flavor.equals("xiwan");
    }
}
