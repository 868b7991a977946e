/*
 * Runs before each download test and builds a bound download service inside Robolectric. It first
 * nulls the download database singletons and empties FileProvider's path cache, so nothing from an
 * earlier test's application carries over. It then has Robolectric create DownloadService and
 * registers that service's binder for the service's component. Binding through DownloadManager
 * therefore resolves to that binder, and the main looper is run so the connection arrives before
 * the bound state is asserted. Subclasses then use game() for an AppInfo that points at the
 * backend and startActivity() for a host activity.
 */
package com.ixtero.android.download;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ixtero.android.BackendTestBase;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.common.download.DatabaseHelper;
import com.ixtero.android.common.download.DownloadDatabase;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.DownloadService;
import com.ixtero.android.data.entity.AppInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import app.config.AppConstants;

/**
 * Binds the download service as Android would (the host's part: Robolectric creates the service and hands
 * its binder to DownloadManager.bindService, which ThisApplication calls at start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public abstract class DownloadTestBase extends BackendTestBase {
    /**
     * Application of the current test, set first in bindDownloadService; subclasses use it for
     * shadow lookups and started-activity checks.
     */
    protected Application app;

    @Before
    public void bindDownloadService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Process singletons and folders of an earlier test's application.
        clearStatic(DownloadDatabase.class, "instance");
        clearStatic(DatabaseHelper.class, "instance");
        AppConstants.onStoragePermissionGranted();
        // FileProvider keeps its parsed path configuration in the private static map sCache, keyed
        // by authority; emptying it makes the next URI lookup read the paths again for this test's
        // folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // setupService creates the service and runs onCreate, so onBind below works on a live
        // instance.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // The shadow application answers bindService for this component with this binder instead
        // of looking the service up.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        DownloadManager.bindService(app, null);
        // Robolectric delivers the service connection through the main looper; idling it runs that
        // callback, without which isBound would still be false here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DownloadManager.isBound());
    }

    /**
     * Sets a private static field to null by reflection; a wrong name throws NoSuchFieldException
     * and fails the setup.
     */
    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Game 1 of the stand-in's data, as its lists send it. */
    protected AppInfo game(String downloadUrl) {
        // Builds game 1 from the JSON a list sends: appid 1, a fixed filehash that
        // GameDownloadTest later uses as the download key, an icon under the backend's files
        // folder and the caller's download URL.
        return AppInfo.objectFromData("{\"appid\":\"1\",\"appname\":\"星海远征\",\"packagename\":\"com.ixtero.demo.starsea\","
                + "\"filehash\":\"d41d8cd98f00b204e9800998ecf8427e\",\"icon\":\"" + backend.getBaseUrl() + "files/icon1.png\","
                + "\"downloadurl\":\"" + downloadUrl + "\"}");
    }

    protected Activity startActivity() {
        // A bare Activity taken through create, start and resume, used as a context for views and
        // dialogs.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
