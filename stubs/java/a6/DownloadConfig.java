// Stand-in for the obfuscated download library's configuration (a6.DownloadConfig): timeouts of the HTTP
// connections the DownloadBinder opens.
package a6;

public class DownloadConfig {
    private final int connectTimeout = 15000;
    private final int readTimeout = 30000;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
