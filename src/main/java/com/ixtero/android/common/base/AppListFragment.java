/*
 * Turns the generic list screen into an app list whose rows can play video. After the view is
 * created, the list gets a shared recycled view pool and a scroll listener, and its visible area
 * is registered with RecyclerVideoManager once layout has run. Scrolling pauses playback, and
 * autoplay starts when the list settles. Resume, pause, visibility-hint, hidden-state and
 * refresh-success callbacks all go through toggleExposure, which pauses or starts playback. The
 * hidden flag and the stored top margin are the only state the fragment keeps itself.
 */
package com.ixtero.android.common.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AppListAdapter;

import app.common.AppRouter;
import app.common.RecyclerVideoManager;

import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import pool.SharedPools;

public abstract class AppListFragment<P extends BaseListPresenter> extends BaseListFragment<P, AppInfo> {

    /**
     * Mirrors the last onHiddenChanged value so that onResume does not start playback for a
     * fragment that is hidden.
     */
    private boolean hidden;

    /**
     * Kept here because reportExposure subtracts it from the visible rect; super only moves the
     * refresh layout.
     */
    private int marginTop;

    @Override
    protected AppListAdapter createAdapter() {
        // Turns on the adapter's video flag so the rows match the RecyclerVideoManager calls made
        // below.
        return new AppListAdapter().setShowVideo(true);
    }

    @Override
    public void setMarinTop(int marginTop) {
        super.setMarinTop(marginTop);
        this.marginTop = marginTop;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated because the base class's initViews is what assigns
        // recyclerView; before that call it is still null.
        setupRecyclerView();
    }

    protected void setupRecyclerView() {
        if (recyclerView != null) {
            // The pool comes from SharedPools, so view holders can be reused by other lists that
            // use the same pool.
            recyclerView.setRecycledViewPool(SharedPools.getViewPool());
            reportExposure();
            registerScrollListener();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This may arrive before the views exist; toggleExposure returns early in that case.
        toggleExposure(visible);
    }

    private void reportExposure() {
        // Posted so that it runs after layout, when getLocationInWindow, getWidth and getHeight
        // report laid-out values.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Rect visible = RecyclerVideoManager.getInstance().getVisibleRect(recyclerView);
                // A rect is registered only when the manager has none for this list, so the first
                // one recorded is kept.
                if (visible == null) {
                    // Visible area is the list's window bounds minus the top margin
                    int[] loc = new int[2];
                    recyclerView.getLocationInWindow(loc);
                    int top = loc[1] + marginTop;
                    int left = 0;
                    int right = left + recyclerView.getWidth();
                    // Example: window top 200, marginTop 100, height 1000 gives top 300 and bottom
                    // 300 + 1000 - 100 = 1200, so the rect still ends at the list's bottom edge.
                    int bottom = top + recyclerView.getHeight() - marginTop;
                    visible = new Rect(left, top, right, bottom);
                    RecyclerVideoManager.getInstance().setVisibleRect(recyclerView, visible);
                }
            }
        });
    }

    private void registerScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Zero vertical movement is skipped, so horizontal-only or zero-delta callbacks
                // never pause the video.
                if (dy != 0) {
                    RecyclerVideoManager.getInstance().pauseOnScroll(recyclerView, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Autoplay waits until scrolling has fully stopped rather than firing on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerVideoManager.getInstance().autoPlay(recyclerView);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also fires while the fragment is hidden, and the hidden flag stops playback
        // from starting then.
        if (!hidden) {
            toggleExposure(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing does not depend on the hidden state; every onPause stops playback.
        toggleExposure(false);
    }

    private void toggleExposure(boolean play) {
        if (recyclerView == null) {
            return;
        }

        // Pausing happens at once, while starting is posted so that autoplay runs after pending
        // layout, such as rows just bound after a refresh.
        if (!play) {
            RecyclerVideoManager.getInstance().pauseIfPlaying(recyclerView);
        } else {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerVideoManager.getInstance().autoPlay(recyclerView);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        toggleExposure(!hidden);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> info, boolean last) {
        super.onRefreshSuccess(info, last);
        // super runs first so the helper has put the new rows into the adapter before the posted
        // autoplay looks at them.
        toggleExposure(true);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A null item is ignored; otherwise the detail page is opened by the app's id and name.
        if (appInfo != null) {
            AppRouter.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }
}
