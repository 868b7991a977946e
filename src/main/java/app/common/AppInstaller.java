/*
 * Hands APK files to IntentUtil for installation and tracks which package names are in progress.
 * installFile sends .xapk archives to installXapk, which unpacks them on a new thread and then
 * calls installApk. installApk reads the archive's package info, marks the package as installing
 * and posts a message to a worker HandlerThread. There InstallHandler calls onInstalled, which
 * starts the install, clears the mark, remembers the path and notifies the listener. init must run
 * first, since it creates the PackageManager reference, the collections and the worker handler.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.config.AppConstants;
import app.tools.FileUtils;
import tools.IntentUtil;
import util.ToastUtils;

import com.ixtero.android.R;
import com.ixtero.framework.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@SuppressLint("HandlerLeak")
public class AppInstaller {
    private static Context appContext;
    private static PackageManager packageManager;
    private static InstallHandler installHandler;
    private static HandlerThread workerThread;
    // 正在安装的包名
    private static HashSet<String> installingPackages;
    // 安装完成的文件路径
    private static Hashtable<String, String> installedPaths;
    // 关联的xapk文件路径
    private static Hashtable<String, String> xapkPaths;
    private static AppInstaller instance;
    /**
     * Message code that InstallHandler acts on; messages with any other what value are ignored.
     */
    private final int installMessage = 32;
    /**
     * Told about each install once it has been handed off; when null, onInstalled stops after its
     * bookkeeping.
     */
    private AppInstaller.InstallListener listener;

    private AppInstaller() {
    }

    public static AppInstaller getInstance() {
        if (instance == null) {
            instance = new AppInstaller();
        }
        return instance;
    }

    /**
     * Runs on the worker thread, and both branches do the same steps. It passes the file to
     * IntentUtil.installApk and removes the package from the installing set so a new install can
     * start. It then records the path for removeCachedPaths and reports to the listener if one is
     * set.
     */
    private void onInstalled(String filePath, String packageName, int versionCode) {
        // 如果是安装主包
        if (BaseApplication.getInstance().getPackageName().equals(packageName)) {
            IntentUtil.installApk(appContext, filePath);
            synchronized (installingPackages) {
                installingPackages.remove(packageName);
            }
            installedPaths.put(packageName, filePath);
            // 通知监听者
            if (listener == null) {
                return;
            } else
                listener.onResult(filePath, packageName, versionCode);
        } else {
            IntentUtil.installApk(appContext, filePath);
            synchronized (installingPackages) {
                installingPackages.remove(packageName);
            }
            installedPaths.put(packageName, filePath);
            // 通知监听者
            if (listener == null) {
                return;
            } else {
                listener.onResult(filePath, packageName, versionCode);
            }
        }
    }

    /**
     * Deletes and forgets both the extracted APK and the source xapk recorded for the package; the
     * null checks let it run before init.
     */
    public void removeCachedPaths(String packageName) {
        if (installedPaths != null && installedPaths.containsKey(packageName)) {
            FileUtils.delete(installedPaths.remove(packageName));
        }
        if (xapkPaths != null && xapkPaths.containsKey(packageName)) {
            FileUtils.delete(xapkPaths.remove(packageName));
        }
    }

    /**
     * Calling this again replaces all tracking collections, losing earlier entries, and starts
     * another worker thread.
     */
    public void init(Context context) {
        appContext = context;
        AppInstaller.packageManager = appContext.getPackageManager();
        installingPackages = new HashSet<>();
        installedPaths = new Hashtable<>();
        xapkPaths = new Hashtable<>();

        workerThread = new HandlerThread("InstallHelper " + getClass().getSimpleName());
        workerThread.start();
        installHandler = new InstallHandler(workerThread.getLooper());
    }

    public void installFile(String filePath) {
        // Empty or missing paths show a toast. Only a lowercase ".xapk" suffix counts, so "a.XAPK"
        // goes to installApk.
        if (TextUtils.isEmpty(filePath) || !FileUtils.exists(filePath)) {
            ToastUtils.show(R.string.file_path_error);
            return;
        }
        // 看是否为压缩包
        if (filePath.endsWith(".xapk")) {
            installXapk(filePath);
        } else
            installApk(filePath);
    }

    public void installApk(String filePath) {
        if (TextUtils.isEmpty(filePath) || !FileUtils.exists(filePath)) {
            return;
        }
        // Flag 0 reads just the package name and version code; null means the file could not be
        // parsed as an APK.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, 0);
        if (packageInfo == null) {
            ToastUtils.show(R.string.apk_is_broken);
            return;
        }
        String packageName = packageInfo.packageName;
        int versionCode = packageInfo.versionCode;
        // 判断是否有同包名的的包正在安装
        if (isInstalling(packageName)) {
            ToastUtils.show(R.string.installing_and_wait);
            return;
        }
        synchronized (installingPackages) {
            installingPackages.add(packageName);
        }
        // The arguments travel in a Bundle so the worker thread can get everything from the
        // message alone.
        Message message = installHandler.obtainMessage();
        message.what = installMessage;
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("packageName", packageName);
        bundle.putInt("versionCode", versionCode);
        message.setData(bundle);
        installHandler.sendMessage(message);
    }

    /**
     * Extracts on a new thread. Entries starting with "Android" are copied under ROOT_PATH with
     * their own path. For ".apk" entries, the last one written is the one installed. Any exception
     * is logged and reported to the user.
     */
    public void installXapk(String apkPath) {
        ToastUtils.show("正在复制数据文件，请耐心等候...");
        new Thread(new Runnable() {

            @Override
            public void run() {
                ZipFile zipFile = null;
                try {
                    zipFile = new ZipFile(apkPath);
                    Enumeration entries = zipFile.entries();
                    // Holds the last .apk entry written, and stays empty if no entry ends in .apk.
                    String path = "";

                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                        // The "Android" prefix is checked first, so an entry like "Android/x.apk"
                        // is copied under ROOT_PATH and not installed; entries matching neither
                        // test are skipped.
                        if (zipEntry.getName().startsWith("Android")) {
                            String base = AppConstants.ROOT_PATH;
                            // An entry whose canonical path leaves the base directory, such as a
                            // name containing "../", is skipped and not written.
                            if (!isInsideDir(base, base + "/" + zipEntry.getName())) {
                                continue;
                            }
                            FileUtils.createFile(base + "/" + zipEntry.getName());
                            FileUtils.writeStream(base + "/" + zipEntry.getName(),
                                    zipFile.getInputStream(zipEntry));
                        } else if (zipEntry.getName().endsWith(".apk")) {
                            String base = AppConstants.APK_DIR;
                            // APK entries are joined to APK_DIR without a slash, so the path is
                            // APK_DIR followed directly by the stored entry name.
                            if (!isInsideDir(base, base + zipEntry.getName())) {
                                continue;
                            }
                            path = base + zipEntry.getName();
                            FileUtils.writeStream(path, zipFile.getInputStream(zipEntry));
                        }
                    }
                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, 0);
                    String packageName = packageInfo.packageName;
                    // Maps the installed package to the source xapk so removeCachedPaths can
                    // delete the archive later.
                    xapkPaths.put(packageName, apkPath);
                    // 安装apk
                    installApk(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.apk_is_broken);
                } finally {
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Throws NullPointerException if called before init, since synchronizing on the still-null set
     * fails.
     */
    public boolean isInstalling(String packageName) {
        synchronized (installingPackages) {
            return installingPackages.contains(packageName);
        }
    }

    /**
     * Both paths are canonicalized, which resolves "..", and the target must start with the base
     * plus a separator. With base /data/app, /data/app/x matches but the sibling /data/app2/x does
     * not.
     */
    private static boolean isInsideDir(String baseDir, String target) throws IOException {
        String basePath = new File(baseDir).getCanonicalPath();
        String targetPath = new File(target).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    public interface InstallListener {
        void onResult(String filePath, String packageName, int versionCode);
    }

    /**
     * Runs on workerThread's looper, so onInstalled executes off the caller's thread, one message
     * at a time in posting order.
     */
    final class InstallHandler extends Handler {

        InstallHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == installMessage) {
                Bundle bundle = msg.getData();
                String filePath = bundle.getString("filePath");
                String packageName = bundle.getString("packageName");
                int versionCode = bundle.getInt("versionCode");
                // A missing package name defaults to an empty string before onInstalled compares
                // it and removes it from the set.
                packageName = packageName == null ? "" : packageName;
                AppInstaller.this.onInstalled(filePath, packageName, versionCode);
            }
        }
    }
}
