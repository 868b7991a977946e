/*
 * Robolectric test of a logged-in user claiming the gift of app id 1. The gift icon on the detail
 * opens the gift list, a claim shows a dialog with the code, and copying puts the code on the
 * clipboard. The list is refreshed to show the gift as claimed, a second claim is sent straight
 * through RequestManager and must fail with the refusal message, and the user's own gift list then
 * shows the code.
 */
package com.ixtero.android.detail;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.GameGiftActivity;
import com.ixtero.android.ui.activity.MyGiftListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the detail's gift icon, claim a game's gift, see its code, copy it, find it in my gifts; a second claim is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class GiftsTest extends DetailTestSupport {

    @Test
    public void claimCopyAndListTheGift() {
        registerAndLogIn("giftuser1");
        // The gift icon of the detail's title bar (no art there: tapped by id).
        View icon = openDetail("1", 0).findViewById(com.ixtero.android.R.id.iv_title_gift);
        // The icon has to be visible for the tap to mean anything to a user.
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        GameGiftActivity gifts = next(GameGiftActivity.class);
        View root = gifts.findViewById(android.R.id.content);
        waitShows(root, "新手礼包");
        clickText(root, "领取");
        // The dialog comes up only after the claim's reply, so the wait checks that it both exists
        // and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertTrue(texts(content).toString(), shows(content, "STAR-0001"));
        // "复制" puts the code on the clipboard and shows the "已复制" toast; both are checked below.
        clickText(content, "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STAR-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // The list now shows the gift as claimed; a second claim is refused by the stand-in.
        gifts.getPresenter().refresh();
        waitShows(root, "已领");
        // A one-element array, because the anonymous callback below cannot assign to a local
        // variable; null means no reply yet.
        final String[] refused = new String[1];
        // Sends command 10302 for gift id 1 straight through RequestManager, and registers the
        // callback under the same command number.
        net.RequestManager.getInstance().send(new request.CommentPraiseRequest()
                .addParams(new net.RequestBuilder().put("cmd", 10302).put("id", "1").build())
                .addCallback(10302, new callback.ResponseCallback<com.ixtero.android.data.entity.GiftInfo>() {
                    @Override
                    public void onSuccess(com.ixtero.android.data.entity.GiftInfo data, String message) {
                        // A success writes a text no server message carries, so the check below
                        // fails if a second claim is accepted.
                        refused[0] = "claimed again";
                    }

                    @Override
                    public void onFailure(String message) {
                        refused[0] = message;
                    }
                }).build());
        waitUntil(() -> refused[0] != null);
        assertEquals("您已领取过该礼包", refused[0]);

        // The user's gift list is opened without extras; it must show the code claimed above.
        MyGiftListActivity mine = Robolectric.buildActivity(MyGiftListActivity.class).setup().get();
        waitShows(mine.findViewById(android.R.id.content), "STAR-0001");
    }
}
