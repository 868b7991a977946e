/*
 * Handles a tap on the splash image: it cancels the pending countdown step, then opens the main
 * screen with the jump data the image was loaded with.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final SplashImageTarget target;

    ImageClickListener(SplashImageTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target.activity.countdownHandler != null) {
            target.activity.countdownHandler.removeMessages(1);
        }
        target.activity.startMain(target.jumpData);
    }
}
