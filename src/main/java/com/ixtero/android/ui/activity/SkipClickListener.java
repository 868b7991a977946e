/*
 * Handles a tap on the skip button: it cancels the pending countdown step, then opens the main
 * screen using the jumpdata query parameter of the launching link.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final SplashImageTarget target;

    SkipClickListener(SplashImageTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target.activity.countdownHandler != null) {
            target.activity.countdownHandler.removeMessages(1);
        }
        target.activity.startMainFromLink();
    }
}
