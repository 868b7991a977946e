/*
 * Asks the server for an app update (cmd 1001) and offers it in a MessageDialog shaped by the
 * reply. A forced update cannot be cancelled and offers to quit the app. Download type 1 opens a
 * URL in the browser. Other types go through DownloadManager: they offer install when a finished
 * file for the app's hash already exists, and otherwise start a download. For forced updates, a
 * listener moves the confirm button through progress, error, retry and install states, using a
 * MainThreadDispatcher that is detached when the dialog is dismissed. silent, pendingApp and
 * activeDispatcher are kept in the singleton between these steps.
 */
package app.common;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.MainThreadDispatcher;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.UpdateInfo;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.MessageDialog;

import app.util.AppUtils;
import app.log.DebugLog;

import api.ApiUrls;
import callback.ResponseCallback;
import app.core.ActivityTracker;
import app.core.ProcessManager;
import b6.DownloadTask;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import app.tools.FileUtils;
import tools.IntentUtil;
import util.ToastUtils;


/**
 * 更新应用管理对象
 */
public class UpdateHelper {

    private static UpdateHelper instance;

    private AppInfo pendingApp;
    private boolean hasUpdateInfo;
    private boolean silent;
    private MainThreadDispatcher activeDispatcher;

    public synchronized static UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    /**
     * 检测更新
     *
     * @param silent 是否静默检测
     */
    public void checkUpdate(boolean silent) {
        // silent is kept in the singleton because the reply callback and showUpdateDialog read it
        // later. A second check made before the first reply arrives changes how the first reply is
        // handled.
        this.silent = silent;

        // 获取升级信息
        RequestBuilder request = new RequestBuilder().
                put("cmd", 1001);
        RequestManager.getInstance().send(new CommentPraiseRequest().setUrl(
                ApiUrls.getApiUrl()).
                addParams(request.build()).
                addCallback(1001, new ResponseCallback<UpdateInfo>() {

                    @Override
                    public void onFailure(String msg) {
                        if (!UpdateHelper.this.silent) {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onSuccess(UpdateInfo data, String msg) {
                        // Null data means no update. The toast appears only for a check the user
                        // asked for.
                        if (data != null) {
                            UpdateHelper.this.hasUpdateInfo = true;
                            showUpdateDialog(data);
                        } else {
                            if (!UpdateHelper.this.silent) {
                                ToastUtils.show("当前已是最新版本");
                            }
                        }
                    }
                }
                ).build());
    }

    private void showUpdateDialog(final UpdateInfo updateInfo) {
        if (updateInfo == null) {
            return;
        }

        // 静默检测，判断是否还要体提醒
        int showCount = AppConfig2.getInstance().getMsgShowTime(updateInfo.getId());
        // Only silent checks honor the tip limit, and a limit of 0 or less means no limit.
        // Example: tipsNum 3 with a stored count of 3 returns here; with a count of 2 the dialog
        // shows and the count becomes 3.
        if (this.silent && updateInfo.getTipsNum() > 0) {
            if (showCount >= updateInfo.getTipsNum()) {
                return;
            }
        }
        // 历史展示时间++
        AppConfig2.getInstance().setMsgShowTime(updateInfo.getId(), showCount + 1);

        // The dialog is built on whatever Activity the tracker currently holds.
        final MessageDialog updateDialog = new MessageDialog(
                ActivityTracker.getInstance().getCurrentActivity(),
                updateInfo.getContent());
        // 升级内容居左对齐
        updateDialog.setGravity(Gravity.LEFT);
        if (!TextUtils.isEmpty(updateInfo.getTitle())) {
            updateDialog.setTitleText(updateInfo.getTitle());
        }
        // A forced update cannot be closed by back or outside taps, and its confirm button is set
        // not to dismiss it. This keeps the button on screen for the download states set in
        // createDownloadCallback.
        if (updateInfo.getIsForce() == 1) {
            updateDialog.setCancelable(false);
            updateDialog.setConfirmDismiss(false);
            updateDialog.setCancelButton("退出应用", UpdateHelper::exitApp);
        } else {
            updateDialog.setCancelText("暂不更新");
        }

        // Type 1 with an empty URL sets no confirm button here.
        if (updateInfo.getDownloadType() == 1) {
            if (!TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                updateDialog.setConfirmButton("立即更新", v -> {
                    UpdateHelper.openDownloadUrl(updateInfo, v);
                });
            }
        } else {
            // pendingApp is stored in the field because startDownload and the download listener
            // read it later. A null AppInfo sets no confirm button.
            this.pendingApp = updateInfo.getAppInfo();
            if (pendingApp != null) {
                DownloadTask downloadTask = DownloadManager.getTask(pendingApp.getFileHash());
                // The listener below treats state 5 as complete. The file must also still exist;
                // otherwise a new download is offered.
                if (downloadTask != null && downloadTask.getState() == 5 && FileUtils.exists(downloadTask.getFilePath())) {
                    updateDialog.setConfirmButton("立即安装", (View v) -> installApk(downloadTask, v));
                } else {
                    updateDialog.setConfirmButton("立即更新", v -> {
                        startDownload(updateInfo, updateDialog, v);
                    });
                }
            }
        }
        updateDialog.show();
    }

    private static void exitApp(View v) {
        // Finishes every tracked Activity, asks ProcessManager to exit, then ends the JVM with
        // status 0.
        ActivityTracker.getInstance().finishAll();
        ProcessManager.getInstance().exit(true);
        System.exit(0);
    }

    private static void openDownloadUrl(UpdateInfo updateInfo, View v) {
        AppUtils.openBrowser(updateInfo.getDownloadUrl());
    }

    /**
     * 安装APK
     *
     * @param downloadTask
     * @param v
     */
    private static void installApk(DownloadTask downloadTask, View v) {
        IntentUtil.installApk(BaseApplication.getContext(), downloadTask.getFilePath());
    }

    /**
     * 启动升级包下载
     *
     * @param updateInfo
     * @param updateDialog
     * @param v
     */
    private void startDownload(final UpdateInfo updateInfo, final MessageDialog updateDialog, View v) {
        // Only forced updates get a listener. For optional updates, DownloadDialogs runs the
        // download without changing this dialog.
        DownloadDialogs.startDownload(pendingApp, "开始下载更新包，请稍候", (updateInfo.getIsForce() == 1) ? createDownloadCallback(updateDialog, pendingApp) : null);
    }

    /**
     * 创建应用下载事件
     *
     * @param updateDialog
     * @param appInfo
     * @return
     */
    public DownloadDialogs.Listener createDownloadCallback(final MessageDialog updateDialog, final AppInfo appInfo) {
        return new DownloadDialogs.Listener() {

            @Override
            public void onStartDownload() {
                // 点击下载以后统一显示【正在下载】字样，不可点击
                updateDialog.updateConfirmButton("正在下载", null);

                DebugLog.debugTagged("UpdateHelper", "onStartDownload");
                // 正在下载中，添加主线程更新监听
                MainThreadDispatcher mainThreadDispatcher = new MainThreadDispatcher(new MainThreadDispatcher.Callback() {

                    @Override
                    public void onTaskChanged(DownloadTask downloadTask, int exceptionCode) {
                        // Events for other downloads are ignored. The task must match the app's
                        // id, package name and file hash.
                        if (TextUtils.equals(downloadTask.getAppId(), appInfo.getAppId()) && TextUtils.equals(downloadTask.getPackageName(), appInfo.getPackageName()) && TextUtils.equals(downloadTask.getFileHash(), appInfo.getFileHash())) {
                            DebugLog.debugTagged("UpdateHelper", "下载出错->" + exceptionCode);
                            ToastUtils.show("下载出错->" + exceptionCode);
                            updateDialog.updateConfirmButton("立即更新", v -> {
                                restartDownload(updateDialog, v);
                            });
                        }
                    }

                    @Override
                    public void onTaskUpdated(DownloadTask downloadTask, int taskState) {
                        DebugLog.debugTagged("UpdateHelper", "onProgressChanged");
                        if (TextUtils.equals(downloadTask.getAppId(), appInfo.getAppId()) && TextUtils.equals(downloadTask.getPackageName(), appInfo.getPackageName()) && TextUtils.equals(downloadTask.getFileHash(), appInfo.getFileHash())) {
                            if (taskState == 3) { // 进度变更
                                String s = DownloadDialogs.getProgressText(downloadTask, false, false, true);
                                DebugLog.debugTagged("UpdateHelper", "开始下载->" + s);
                                updateDialog.updateConfirmButton(s, null);
                            } else if (taskState == 5) { // 下载完成
                                DebugLog.debugTagged("UpdateHelper", "下载完成");
                                // The task is looked up again by the hash in the pendingApp field,
                                // not taken from the event, and the file on disk is checked again
                                // before install is offered.
                                DownloadTask completedTask = DownloadManager.getTask(pendingApp.getFileHash());
                                if (completedTask != null && completedTask.getState() == 5 && FileUtils.exists(completedTask.getFilePath())) {
                                    updateDialog.updateConfirmButton("立即安装", (View v) -> installDownloadedApk(completedTask, v));
                                } else { // 错误
                                    ToastUtils.show("下载异常，请重试");
                                    updateDialog.updateConfirmButton("立即更新", v -> {
                                        retryDownload(updateDialog, v);
                                    });
                                }
                            }
                        }
                    }

                    /**
                     * 重试下载
                     * @param updateDialog
                     * @param v
                     */
                    private void retryDownload(MessageDialog updateDialog, View v) {
                        // Starts over with a new listener. Its onStartDownload detaches this
                        // dispatcher through activeDispatcher, so only one dispatcher updates the
                        // button.
                        DownloadDialogs.startDownload(pendingApp, "开始下载更新包，请稍候", createDownloadCallback(updateDialog, pendingApp));
                    }

                    /**
                     * 错误回调，重新下载
                     * @param updateDialog
                     * @param v
                     */
                    private void restartDownload(MessageDialog updateDialog, View v) {
                        DownloadDialogs.startDownload(pendingApp, "开始下载更新包，请稍候", createDownloadCallback(updateDialog, pendingApp));
                    }

                    /**
                     * 安装下载完成的APK
                     * @param downloadTask
                     * @param v
                     */
                    private void installDownloadedApk(DownloadTask downloadTask, View v) {
                        IntentUtil.installApk(BaseApplication.getContext(), downloadTask.getFilePath());
                    }
                });
                // The dispatcher listens only while the dialog is up. It is detached on dismiss or
                // when a later download start replaces it.
                if (activeDispatcher != null) {
                    activeDispatcher.detach();
                }
                activeDispatcher = mainThreadDispatcher;
                mainThreadDispatcher.attach();
                // Each start replaces the dialog's dismiss listener with one that detaches the
                // newest dispatcher.
                updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mainThreadDispatcher.detach();
                        // The field is cleared only if no newer dispatcher has taken its place.
                        if (activeDispatcher == mainThreadDispatcher) {
                            activeDispatcher = null;
                        }
                    }
                });
            }
        };
    }

}
