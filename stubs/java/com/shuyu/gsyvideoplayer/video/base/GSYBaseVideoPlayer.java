/*
 * Plays a URL through the platform VideoView and tracks GSY state codes itself: setUp stores the
 * URL and title, startPlayLogic starts playback, pause and resume switch between playing and
 * paused, and the listeners record completion, error and a pending start seek.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (io.github.carguo:gsyvideoplayer, not served
 * here): a FrameLayout around android.widget.VideoView with a thumbnail, a title and a back button.
 * States as in GSY: 0 normal, 1 preparing, 2 playing, 5 paused, 6 complete, 7 error.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final VideoView videoView;
    protected final ImageView thumbImageView;
    protected final TextView titleTextView;
    protected final ImageView backButton;
    protected String originUrl;
    protected int currentState = CURRENT_STATE_NORMAL;
    protected int seekOnStart;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        // Placeholder art for the back control: a light grey disc, 32 dp, seen over the video.
        GradientDrawable backArt = new GradientDrawable();
        backArt.setShape(GradientDrawable.OVAL);
        backArt.setColor(0xFFDDDDDD);
        int backSize = Math.round(32 * context.getResources().getDisplayMetrics().density);
        backArt.setSize(backSize, backSize);
        backButton.setImageDrawable(backArt);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        videoView.setOnPreparedListener(mp -> {
            if (seekOnStart > 0) {
                videoView.seekTo(seekOnStart);
                seekOnStart = 0;
            }
        });
        videoView.setOnCompletionListener(mp -> currentState = CURRENT_STATE_AUTO_COMPLETE);
        videoView.setOnErrorListener((mp, what, extra) -> {
            currentState = CURRENT_STATE_ERROR;
            return true;
        });
    }

    /**
     * cacheWithPlay is ignored in this stub, so nothing is cached, unlike GSYVideoPlayer, which
     * can cache the stream while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        originUrl = url;
        titleTextView.setText(title);
        currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /**
     * cachePath and mapHeadData are dropped here, so no request headers reach the stream, unlike
     * the library.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPAREING;
    }

    public void startPlayLogic() {
        if (originUrl == null) {
            return;
        }
        thumbImageView.setVisibility(View.GONE);
        videoView.setVideoPath(originUrl);
        videoView.start();
        // This class never sets the preparing state; it goes straight to playing, unlike GSY,
        // which stays in preparing until the video is ready.
        currentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (isInPlayingState()) {
            videoView.pause();
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            videoView.start();
            currentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        videoView.stopPlayback();
        currentState = CURRENT_STATE_NORMAL;
    }

    public void setSeekOnStart(int position) {
        seekOnStart = position;
    }

    public int getCurrentPositionWhenPlaying() {
        return videoView.getCurrentPosition();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }
}
