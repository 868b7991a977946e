package com.ixtero.android.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The app's video player (list rows and the full-screen player): a GSY player that remembers the
 * position it was asked to start from.
 */
public class JZVideoPlayer extends GSYBaseVideoPlayer {
    private int playPosition;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where playback starts (ms). */
    public void setPlayPosition(int position) {
        this.playPosition = position;
        setSeekOnStart(position);
    }

    public int getPlayPosition() {
        return playPosition;
    }
}
