package app.util;

import app.common.AppConfig2;

/**
 * The device's OAID, kept in AppConfig2. No OAID provider is bound, so it stays unset unless
 * one was stored before.
 */
public class OaidHelper {

    private static final OaidHelper instance = new OaidHelper();

    private String oaid;

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        return instance;
    }

    public void init() {
        oaid = AppConfig2.getInstance().getOaid();
    }

    public String getOaid() {
        return oaid;
    }
}
