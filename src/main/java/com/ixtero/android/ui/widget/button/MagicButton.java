/*
 * Builds a horizontal progress bar and a centred text in code and keeps them in step with the
 * download task found through the view's tag. refresh() is the single redraw path. It first
 * handles the subscription case, and otherwise maps the manager's current task plus an
 * installed-app check onto one of five states. onClick acts on the state stored by the last
 * refresh and then refreshes again. While attached, a MainThreadDispatcher delivers task events,
 * and only those whose key matches this button's task cause a redraw.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.MainThreadDispatcher;
import com.ixtero.android.data.entity.AppInfo;

import java.io.File;

import account.LoginState;
import app.common.AppInstaller;
import app.common.AppRouter;
import app.dialog.MultiDownloadDialog;
import app.util.AppUtils;
import b6.DownloadTask;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import tools.IntentUtil;
import util.ToastUtils;

/**
 * The download button of a game row: a progress bar behind a state text. The game (AppInfo) or download
 * task it acts for is its tag; refresh() reads that game's task from DownloadManager and redraws. States:
 * 0 download, 4 downloading (percent; a tap pauses), 5 paused or failed ("continue"), 8 finished ("install"),
 * 9 installed ("open"). While attached it follows its task's progress by itself. A coming game (AppInfo iswarm 1)
 * shows its subscription instead (isorder) and a tap subscribes or cancels (10102 type 2, login required).
 */
public class MagicButton extends FrameLayout implements View.OnClickListener, MainThreadDispatcher.Callback {
    /**
     * The values are spaced, not consecutive; readState and refresh only ever store these five in
     * state.
     */
    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_FINISHED = 8;
    public static final int STATE_INSTALLED = 9;

