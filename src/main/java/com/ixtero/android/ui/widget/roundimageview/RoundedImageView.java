/*
 * Switches the view's outline between an oval and the background's outline and clips drawing to
 * it, so setOval(true) crops the image to an ellipse fitted to the current size.
 */
package com.ixtero.android.ui.widget.roundimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An ImageView that can be clipped to an oval (e.g. round avatars). */
public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        if (oval) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The oval is read from the current size each time the outline is built, so a
                    // square view gives a circle.
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        } else {
            // Returns to the platform default outline, taken from the background drawable.
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
        setClipToOutline(oval);
    }
}
