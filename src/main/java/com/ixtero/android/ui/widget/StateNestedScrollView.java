/*
 * Derives a three-value scroll state from touch events and scroll callbacks, and reports it with
 * each scroll offset to a single listener. A finger move sets TOUCH_SCROLL. Lifting or cancelling
 * sets FLING and starts a 100 ms idle timer, and each later scroll change outside a drag restarts
 * that timer. IDLE is therefore reported only once the offsets stop changing.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView that reports its scroll position and whether it is idle, dragged or flinging. */
public class StateNestedScrollView extends NestedScrollView {
    public enum ScrollState {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface ScrollListener {
        void onScrollStateChanged(ScrollState scrollState);

        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    private ScrollListener scrollListener;
    /**
     * Starts at IDLE, so the first move reports TOUCH_SCROLL.
     */
    private ScrollState scrollState = ScrollState.IDLE;
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            setScrollState(ScrollState.IDLE);
        }
    };

    public StateNestedScrollView(Context context) {
        super(context);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            setScrollState(ScrollState.TOUCH_SCROLL);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Set on every lift, even a tap with no move; the idle timer then turns it into IDLE
            // if no scroll follows.
            setScrollState(ScrollState.FLING);
            scheduleIdle();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        // Inside a drag the timer must not run, or a finger held still for 100 ms would report
        // IDLE and then flip back to TOUCH_SCROLL on the next move.
        if (scrollState != ScrollState.TOUCH_SCROLL) {
            scheduleIdle();
        }
    }

    /** The scroll counts as idle once no scroll change has come for 100 ms. */
    private void scheduleIdle() {
        // Removing first makes the 100 ms restart from the latest change instead of stacking
        // several pending checks.
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, 100);
    }

    private void setScrollState(ScrollState state) {
        // Equal states are dropped, so the many moves of one drag report TOUCH_SCROLL only once.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
    }
}
