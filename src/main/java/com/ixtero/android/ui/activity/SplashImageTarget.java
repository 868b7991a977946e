/*
 * Receives the splash image from Glide and turns it into the interactive splash. On success it
 * shows the image, makes the container tappable with the image's jump data and wires the skip
 * button; on failure it wires only the skip button. Both outcomes lazily create the activity's
 * CountdownHandler and send its first message at once, so the countdown runs either way. Every
 * callback returns early when the activity is no longer alive.
 */
package com.ixtero.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import app.util.AppUtils;

class SplashImageTarget extends CustomTarget<Drawable> {
    final SplashActivity activity;
    final String jumpData;

    SplashImageTarget(SplashActivity activity, String jumpData) {
        this.activity = activity;
        this.jumpData = jumpData;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (!AppUtils.isAlive(activity)) {
            return;
        }
        activity.binding.ivSplash.setImageDrawable(resource);

        activity.binding.container.setVisibility(View.VISIBLE);
        activity.binding.container.setOnClickListener(new ImageClickListener(this));
        activity.binding.tvSkip.setOnClickListener(new SkipClickListener(this));

        if (activity.countdownHandler == null) {
            activity.countdownHandler = new SplashActivity.CountdownHandler(activity);
        }
        activity.countdownHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        if (!AppUtils.isAlive(activity)) {
            return;
        }
        // Glide calls this when the resource is released, so the ImageView must stop drawing it.
        activity.binding.ivSplash.setImageDrawable(null);
    }

    /**
     * No image: the countdown still runs (skip button only) and ends on MainActivity.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (!AppUtils.isAlive(activity)) {
            return;
        }
        activity.binding.tvSkip.setOnClickListener(new SkipClickListener(this));
        if (activity.countdownHandler == null) {
            activity.countdownHandler = new SplashActivity.CountdownHandler(activity);
        }
        activity.countdownHandler.sendEmptyMessage(1);
    }
}
