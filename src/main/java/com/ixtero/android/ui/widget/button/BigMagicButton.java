package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large download button of the download choice dialog; it can stand for the speed version of the game.
 */
public class BigMagicButton extends MagicButton {

    public BigMagicButton(Context context) {
        super(context);
    }

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** true: this button downloads the speed version (its own task). */
    public void setIsSpeedDownload(boolean isSpeedDownload) {
        this.isSpeedDownload = isSpeedDownload;
        refresh();
    }
}
