/*
 * An image view that fits its picture in the center and turns a click into an OnPhotoTapListener
 * call with the tap position as fractions of the view size, taken from the coordinates
 * onTouchEvent recorded.
 */
package com.ixtero.android.ui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import photoview.OnPhotoTapListener;

/**
 * ImageView of the image preview: shows the picture fitted to the screen and reports a tap on it.
 */
public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener photoTapListener;
    private float lastX;
    private float lastY;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(v -> {
            if (photoTapListener != null) {
                // For example, a tap at x 270 on a view 1080px wide gives 0.25; a zero size gives
                // 0 instead of an infinite or NaN value.
                float x = getWidth() == 0 ? 0f : lastX / getWidth();
                float y = getHeight() == 0 ? 0f : lastY / getHeight();
                photoTapListener.onPhotoTap(this, x, y);
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The coordinates are stored before super handles the event, because the click fires only
        // after the finger lifts and reads the last stored position.
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }
}
