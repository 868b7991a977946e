// Stand-in for the obfuscated download library's configuration (a6.DownloadConfig): timeouts of the HTTP
// connections the DownloadBinder opens.
package a6;

public class DownloadConfig {
    private int connectTimeout = 15000;
    private int readTimeout = 30000;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
