/*
 * Drives the game detail's bottom MagicButton. buttonOf builds the detail for an app id, waits
 * until the button's tag is set, and checks the label it then shows. Game 1 downloads to the
 * finished state and offers install; deleting that task through DownloadDialogs must turn the
 * label back. Game 4 is subscribed and unsubscribed by two clicks by a signed-in user.
 */
package com.ixtero.android.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadDialogs;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.download.DownloadTestBase;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.widget.button.MagicButton;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The detail's bottom button follows an open game's download and subscribes to a game not yet open. */
public class DetailButtonTest extends DownloadTestBase {

    private MagicButton buttonOf(String appId, String shows) {
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("key_app_id", appId);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        MagicButton button = detail.findViewById(R.id.btn_download);
        // The label is only asserted once the tag is set, since before that the button has not
        // been filled in.
        waitUntil(() -> button.getTag() != null);
        assertEquals(shows, button.getText().toString());
        return button;
    }

    @Test
    public void anOpenGameDownloadsToTheEndThenOffersInstall() {
        MagicButton button = buttonOf("1", "下载");
        button.performClick();
        // Waits on the state constant, then checks the label that goes with it.
        waitUntil(() -> button.getState() == MagicButton.STATE_FINISHED);
        assertEquals("安装", button.getText().toString());

        // The finished download deleted in the download manager: the detail hears it and offers the download again.
        DownloadDialogs.delete(DownloadManager.getTask(DownloadDialogs.getTaskKey((AppInfo) button.getTag(), false)), true);
        // contentEquals compares the CharSequence label directly.
        waitUntil(() -> "下载".contentEquals(button.getText()));
    }

    @Test
    public void aGameNotYetOpenIsSubscribedAndUnsubscribed() {
        registerAndLogIn("subscriber1");
        MagicButton button = buttonOf("4", "预约");
        button.performClick();
        waitUntil(() -> "已预约".contentEquals(button.getText()));
        // A second click on the same button undoes the subscription.
        button.performClick();
        waitUntil(() -> "预约".contentEquals(button.getText()));
    }
}
