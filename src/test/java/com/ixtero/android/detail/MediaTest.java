/*
 * Robolectric tests of media playback. The first opens the detail of app id 1, whose image list
 * holds the video at position 0 and three screenshots; it checks the preview's intent and pager,
 * then the confirm-and-play path for the video. The second finds the first inline player that has
 * a video on the home screen, goes full screen, checks that the position and URL are handed over,
 * and comes back. Started screens are read with getNextStartedActivity and then built from that
 * intent.
 */
package com.ixtero.android.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.ImagePreviewActivity;
import com.ixtero.android.ui.activity.Mp4PlayerActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.widget.player.FullVideoPlayerActivity;
import com.ixtero.android.ui.widget.player.JZVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.common.AppConfig2;

/** A screenshot opens the preview, the video opens the player (confirm off Wi-Fi), a home row's video going full screen and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class MediaTest extends DetailTestSupport {

    @Test
    public void screenshotsOpenThePreviewAndTheVideoThePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("key_app_id", "1");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        RecyclerView images = activity.findViewById(R.id.rv_images);
        // Four items: the video at position 0 and the three screenshots after it.
        waitUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 4);

        // The view holder exists only once its row has been laid out, hence the scroll and the
        // wait.
        images.scrollToPosition(2);
        waitUntil(() -> images.findViewHolderForAdapterPosition(2) != null);
        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        // getNextStartedActivity takes the intent out of the queue, so a later call returns the
        // next started screen.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<GameImageInfo> shots = preview.getParcelableArrayListExtra("IMAGE_INFOS");
        assertEquals(3, shots.size());
        // The video is left out of the preview, so adapter position 2 becomes screenshot index 2 -
        // 1 = 1 out of 3.
        assertEquals(1, preview.getIntExtra("CURRENT_ITEM", -1));
        // The preview built from that intent opens on the screenshot that was tapped.
        ImagePreviewActivity previewScreen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals(1, previewScreen.getViewPager().getCurrentItem());
        assertEquals(3, previewScreen.getViewPager().getAdapter().getCount());

        // The video (item 0): not on Wi-Fi here, so the player opens after the confirm.
        images.scrollToPosition(0);
        waitUntil(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Off Wi-Fi the video tap only shows a confirm; the player starts after "确认".
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        clickText(confirm.getWindow().getDecorView(), "确认");
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Mp4PlayerActivity.class.getName(), player.getComponent().getClassName());
        GameImageInfo video = player.getParcelableExtra("intent_key_imageinfo");
        // The player gets the video's URL on the test server.
        assertEquals(backend.getBaseUrl() + "files/video.mp4", video.getVideoUrl());
        assertNotNull(Robolectric.buildActivity(Mp4PlayerActivity.class, player).setup().get());
    }

    @Test
    public void aHomeRowVideoGoesFullScreenAndBack() {
        // Marks the privacy prompt as shown before the home screen is built.
        AppConfig2.getInstance().setPrivacyShown(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        JZVideoPlayer[] row = new JZVideoPlayer[1];
        // The assignment inside the lambda keeps the found player in row[0]; the wait ends once a
        // row with a video has been laid out.
        waitUntil(() -> (row[0] = rowPlayer(main.getWindow().getDecorView())) != null);
        clickText(row[0], "全屏");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The full-screen intent carries the inline player's current position, so playback goes on
        // from the same point.
        assertEquals(row[0].getCurrentPositionWhenPlaying(), intent.getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", -1));
        FullVideoPlayerActivity activity = Robolectric.buildActivity(FullVideoPlayerActivity.class, intent).setup().visible().get();
        assertEquals(backend.getBaseUrl() + "files/video.mp4", activity.getPlayer().getOriginUrl());
        // The full-screen player has no "全屏" button of its own.
        assertFalse(shows(activity.getPlayer(), "全屏"));
        // Back closes only the full-screen screen; the home screen stays.
        UserView.tap(activity.getPlayer().getBackButton());
        assertTrue(activity.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** The shown inline player of a row that has a video, or null. */
    private static JZVideoPlayer rowPlayer(View v) {
        // Views that are not visible are skipped along with everything inside them.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A player without a URL belongs to a row with no video and is passed over.
        if (v instanceof JZVideoPlayer && ((JZVideoPlayer) v).getOriginUrl() != null) {
            return (JZVideoPlayer) v;
        }
        // Depth-first search in child order, so the first visible player with a URL wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                JZVideoPlayer found = rowPlayer(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
