/*
 * Wraps a title-less Dialog whose content is a vertical box holding a ProgressBar and a label that
 * starts hidden, all built in code in the constructor. The setters return the same instance so
 * calls chain. show and dismiss check isShowing, so repeated calls do nothing.
 */
package com.ixtero.android.ui.widget.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress HUD: a dark rounded box with a spinner and an optional label, over the given
 * window. create(ctx).setStyle(..).setLabel(..).setCancellable(..).show(); dismiss().
 */
public class ProgressHud {

    public enum Style {
        SPIN_INDETERMINATE
    }

    /**
     * Each call to create builds a new dialog, so the caller must keep this instance to dismiss
     * it.
     */
    private final Dialog dialog;
    private final TextView labelView;

    private ProgressHud(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte B0 over black gives a translucent dark box.
        bg.setColor(Color.parseColor("#B0000000"));
        bg.setCornerRadius(dp(context, 10));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setVisibility(View.GONE);
        box.addView(labelView);
        dialog.setContentView(box);
        // A transparent window background lets only the rounded box show, without the dialog's
        // default frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static ProgressHud create(Context context) {
        return new ProgressHud(context);
    }

    /** Only the spinning style exists. */
    public ProgressHud setStyle(Style style) {
        return this;
    }

    public ProgressHud setLabel(String label) {
        labelView.setText(label);
        // A null or empty label hides the text view, so the box shows the spinner alone.
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ProgressHud setCancellable(boolean cancellable) {
        // False keeps the back key from closing the HUD.
        dialog.setCancelable(cancellable);
        return this;
    }

    public ProgressHud show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Converts dp to pixels for the screen density, truncating the result; for example, 16dp at
     * density 2.0 gives 32.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
