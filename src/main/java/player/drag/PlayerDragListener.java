/*
 * A touch listener that drags a GSYBaseVideoPlayer inside a FrameLayout by rewriting its left and
 * top margins. Each margin is clamped between 0 and the limit given to the constructor. The down
 * event records where the finger sits relative to the player's corner, and each move keeps that
 * offset. An up event is consumed only after a move of at least 5 px, so a tap still reaches the
 * player as a click.
 */
package player.drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class PlayerDragListener implements View.OnTouchListener {
    private int maxLeftMargin, maxTopMargin;//移动区域的最大边距
    private int touchOffsetX, touchOffsetY;//触摸点和控件的左上角偏移值
    private int downRawX, downRawY;//记录down事件触发位置，用来区分是否是拖动行为
    private GSYBaseVideoPlayer player;

    public PlayerDragListener( GSYBaseVideoPlayer player, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Masking strips the pointer index, so the actions compare correctly for multi-touch
        // events.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                // The player's params must be FrameLayout.LayoutParams.
                FrameLayout.LayoutParams lpPoint = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: a down at raw (300, 500) with margins (100, 200) gives an offset of
                // (200, 300). A later move to (350, 520) then sets the margins to (150, 220).
                touchOffsetX = rawX - lpPoint.leftMargin;
                touchOffsetY = rawY - lpPoint.topMargin;
                // Returns false so the view still receives the down event and can register a
                // click.
                return false;
            case MotionEvent.ACTION_UP:
                // A shift of 5 px or more on either axis counts as a drag. Returning true swallows
                // the up event so no click follows a drag.
                if (Math.abs(downRawY - rawY) >= 5 || Math.abs(downRawX - rawX) >= 5) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
                lp.leftMargin = rawX - touchOffsetX;
                lp.topMargin = rawY - touchOffsetY;
                // The maximum is applied before 0, so if a limit is negative the margin ends at 0.
                if (lp.leftMargin >= maxLeftMargin)
                    lp.leftMargin = maxLeftMargin;
                if (lp.topMargin >= maxTopMargin)
                    lp.topMargin = maxTopMargin;
                if (lp.leftMargin <= 0)
                    lp.leftMargin = 0;
                if (lp.topMargin <= 0)
                    lp.topMargin = 0;
                player.setLayoutParams(lp);
                break;
        }
        return false;
    }
}
