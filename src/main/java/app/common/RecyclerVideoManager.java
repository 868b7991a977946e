/*
 * Auto-plays and pauses JZVideoPlayer views inside RecyclerView items, with state kept per
 * RecyclerView id. Callers register a visible rectangle per list with setVisibleRect. On Wi-Fi
 * only, autoPlay walks the visible positions and starts or resumes the first player lying strictly
 * inside that rectangle. pauseOnScroll and pauseIfPlaying pause the first playing player they
 * find. The location array is reused by every measurement.
 */
package app.common;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DeviceUtils;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.player.JZVideoPlayer;

import java.util.HashMap;

public class RecyclerVideoManager {

    private static RecyclerVideoManager instance;
    /**
     * Keyed by RecyclerView id, so lists sharing an id share one rectangle; lookups return null
     * until setVisibleRect is called.
     */
    private final HashMap<Integer, Rect> visibleRects = new HashMap<>();

    /**
     * 获取当前屏幕位置,x,y偏移
     */
    private final int[] location = new int[2];

    public static synchronized RecyclerVideoManager getInstance() {
        if (instance == null) {
            instance = new RecyclerVideoManager();
        }
        return instance;
    }

    /**
     * @return 返回true时停止继续查找
     */
    private boolean playIfVisible(RecyclerView recyclerView, int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Returning true here ends autoPlay's scan, because no position can be measured without a
        // layout manager.
        if (linearLayoutManager == null)
            return true;
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        // A position with no view, no player or no URL returns false, so the scan moves on to the
        // next position.
        if (itemView == null) {
            return false;
        }
        JZVideoPlayer jzVideoPlayer = itemView.findViewById(R.id.view_video);
        if (jzVideoPlayer == null) {
            return false;
        }
        boolean noUrl = TextUtils.isEmpty(jzVideoPlayer.getOriginUrl());
        boolean playing = jzVideoPlayer.getCurrentState() == 2;
        if (noUrl) {
            return false;
        }
        // An item already in the state checked above ends the scan, so a second video is never
        // started alongside it.
        if (playing) {
            return true;
        }
        Rect rect = visibleRects.get(recyclerView.getId());
        if (rect == null)
            return false;

        jzVideoPlayer.getLocationInWindow(location);
        int top = location[1];
        int bottom = location[1] + jzVideoPlayer.getHeight();

        // Bounds are strict. With rect top 100 and bottom 900, a player at top 150 and height 400
        // (bottom 550) plays, while one at top exactly 100 does not.
        if (top > rect.top && bottom < rect.bottom) {
            // A state of 5 takes the resume path; any other state starts playback through
            // startPlayLogic.
            if (jzVideoPlayer.getCurrentState() == 5) {
                jzVideoPlayer.onVideoResume();
            } else {
                jzVideoPlayer.startPlayLogic();
            }
            return true;
        }
        return false;
    }

    /**
     * 根据屏幕显示区域，自动播放满足条件的视频
     */
    public void autoPlay(RecyclerView recyclerView) {
        // Auto-play runs only when DeviceUtils reports "wifi", compared without regard to case.
        if (!"wifi".equalsIgnoreCase(DeviceUtils.getNetworkType())) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null)
            return;

        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        int check;
        // True only when the last visible position is the adapter's last item; the scan then runs
        // bottom-up so the lowest player wins. For example, 20 items with 15 to 19 visible checks
        // 19, 18, down to 15. An empty list gives -1 for both positions and finds no view.
        boolean scrollingDown = recyclerView.getAdapter() != null &&
                recyclerView.getAdapter().getItemCount() - 1 == lastPosition;

        if (scrollingDown) {
            check = lastPosition;
            while (check >= firstPosition) {
                if (playIfVisible(recyclerView, check)) return;
                check--;
            }
        } else {
            check = firstPosition;
            while (check <= lastPosition) {
                if (playIfVisible(recyclerView, check)) return;
                check++;
            }
        }
    }

    public Rect getVisibleRect(RecyclerView recyclerView) {
        return visibleRects.get(recyclerView.getId());
    }

    /**
     * Pauses only the first visible player that has a URL and is playing, then stops; players
     * further down are left as they are.
     */
    public void pauseIfPlaying(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null)
            return;

        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        View itemView;
        for (int i = firstPosition; i <= lastPosition; i++) {
            itemView = recyclerView.getLayoutManager().findViewByPosition(i);
            if (itemView == null) {
                continue;
            }
            JZVideoPlayer jzVideoPlayer = itemView.findViewById(R.id.view_video);
            if (jzVideoPlayer == null) {
                continue;
            }
            boolean noUrl = TextUtils.isEmpty(jzVideoPlayer.getOriginUrl());
            boolean playing = jzVideoPlayer.isInPlayingState();

            if (!noUrl && playing) {
                jzVideoPlayer.onVideoPause();
                break;
            }
        }
    }

    /**
     * 滑动时暂停已滑出显示区域的正在播放的视频
     */
    public void pauseOnScroll(RecyclerView recyclerView, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null)
            return;
        //当前子视图的位置
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        View itemView;
        for (int i = firstPosition; i <= lastPosition; i++) {
            itemView = linearLayoutManager.findViewByPosition(i);
            if (itemView == null) {
                continue;
            }
            JZVideoPlayer jzVideoPlayer = itemView.findViewById(R.id.view_video);
            if (jzVideoPlayer == null) {
                continue;
            }
            boolean isPlaying = jzVideoPlayer.isInPlayingState();

            if (!isPlaying) {
                continue;
            }

            // Only the first playing player is examined: a missing rectangle returns at once, and
            // the break below ends the loop whether or not it paused.
            Rect rect = visibleRects.get(recyclerView.getId());
            if (rect == null)
                return;
            //判断该视图是否已经滑出屏幕
            jzVideoPlayer.getLocationInWindow(location);

            int layoutY = location[1];//当前布局的y位置
            int videoHeight = jzVideoPlayer.getHeight();
            int layoutBottomY = location[1] + videoHeight;//当前布局底部的y位置
            //布局头部滑出屏幕
            boolean layoutTop = (dy > 0 && layoutY <= rect.top);
            //布局底部滑出屏幕
            boolean layoutBottom = (dy < 0 && layoutBottomY >= rect.bottom);

            // Scrolling down (dy > 0) pauses once the player's top reaches the rect top or above.
            // Scrolling up pauses once its bottom reaches the rect bottom or below. With rect top
            // 100 and player top 95, dy 12 pauses it, while dy -12 leaves it playing.
            if (layoutTop || layoutBottom) {
                jzVideoPlayer.onVideoPause();
            }
            break;
        }
    }

    public void setVisibleRect(RecyclerView recyclerView, Rect rect) {
        // A null rect is ignored and any earlier rect stays. The Rect is stored by reference, so
        // later changes the caller makes to it take effect here.
        if (rect == null) {
            return;
        }
        visibleRects.put(recyclerView.getId(), rect);
    }
}
