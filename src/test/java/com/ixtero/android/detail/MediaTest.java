package com.ixtero.android.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.ImagePreviewActivity;
import com.ixtero.android.ui.activity.Mp4PlayerActivity;
import com.ixtero.android.ui.widget.player.FullVideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Job 2: a screenshot opens the preview, the video opens the player (confirm off Wi-Fi), the full-screen player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = "w400dp-h2000dp")
public class MediaTest extends DetailTestSupport {

    @Test
    public void screenshotsOpenThePreviewAndTheVideoThePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("key_app_id", "1");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        RecyclerView images = activity.findViewById(R.id.rv_images);
        waitUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 4);

        images.scrollToPosition(2);
        waitUntil(() -> images.findViewHolderForAdapterPosition(2) != null);
        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<GameImageInfo> shots = preview.getParcelableArrayListExtra("IMAGE_INFOS");
        assertEquals(3, shots.size());
        assertEquals(1, preview.getIntExtra("CURRENT_ITEM", -1));
        ImagePreviewActivity previewScreen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals(1, previewScreen.getViewPager().getCurrentItem());
        assertEquals(3, previewScreen.getViewPager().getAdapter().getCount());

        // The video (item 0): not on Wi-Fi here, so the player opens after the confirm.
        images.scrollToPosition(0);
        waitUntil(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        clickText(confirm.getWindow().getDecorView(), "确认");
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Mp4PlayerActivity.class.getName(), player.getComponent().getClassName());
        GameImageInfo video = player.getParcelableExtra("intent_key_imageinfo");
        assertEquals(backend.getBaseUrl() + "files/video.mp4", video.getVideoUrl());
        assertNotNull(Robolectric.buildActivity(Mp4PlayerActivity.class, player).setup().get());
    }

    @Test
    public void fullScreenPlayerContinuesWhereTheListStopped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullVideoPlayerActivity.class)
                .putExtra("INTENT_KEY_IMAGEINFO", new com.google.gson.Gson().fromJson("{\"bigimageurl\":\"" + backend.getBaseUrl() + "files/video.mp4\"}",
                        com.ixtero.android.data.entity.ImageInfo.class))
                .putExtra("INTENT_KEY_CURR_PLAY_POSITION", 1500)
                .putExtra("INTENT_KEY_CURR_PLAY_STATE", true);
        FullVideoPlayerActivity activity = Robolectric.buildActivity(FullVideoPlayerActivity.class, intent).setup().get();
        assertEquals(backend.getBaseUrl() + "files/video.mp4", activity.getPlayer().getOriginUrl());
        assertEquals(1500, activity.getPlayer().getPlayPosition());
        assertTrue(activity.getPlayer().isInPlayingState());
        activity.getPlayer().getBackButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
