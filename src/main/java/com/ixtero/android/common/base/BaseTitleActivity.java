package com.ixtero.android.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtero.android.R;

import base.BasePresenter;

/**
 * Activity with the title bar (layout app_view_title_bar): the one in the content layout, or else
 * one put above the content. The back button finishes the page.
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    protected TextView titleText;

    @Override
    protected void setupContentView() {
        View content = createContentView();
        if (content == null && getLayoutResId() != 0) {
            content = getLayoutInflater().inflate(getLayoutResId(), null);
        }
        if (content == null) {
            return;
        }
        if (content.findViewById(R.id.tv_titlebar_name) == null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(getLayoutInflater().inflate(R.layout.app_view_title_bar, root, false));
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content = root;
        }
        setContentView(content);
        titleText = findViewById(R.id.tv_titlebar_name);
        View back = findViewById(R.id.btn_titlebar_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /** Shows the title-bar icon with this id and sets its click listener. */
    public void setTitleIconClickListener(int viewId, View.OnClickListener listener) {
        View icon = findViewById(viewId);
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(listener);
        }
    }
}
