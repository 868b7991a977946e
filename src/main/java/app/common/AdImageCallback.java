/*
 * Glide target for the ad banner image. When the drawable loads, it opens a HomePopDialog with
 * that image on the requesting activity, if the activity is still alive. After success or failure
 * it schedules the popup to become ready, so the queue can move past it.
 */
package app.common;

import android.graphics.drawable.Drawable;

import app.dialog.HomePopDialog;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import app.util.AppUtils;

import com.ixtero.android.data.entity.JumpInfo;

@SuppressWarnings("ConstantConditions")
class AdImageCallback extends CustomTarget<Drawable> {
    final AdRequestCallback requestCallback;
    final JumpInfo jumpInfo;

    AdImageCallback(AdRequestCallback requestCallback, JumpInfo jumpInfo) {
        this.requestCallback = requestCallback;
        this.jumpInfo = jumpInfo;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load still marks the popup ready, so the queue does not stall on a missing
        // image.
        requestCallback.popup.scheduleReady();
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (AppUtils.isAlive(requestCallback.activity)) {
            // The dialog is stored on the popup so that isShowing reports true while it is open.
            // isReadyToShow then stays false, and the queue waits, until the user closes it.
            requestCallback.popup.dialog = new HomePopDialog(requestCallback.activity, resource, jumpInfo);
            requestCallback.popup.dialog.show();
        }
        requestCallback.popup.scheduleReady();
    }
}
