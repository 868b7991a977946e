// Stand-in for ByteDance RangersAppLog's ILogger (the SDK is not served by any registry): receives the SDK's log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
