/*
 * Hosts one CommentListFragment for a game inside a FrameLayout built in code. Because the
 * container has no id from a layout, it gets a generated id that is saved with the instance state
 * and reused after recreation. The fragment manager then finds the fragment it restored instead of
 * a second one being added.
 */
package com.ixtero.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import app.presenter.PlaceholderPresenter;
import app.ui.detailtabs.CommentListFragment;

import com.ixtero.android.common.base.BaseTitleActivity;

/**
 * All comments of a game (AppRouter.openGameCommentList, extra key_app_id): the comment tab of the game
 * detail on a screen of its own.
 */
public class GameCommentListActivity extends BaseTitleActivity<PlaceholderPresenter> implements PlaceholderPresenter.PlaceholderView {
    private String appId;
    private CommentListFragment fragment;
    private FrameLayout container;
    /**
     * NO_ID until createContentView generates one or onCreate copies it back from the saved state.
     */
    private int containerId = View.NO_ID;

    @Override
    protected void readIntentArgs() {
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    protected PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter(this);
    }

    @Override
    protected View createContentView() {
        container = new FrameLayout(this);
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        return container;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs before super.onCreate: container is read right after that call, so
            // createContentView has already run inside it. Setting containerId first makes the new
            // container take the saved id.
            containerId = savedInstanceState.getInt("key_container_id", View.NO_ID);
        }
        super.onCreate(savedInstanceState);
        setTitleText("玩家评论");
        fragment = (CommentListFragment) getSupportFragmentManager().findFragmentById(container.getId());
        // Only a first start adds the fragment; commitNow attaches it at once, so getFragment
        // returns a fragment that is already in place.
        if (fragment == null) {
            fragment = CommentListFragment.newInstance(appId);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_container_id", containerId);
    }

    public CommentListFragment getFragment() {
        return fragment;
    }
}