    private final ProgressBar progressBar;
    private final TextView stateText;
    private int state;
    /**
     * Written as a side effect of readState; refresh resets it to 0 first, so a stale percent
     * never carries over.
     */
    private int progress;
    /**
     * Defaults to true, so a tap on an idle game opens the choice dialog instead of downloading at
     * once.
     */
    private boolean isShowChoiceDialog = true;
    /**
     * Passed to getTaskKey and startDownload, so it selects which of a game's tasks this button
     * tracks and starts.
     */
    protected boolean isSpeedDownload;
    /**
     * Created on first attach and then reused across detach and attach cycles.
     */
    private MainThreadDispatcher dispatcher;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The horizontal style gives a determinate bar; the default ProgressBar style is an
        // indeterminate spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        // Runs before any tag is set: a null task with no package name resolves to the plain
        // download state.
        refresh();
    }

    /** Whether a tap first asks which download to start. */
    public void setIsShowChoiceDialog(boolean isShowChoiceDialog) {
        this.isShowChoiceDialog = isShowChoiceDialog;
    }

    public int getState() {
        return state;
    }

    /** The text shown now (state or percent). */
    public CharSequence getText() {
        return stateText.getText();
    }

    /** The task of the tagged game or task, as DownloadManager knows it now; null when none. */
    private DownloadTask findTask() {
        Object tag = getTag();
        if (tag instanceof DownloadTask) {
            // A tagged task may be an old copy, so the manager's live entry with the same key
            // wins; otherwise the tag itself is used.
            DownloadTask task = DownloadManager.getTask(((DownloadTask) tag).getKey());
            return task != null ? task : (DownloadTask) tag;
        } else if (tag instanceof AppInfo) {
            // The key is computed from the game together with isSpeedDownload.
            return DownloadManager.getTask(DownloadDialogs.getTaskKey((AppInfo) tag, isSpeedDownload));
        }
        return null;
    }

    private String findPackageName(DownloadTask task) {
        Object tag = getTag();
        // A game tag's package name takes priority over the task's.
        if (tag instanceof AppInfo) {
            return ((AppInfo) tag).getPackageName();
        }
        return task != null ? task.getPackageName() : null;
    }

    private int readState(DownloadTask task) {
        String packageName = findPackageName(task);
        // Checked before any task test, so an installed game shows "open" even when it has no task
        // or a deleted one.
        boolean installed = packageName != null && AppUtils.isAppInstalled(packageName, 0);
        // Deleted tasks (isDelete 1) and cancelled tasks count as no task.
        if (task == null || task.getIsDelete() == 1 || task.getState() == DownloadTask.STATE_CANCELLED) {
            return installed ? STATE_INSTALLED : STATE_DOWNLOAD;
        }
        // Read before the switch so that DOWNLOADING and PAUSED both have a value for the bar.
        progress = DownloadDialogs.getProgress(task);
        switch (task.getState()) {
            case DownloadTask.STATE_FINISHED:
                if (installed) {
                    return STATE_INSTALLED;
                }
                // A finished task whose file no longer exists falls back to the download state, so
                // install is offered only while the file is on disk.
                return new File(task.getFilePath()).exists() ? STATE_FINISHED : STATE_DOWNLOAD;
            case DownloadTask.STATE_PAUSED:
            case DownloadTask.STATE_FAILED:
                return STATE_PAUSED;
            case DownloadTask.STATE_NEW:
                return STATE_DOWNLOAD;
            default:
                // Every other task state counts as downloading.
                return STATE_DOWNLOADING;
        }
    }

    /** Redraws the state text and progress for the current state. */
    public void refresh() {
        progress = 0;
        // Subscription mode skips the task lookup entirely; state is set to DOWNLOAD only as a
        // neutral value, since onClick handles this case before reading state.
        if (getTag() instanceof AppInfo && ((AppInfo) getTag()).getIsWarm() == 1) {
            state = STATE_DOWNLOAD;
            stateText.setText(((AppInfo) getTag()).getIsOrder() == 1 ? R.string.app_magic_button_ordered : R.string.app_magic_button_order);
            progressBar.setProgress(0);
            return;
        }
        state = readState(findTask());
        switch (state) {
            case STATE_DOWNLOADING:
                stateText.setText(progress + "%");
                break;
            case STATE_PAUSED:
                stateText.setText(R.string.app_magic_button_paused);
                break;
            case STATE_FINISHED:
                stateText.setText(R.string.app_magic_button_finished);
                break;
            case STATE_INSTALLED:
                stateText.setText(R.string.app_magic_button_open);
                break;
            default:
                stateText.setText(R.string.app_magic_button_download);
                break;
        }
        // The bar shows progress only while downloading or paused. For example, a paused task at
        // 37 keeps a 37% bar under the continue text, while a finished task shows an empty bar.
        progressBar.setProgress(state == STATE_DOWNLOADING || state == STATE_PAUSED ? progress : 0);
    }

    @Override
    public void onClick(View v) {
        if (getTag() instanceof AppInfo && ((AppInfo) getTag()).getIsWarm() == 1) {
            orderOrCancel((AppInfo) getTag());
            return;
        }
        // Looked up again rather than cached, so the action reaches the manager's current entry.
        DownloadTask task = findTask();
        // Switches on the state from the last refresh, so the action matches what the user saw.
        switch (state) {
            case STATE_DOWNLOADING:
                DownloadDialogs.pause(task);
                break;
            case STATE_PAUSED:
                DownloadDialogs.resume(task);
                break;
            case STATE_FINISHED:
                // The path is that of the task whose file the last refresh found on disk.
                AppInstaller.getInstance().installFile(task.getFilePath());
                break;
            case STATE_INSTALLED:
                // Uses findPackageName's order; a null launch intent, meaning the package has no
                // launcher entry, is silently ignored.
                Intent launch = getContext().getPackageManager().getLaunchIntentForPackage(findPackageName(task));
                if (launch != null) {
                    getContext().startActivity(launch);
                }
                break;
            default:
                // A game tag starts a fresh download, either through the dialog or directly; a
                // task tag instead resumes its task when one is found.
                if (getTag() instanceof AppInfo) {
                    AppInfo appInfo = (AppInfo) getTag();
                    if (isShowChoiceDialog) {
                        new MultiDownloadDialog(getContext(), appInfo).show();
                    } else {
                        DownloadDialogs.startDownload(appInfo, isSpeedDownload, null, null);
                    }
                } else if (task != null) {
                    DownloadDialogs.resume(task);
                }
                break;
        }
        // Redraws at once, so the text reflects the action without waiting for a dispatcher event.
        refresh();
    }

    /** Subscribes to the coming game or cancels it (10102 type 2), then tells the screens (APP_ORDER_OR_CANCEL). */
    private void orderOrCancel(final AppInfo appInfo) {
        // A logged-out user gets a prompt and the login or account screen, and no request is sent.
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            AppRouter.openLoginOrAccount();
            return;
        }
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .addParams(new RequestBuilder()
                        .put("cmd", 10102)
                        .put("toappid", appInfo.getAppId())
                        .put("type", 2)
                        .build())
                .addCallback(10102, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        // The server's data string "1" means subscribed and anything else clears
                        // the flag; it is written on the tagged AppInfo, so the following refresh
                        // reads the new value.
                        appInfo.setIsOrder("1".equals(data) ? 1 : 0);
                        ToastUtils.show(message);
                        refresh();
                        // Sent after the local redraw; the extras carry the game id and the new
                        // isorder value.
                        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL")
                                .putExtra("appId", appInfo.getAppId()).putExtra("warmUpState", appInfo.getIsOrder()));
                    }
                })
                .build());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (dispatcher == null) {
            dispatcher = new MainThreadDispatcher(this);
        }
        dispatcher.attach();
        // Refreshing on attach picks up any task changes that happened while the view was detached
        // and received no events.
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dispatcher != null) {
            // After detaching, this view stops receiving task events.
            dispatcher.detach();
        }
    }

    /**
     * Matches an event to this button by the live task's key when a task exists. Otherwise it
     * compares with the key the tagged game would have, so a download started elsewhere for this
     * game is noticed even before any task existed.
     */
    private boolean isMine(DownloadTask task) {
        DownloadTask mine = findTask();
        if (mine != null) {
            return mine.getKey() != null && mine.getKey().equals(task.getKey());
        }
        return getTag() instanceof AppInfo
                && DownloadDialogs.getTaskKey((AppInfo) getTag(), isSpeedDownload).equals(task.getKey());
    }

    @Override
    public void onTaskUpdated(DownloadTask task, int state) {
        if (isMine(task)) {
            refresh();
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task, int errorCode) {
        if (isMine(task)) {
            refresh();
        }
    }
}
