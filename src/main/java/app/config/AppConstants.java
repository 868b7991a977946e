package app.config;

import android.content.Context;

import com.ixtero.framework.base.BaseApplication;

import java.io.File;

/**
 * The app's folders, each ending with "/". They lie under the app's own files dir; sdCacheDir
 * lies under the app's external files dir when there is one.
 */
public class AppConstants {

    public static String ROOT_PATH;
    public static String DOWNLOAD_DIR;
    public static String APK_DIR;
    public static String IMAGE_DIR;
    public static String sdCacheDir;
    public static String localCacheDir;

    static {
        setPaths();
    }

    private static void setPaths() {
        Context context = BaseApplication.getContext();
        File files = context.getFilesDir();
        ROOT_PATH = files.getAbsolutePath() + "/";
        DOWNLOAD_DIR = ROOT_PATH + "download/";
        APK_DIR = ROOT_PATH + "apk/";
        IMAGE_DIR = ROOT_PATH + "image/";
        localCacheDir = ROOT_PATH + "cache/";
        File external = context.getExternalFilesDir(null);
        sdCacheDir = (external != null ? external.getAbsolutePath() + "/" : ROOT_PATH + "sd/") + "cache/";
    }

    /**
     * Creates the folders.
     */
    public static void init() {
        for (String dir : new String[]{DOWNLOAD_DIR, APK_DIR, IMAGE_DIR, localCacheDir, sdCacheDir}) {
            new File(dir).mkdirs();
        }
    }

    /**
     * Storage was granted: the external folder may now be usable.
     */
    public static void onStoragePermissionGranted() {
        setPaths();
        init();
    }
}
