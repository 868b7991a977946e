/*
 * Builds its screen from a single JZVideoPlayer filling the window. The player is configured from
 * three intent extras: the ImageInfo whose big image URL is the video, the start position, and
 * whether to start playing. Without an ImageInfo the activity finishes at once. The player is
 * paused in onPause and released in onDestroy.
 */
package com.ixtero.android.ui.widget.player;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtero.android.data.entity.ImageInfo;

/**
 * Full-screen player (AppRouter.openFullVideoPlayer): plays the video of the ImageInfo from the
 * position the list player had reached, and starts at once if that player was playing.
 */
public class FullVideoPlayerActivity extends AppCompatActivity {
    public static final String INTENT_KEY_IMAGEINFO = "INTENT_KEY_IMAGEINFO";
    public static final String INTENT_KEY_CURR_PLAY_POSITION = "INTENT_KEY_CURR_PLAY_POSITION";
    public static final String INTENT_KEY_CURR_PLAY_STATE = "INTENT_KEY_CURR_PLAY_STATE";
    public static final String INTENT_KEY_COME_FROM_ID = "INTENT_KEY_COME_FROM_ID";

    private JZVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player = new JZVideoPlayer(this);
        setContentView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageInfo info = getIntent().getParcelableExtra(INTENT_KEY_IMAGEINFO);
        int position = getIntent().getIntExtra(INTENT_KEY_CURR_PLAY_POSITION, 0);
        boolean playing = getIntent().getBooleanExtra(INTENT_KEY_CURR_PLAY_STATE, false);
        // Finishing here leaves the player created but never set up.
        if (info == null) {
            finish();
            return;
        }
        player.setUp(info.getBigImageUrl(), true, "");
        // The position goes to setSeekOnStart, so playback begins at this offset rather than at
        // zero.
        player.setPlayPosition(position);
        player.getBackButton().setOnClickListener(v -> finish());
        // The player's own full-screen control is hidden, because on this screen it would open
        // another full-screen player.
        player.getFullscreenButton().setVisibility(android.view.View.GONE);
        if (playing) {
            player.startPlayLogic();
        }
    }

    public JZVideoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
