/*
 * Robolectric tests of the download list screen, run on the setup of DownloadTestBase. One test
 * serves a file from a local HTTP server that sends half, waits, and resumes from a Range request;
 * it pauses and continues through the row's button and then compares the saved file byte for byte.
 * The other downloads from the backend, deletes the finished task from the list, and checks the
 * database flag, the file and the task list. Both find their task under KEY.
 */
package com.ixtero.android.download;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadDatabase;
import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.ui.activity.DownloadManagerActivity;
import com.ixtero.android.ui.widget.button.MagicButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import b6.DownloadTask;

public class DownloadManagerScreenTest extends DownloadTestBase {
    /**
     * Both tests find their task under this key, even though their URLs differ.
     */
    private static final String KEY = "d41d8cd98f00b204e9800998ecf8427e";
    private HttpServer slowServer;

    @After
    public void stopSlowServer() {
        if (slowServer != null) slowServer.stop(0);
    }

    private DownloadManagerActivity openScreen() {
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        // The row's button appears once the list has loaded a task.
        waitUntil(() -> activity.findViewById(R.id.app_btn_magic) != null);
        return activity;
    }

    @Test
    public void pauseAndContinueFromTheList() throws Exception {
        // A file server that sends the first half, then holds the reply; a Range request gets the rest.
        byte[] content = new byte[64 * 1024];
        // Bytes cycle through 0 to 255, so bytes lost, repeated or out of place make the final
        // comparison fail.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        // half is 32768 of 65536 bytes.
        int half = content.length / 2;
        CountDownLatch release = new CountDownLatch(1);
        String[] range = new String[1];
        // Port 0 lets the system pick a free port; the URL below reads it back.
        slowServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slowServer.createContext("/game.apk", exchange -> {
            String r = exchange.getRequestHeaders().getFirst("Range");
            try (OutputStream out = exchange.getResponseBody()) {
                // The first request announces the full 65536 bytes, sends 32768, then blocks for
                // up to 60 seconds until release is counted down.
                if (r == null) {
                    exchange.sendResponseHeaders(200, content.length);
                    out.write(content, 0, half);
                    out.flush();
                    release.await(60, TimeUnit.SECONDS);
                    out.write(content, half, content.length - half);
                } else {
                    range[0] = r;
                    // Expects the open-ended form "bytes=32768-": the substring drops "bytes=" and
                    // the trailing dash.
                    int from = Integer.parseInt(r.substring("bytes=".length(), r.length() - 1));
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (content.length - 1) + "/" + content.length);
                    // 206 with "bytes 32768-65535/65536" sends only the remaining half.
                    exchange.sendResponseHeaders(206, content.length - from);
                    out.write(content, from, content.length - from);
                }
            } catch (Exception ignored) {
                // the client closed the connection (pause)
            }
        });
        slowServer.start();
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        DownloadDialogs.startDownload(game("http://127.0.0.1:" + slowServer.getAddress().getPort() + "/game.apk"), "开始下载", null);
        // Waits for both the first half to be read and the row to appear, so the button reads a
        // settled state.
        waitUntil(() -> DownloadManager.getTask(KEY) != null && DownloadManager.getTask(KEY).getHaveRead() >= half
                && activity.findViewById(R.id.app_btn_magic) != null);
        assertEquals("星海远征", ((TextView) activity.findViewById(R.id.app_tv_name)).getText().toString());
        MagicButton button = activity.findViewById(R.id.app_btn_magic);
        waitUntil(() -> button.getState() == MagicButton.STATE_DOWNLOADING);
        // 32768 of 65536 bytes read gives "50%".
        assertEquals("50%", button.getText().toString());

        button.performClick();
        // The pause shows "继续" at once and is stored as STATE_PAUSED for the task.
        assertEquals("继续", button.getText().toString());
        assertEquals(DownloadTask.STATE_PAUSED, DownloadDatabase.getInstance().findByKey(KEY).getState());

        // Releases the held first reply before resuming, so its handler can finish; its write to
        // the closed connection lands in the ignored catch.
        release.countDown();
        button.performClick();
        waitUntil(() -> DownloadManager.isFinished(KEY));
        waitUntil(() -> {
            // The row is looked up again on each poll, because the list may have built a new row
            // since.
            MagicButton row = activity.findViewById(R.id.app_btn_magic);
            return row.getState() == MagicButton.STATE_FINISHED;
        });
        // The resumed request asked for the bytes from exactly the point where the pause stopped.
        assertEquals("bytes=" + half + "-", range[0]);
        DownloadTask task = DownloadManager.getTask(KEY);
        // The file must equal the content exactly: the two halves joined with no gap or overlap.
        assertTrue(Arrays.equals(content, Files.readAllBytes(new File(task.getFilePath()).toPath())));
        assertEquals("下载完成", ((TextView) activity.findViewById(R.id.app_tv_speed)).getText().toString());
    }

    @Test
    public void deleteAFinishedDownload() throws Exception {
        DownloadDialogs.startDownload(game(backend.getBaseUrl() + "files/app.apk"), "开始下载", null);
        waitUntil(() -> DownloadManager.isFinished(KEY));
        File file = new File(DownloadManager.getTask(KEY).getFilePath());
        assertTrue(file.exists());

        DownloadManagerActivity activity = openScreen();
        activity.findViewById(R.id.app_ib_delete).performClick();
        // The delete only goes through after the confirm dialog's button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

        waitUntil(() -> activity.findViewById(R.id.app_btn_magic) == null);
        // The database keeps the record with its delete flag set, while the file is removed and
        // the task list is empty.
        assertEquals(1, DownloadDatabase.getInstance().findByKey(KEY).getIsDelete());
        assertFalse(file.exists());
        assertTrue(DownloadDialogs.getTasks().isEmpty());
    }
}
