/*
 * Follows the download button from first click to install: a MagicButton tagged with game 1 is
 * clicked, and the normal-download choice in the dialog starts the fetch through the bound
 * service. Once the button reports finished, the stored task is checked against the bytes of the
 * served file. A second click must start the package installer.
 */
package com.ixtero.android.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadDatabase;
import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.ui.widget.button.MagicButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import b6.DownloadTask;

public class GameDownloadTest extends DownloadTestBase {

    @Test
    public void downloadButtonFetchesTheApkToTheEndAndOffersInstall() throws Exception {
        Activity activity = startActivity();
        MagicButton button = new MagicButton(activity);
        // The tag is what gives the button its game; the URL names the same app.apk that is later
        // read from stubs/backend for comparison.
        button.setTag(game(backend.getBaseUrl() + "files/app.apk"));
        activity.setContentView(button);
        assertEquals("下载", button.getText().toString());

        button.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        // The normal button in the choice dialog is what starts the download; the first click only
        // opens the dialog.
        choice.findViewById(R.id.big_magic_btn_normal).performClick();

        // Waited for rather than asserted at once, since the click only starts the transfer.
        waitUntil(() -> button.getState() == MagicButton.STATE_FINISHED);
        assertEquals("安装", button.getText().toString());
        // The task is stored under the game's filehash, the value written into the JSON by game().
        DownloadTask stored = DownloadDatabase.getInstance().findByKey("d41d8cd98f00b204e9800998ecf8427e");
        assertEquals(DownloadTask.STATE_FINISHED, stored.getState());
        assertEquals(100, DownloadDialogs.getProgress(stored));
        byte[] served = Files.readAllBytes(Paths.get("stubs/backend/files/app.apk"));
        // Size and content are both compared with the served file, so a short or altered download
        // fails here.
        assertEquals(served.length, stored.getFileSize());
        assertArrayEquals(served, Files.readAllBytes(new File(stored.getFilePath()).toPath()));

        // Install: the system installer gets the APK through the FileProvider.
        button.performClick();
        // The install intent is waited for, not read at once after the click.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
