/*
 * Shows a short toast of a string or string resource from any thread; on the main thread it shows
 * at once, and on any other thread the same call is posted to a Handler on the main looper.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtero.framework.base.BaseApplication;

/**
 * Short toasts from any thread.
 */
public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        // Null or empty text shows nothing, so callers need not check it first.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        show(BaseApplication.getContext().getString(resId));
    }
}
