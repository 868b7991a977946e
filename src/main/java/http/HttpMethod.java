package http;

/**
 * The values of HttpRequest.getMethod().
 */
public final class HttpMethod {
    public static final int GET = 1;
    public static final int POST = 2;

    private HttpMethod() {
    }
}
