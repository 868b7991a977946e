package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The medal over a podium slot of the ranking header; startAnimation() gives it a short pop each
 * time the podium is filled.
 */
public class RankBadgeView extends AppCompatImageView {
    public RankBadgeView(Context context) {
        super(context);
    }

    public RankBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        ScaleAnimation pop = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(300);
        startAnimation(pop);
    }
}
