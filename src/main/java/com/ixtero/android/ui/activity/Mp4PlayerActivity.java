/*
 * Plays a video full screen from the video URL of the GameImageInfo passed in the intent, and
 * closes when playback completes. onCreate checks the extra, starts MediaMetaLoader to switch to
 * landscape for wide videos, routes the URL through a shared caching proxy and starts the
 * VideoView. A runnable copies the playback position into savedPosition once a second while paused
 * is false. onStop sets paused to end that loop, and onResume seeks back to the saved position and
 * restarts the loop. The listeners installed by setPlayerListeners show or hide the buffering
 * progress bar and report load errors.
 */
package com.ixtero.android.ui.activity;

import app.ui.binding.Mp4PlayerActivityBinding;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;

import androidx.annotation.Nullable;

import cache.VideoCacheServer;

import com.ixtero.android.common.base.BaseMvpActivity;
import com.ixtero.android.data.entity.GameImageInfo;

import util.ToastUtils;

import app.util.MediaMetaLoader;

import base.BasePresenter;

/**
 * 播放MP4视频
 *
 */
public class Mp4PlayerActivity extends BaseMvpActivity {
    private Mp4PlayerActivityBinding binding;
    private GameImageInfo imageInfo;
    private boolean paused;
    /**
     * The last sampled position, in milliseconds, up to about one second behind actual playback; 0
     * means no sample has been taken yet.
     */
    private int savedPosition;
    MediaController mediaController;
    private static VideoCacheServer cacheServer;
    /**
     * Each run reschedules itself through postProgressUpdate, so sampling continues until paused
     * is set.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                savedPosition = binding.videoView.getCurrentPosition();
                postProgressUpdate();
            }
        }
    };
    private void postProgressUpdate() {
        // Clearing paused here restarts the loop after onStop. Removing pending callbacks first
        // leaves at most one runnable queued, even when onCreate and onResume both call this
        // method.
        paused = false;
        binding.videoView.removeCallbacks(progressRunnable);
        binding.videoView.postDelayed(progressRunnable, 1000);
    }

    private void setPlayerListeners() {
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reaching the end of the video closes the screen.
                finish();
            }
        });
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("无法加载该视频");
                // Returning false reports the error as not handled by this listener.
                return false;
            }
        });
        binding.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The progress bar shows while the player is buffering and hides once the first
                // frame renders or buffering ends; all other info codes are ignored.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        binding.progressBar.setVisibility(View.GONE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected View createContentView() {
        this.binding = Mp4PlayerActivityBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without the extra, or with an empty video URL, there is nothing to play, so the screen
        // closes before any player setup.
        imageInfo = getIntent().getParcelableExtra("intent_key_imageinfo");
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getVideoUrl())) {
            finish();
            return;
        }

        // Any exception thrown while building the loader is only logged, and playback goes ahead
        // without the orientation switch.
        try {
            new MediaMetaLoader(Mp4PlayerActivity.this, imageInfo.getVideoUrl(), new MediaMetaLoader.MetaListener() {
                @Override
                public void onMetadata(float width, float height, float rotation) {
                    Log.d("dev", "视频的宽：  " + width);
                    Log.d("dev", "视频的高：  " + height);
                    int i = getResources().getConfiguration().orientation;
                    // 竖屏下播放宽视频时切换为横屏
                    if (i == Configuration.ORIENTATION_PORTRAIT && width >= height) {
                        // For example, 1920x1080 and a square 720x720 both trigger landscape,
                        // while 1080x1920 stays portrait.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaController = new MediaController(this);
        String videoUrl = imageInfo.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            // Plays through a local caching proxy capped at 200 * 1024 * 1024 = 209,715,200 bytes
            // and 20 files. One proxy is built once and shared by every instance of this screen.
            if (cacheServer == null) {
                cacheServer = new VideoCacheServer.Builder(getApplicationContext())
                        .maxCacheSize(200 * 1024 * 1024)
                        .maxCacheFilesCount(20)
                        .build();
            }
            String proxyUrl = cacheServer.getProxyUrl(videoUrl);
            binding.videoView.setVideoPath(proxyUrl);
            binding.videoView.setMediaController(mediaController);
            setPlayerListeners();
            // Playback always starts at 0 on creation; the loop started here fills savedPosition
            // for later resumes.
            binding.videoView.seekTo(0);
            binding.videoView.requestFocus();
            binding.videoView.start();
            postProgressUpdate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first onResume after onCreate, savedPosition is still 0, so this branch runs only
        // when the user returns after at least one sample; after a stop at 42,000 ms, for example,
        // playback resumes there.
        if (savedPosition > 0 && binding.videoView != null) {
            binding.videoView.seekTo(savedPosition);
            binding.videoView.start();
            postProgressUpdate();
        }
    }

    @Override
    protected void onStop() {
        // Stops the sampling loop at its next tick but keeps savedPosition, which onResume then
        // uses.
        paused = true;
        Log.e("player", savedPosition + "");
        super.onStop();
    }
}
