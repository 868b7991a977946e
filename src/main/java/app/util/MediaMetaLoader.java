/*
 * Reads a media file's duration, width and height with MediaMetadataRetriever and reports them
 * once to a listener on the activity's UI thread. The constructor starts the work at once. The
 * source is set on the calling thread. A background thread then extracts the values, releases the
 * retriever and posts the result, reporting zeros when extraction fails.
 */
package app.util;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

/**
 * 获取本地或者网络视频文件的时长和分辨率，通过 String extractMetadata(int keyCode) 与
 * MediaMetadataRetriever.METADATA_KEY_XXX 获取每一种信息, 比如
 * MediaMetadataRetriever.METADATA_KEY_DURATION 时长
 */
public class MediaMetaLoader {
    private Activity activity;
    private MetaListener listener;

    public MediaMetaLoader(Activity activity, String filePath,
                           MetaListener listener) {
        this.activity = activity;
        this.listener = listener;
        loadMetadata(filePath);
    }

    private void loadMetadata(final String filePath) {
        final MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            // This runs on the caller's thread, so an unreadable path throws from the constructor
            // instead of reaching the listener.
            retriever.setDataSource(filePath, new HashMap<String, String>());
        } catch (RuntimeException e) {
            // 路径无法读取时释放后再抛出，调用方照旧处理
            try {
                retriever.release();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            throw e;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                float width = 0;
                float height = 0;
                float duration = 0f;
                try {
                    // Duration comes back as a millisecond string, so "12345" becomes 12345f. A
                    // missing key returns null, which makes parseFloat throw, and the catch then
                    // resets all three values even if some of them parsed.
                    duration = Float.parseFloat(retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));// 时长
                    width = Float
                            .parseFloat(retriever
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));// 宽
                    height = Float
                            .parseFloat(retriever
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));// 高
                } catch (Exception e) {
                    // 读取失败时统一回调0
                    width = 0;
                    height = 0;
                    duration = 0f;
                } finally {
                    try {
                        // The retriever is released in finally so it is freed whether or not
                        // parsing succeeded.
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final float finalWidth = width;
                    final float finalHeight = height;
                    final float finalDuration = duration;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The result is dropped when no listener was given or AppUtils.isAlive
                            // rejects the activity, so the caller may never be called back.
                            if (listener != null && AppUtils.isAlive(activity)) {
                                listener.onMetadata(finalWidth, finalHeight, finalDuration);
                            }
                        }
                    });
                }
            }
        }.start();
    }

    public interface MetaListener {
        void onMetadata(float width, float height, float duration);
    }
}
