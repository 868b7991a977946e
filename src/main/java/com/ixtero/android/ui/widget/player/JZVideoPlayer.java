package com.ixtero.android.ui.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ImageInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.common.AppRouter;

/**
 * The app's video player (list rows and the full-screen player): a GSY player that remembers the
 * position it was asked to start from. Its full-screen control opens FullVideoPlayerActivity at the
 * point this player has reached (the row's play position is the tag); back there returns to the row.
 */
public class JZVideoPlayer extends GSYBaseVideoPlayer {
    private int playPosition;
    private final TextView fullscreenButton;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullscreenButton = new TextView(context);
        fullscreenButton.setText(R.string.video_full_screen);
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setBackgroundColor(0x99000000);
        fullscreenButton.setPadding(16, 8, 16, 8);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullscreenButton.setOnClickListener(v -> {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(getOriginUrl());
            AppRouter.openFullVideoPlayer(info, getCurrentPositionWhenPlaying(), isInPlayingState(), String.valueOf(playPosition));
        });
    }

    /** Where playback starts (ms). */
    public void setPlayPosition(int position) {
        this.playPosition = position;
        setSeekOnStart(position);
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }
}
