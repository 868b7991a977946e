/*
 * Checks the update flow of UpdateHelper against the backend. With the version code lowered to 1,
 * checkUpdate(true) shows a new-version dialog whose confirm button downloads the package under
 * UPDATE_KEY. A second check then offers that file for install and starts the package installer.
 * With the real version code, checkUpdate(false) shows only an up-to-date toast and no dialog.
 */
package com.ixtero.android.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.common.UpdateHelper;

public class UpdateCheckTest extends DownloadTestBase {
    /**
     * Key under which DownloadManager files the update package; used to wait on the download and
     * to find its file.
     */
    private static final String UPDATE_KEY = "5d41402abc4b2a76b9719d911017c592";

    @Test
    public void newerVersionShowsTheDialogDownloadsAndInstalls() {
        // The installed app is older than the stand-in's version 2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1;
        startActivity();
        UpdateHelper.getInstance().checkUpdate(true);
        // The dialog appears only after the check's reply, so it is waited for.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本 1.1.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView confirm = dialog.findViewById(R.id.btn_confirm);
        assertEquals("立即更新", confirm.getText().toString());

        confirm.performClick();
        assertEquals("开始下载更新包，请稍候", ShadowToast.getTextOfLatestToast());
        // Waits on the update download by its key before the file is checked on disk.
        waitUntil(() -> DownloadManager.isFinished(UPDATE_KEY));
        assertTrue(new File(DownloadManager.getTask(UPDATE_KEY).getFilePath()).exists());

        // The next check offers the downloaded package for install.
        UpdateHelper.getInstance().checkUpdate(true);
        // The new dialog must differ from the first one, which getLatestDialog would otherwise
        // still return.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        assertEquals("立即安装", install.getText().toString());
        install.performClick();
        // Read with no wait: the install intent is expected as soon as the click returns.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        startActivity();
        UpdateHelper.getInstance().checkUpdate(false);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // Nothing here opened a dialog, so the latest dialog must be null.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
