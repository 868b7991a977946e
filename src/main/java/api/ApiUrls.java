/*
 * Builds every backend address from one base that is read fresh from a system property on each
 * call, so a change to the property takes effect at the next call. Seven getters resolve to the
 * single api endpoint, while uploads and the static web pages get their own paths under the same
 * base.
 */
package api;

/**
 * Backend addresses. The base comes from the system property ixtero.backend.url
 * (e.g. http://127.0.0.1:PORT/); the server has one endpoint and dispatches on cmd.
 */
public class ApiUrls {

    private static String base() {
        // With the property unset, the base is empty and each address is just the bare relative
        // path.
        return System.getProperty("ixtero.backend.url", "");
    }

    public static String getApiUrl() {
        return base() + "api";
    }

    public static String getBaseUrl() {
        return getApiUrl();
    }

    public static String getApiPath() {
        return getApiUrl();
    }

    public static String getAccountUrl() {
        return getApiUrl();
    }

    public static String getUserUrl() {
        return getApiUrl();
    }

    public static String getReportUrl() {
        return getApiUrl();
    }

    public static String getSecondaryApiUrl() {
        return getApiUrl();
    }

    /** File uploads (cmd 10014) are POSTed here. */
    public static String getUploadUrl() {
        return base() + "api/upload";
    }

    public static String getAboutUsUrl() {
        return base() + "web/about.html";
    }

    public static String getDisclaimerUrl() {
        return base() + "web/disclaimer.html";
    }

    public static String getUserAgreementUrl() {
        return base() + "web/licence.html";
    }

    public static String getUserLicenceUrl() {
        return getUserAgreementUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return base() + "web/privacy.html";
    }

    public static String getPrivacyUrl() {
        return getPrivacyPolicyUrl();
    }

    /**
     * The third-party share list has no page of its own and opens the privacy policy.
     */
    public static String getThirdPartyShareListUrl() {
        return getPrivacyPolicyUrl();
    }
}
