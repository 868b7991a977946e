/*
 * Web page screen that keeps one H5Fragment in a FrameLayout built in code. It creates the
 * fragment only when none has been restored, and it offers each back press to the fragment before
 * it closes the activity.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.ui.fragment.H5Fragment;

import base.BasePresenter;

/**
 * Web page screen: hosts H5Fragment for the url and title that AppRouter.openWebPage sends.
 */
public class GameWebActivity extends BaseTitleActivity<BasePresenter> {
    private H5Fragment fragment;

    @Override
    protected View createContentView() {
        FrameLayout container = new FrameLayout(this);
        // The id lets findFragmentById find a fragment that the system restored into this
        // container after recreation.
        container.setId(R.id.layout_web_container);
        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
        fragment = (H5Fragment) getSupportFragmentManager().findFragmentById(R.id.layout_web_container);
        // Only a fresh start builds the fragment; adding one again after recreation would stack a
        // second page over the restored one.
        if (fragment == null) {
            fragment = new H5Fragment();
            Bundle args = new Bundle();
            args.putString("EXTRA_WEB_URL", getIntent().getStringExtra("web_url"));
            fragment.setArguments(args);
            // commitNow attaches the fragment at once, not on a later pass of the main thread.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_web_container, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment reports that it did not consume the back
        // press.
        if (!fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
