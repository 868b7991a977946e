// Start driver: plays the host's part only (what Android does when the launcher icon is tapped).
// It starts the backend stand-in, runs the app under Robolectric from the manifest's launcher
// activity, agrees to the policy dialog, lets the splash count down, follows the start of
// MainActivity and prints the visible text of the screen it reached. Run it with the README's start
// command (surefire runs this one class).
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("ixtero.backend.url", server.getBaseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The host binds the app's download service (Robolectric binds no service by itself).
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(context,
                    DownloadService.class), Robolectric.setupService(DownloadService.class).onBind(null));
            DownloadManager.bindService(context, null);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println("[driver] backend " + server.getBaseUrl() + ", launcher " + launch.getComponent().getClassName());
            Activity activity = start(launch);

            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[driver] policy dialog: " + visibleText(dialog.getWindow().getDecorView()));
                dialog.findViewById(R.id.btn_confirm).performClick();
                System.out.println("[driver] agreed");
            }
            // Follow the activities the app starts until nothing new is started.
            for (int hop = 0; hop < 5; hop++) {
                Intent next = waitForNextActivity(activity);
                if (next == null) {
                    break;
                }
                System.out.println("[driver] started " + next.getComponent().getClassName());
                activity = start(next);
            }
            settle(3000);
            System.out.println("[driver] screen " + activity.getClass().getSimpleName() + ":");
            for (String line : visibleText(activity.getWindow().getDecorView())) {
                System.out.println("  " + line);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        return controller.get();
    }

    /** Lets real time pass for the backend and the main looper's clock (the splash countdown). */
    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static List<String> visibleText(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
