package app.tools;

/**
 * The build's flavor values.
 */
public class BuildConfigHelper {

    public static String getChannel() {
        return "default";
    }

    public static String getProduct() {
        return "ixtero";
    }

    public static String getFlavor() {
        return "ixtero";
    }

    public static String getLogTag() {
        return "ixtero";
    }

    /**
     * Name under which H5 pages reach the app's JavaScript interface.
     */
    public static String getJsInterfaceName() {
        return "ixtero";
    }

    /**
     * Tag added to the WebView user agent.
     */
    public static String getUserAgentTag() {
        return "ixtero";
    }
}
