/*
 * Shows a promotional popup and a small floating icon over the current Activity. Three conditions
 * must hold: the build flavor is whitelisted, AppConfig2.foleyPopupInfo has existFoley 1 with both
 * image URLs, and the user is not logged in. show attaches the icon, loads the large picture with
 * Glide, and builds and opens a HomePopDialog once the picture arrives. The dialog and icon live
 * in the singleton and take turns being visible: showing the dialog hides the icon, dismissing it
 * reveals the icon and loads its image, and tapping the icon reopens the dialog. If any condition
 * fails, show removes both.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtero.android.data.entity.FoleyPopupInfo;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.HomePopDialog;

import app.util.AppUtils;

import app.common.AppConfig2;
import account.LoginState;

/**
 * Foley广告弹窗管理对象
 */
public class FoleyPopupManager {

    private static final FoleyPopupManager instance = new FoleyPopupManager();

    /**
     * 悬浮对象
     */
    AlphaImageView floatIcon;
    /**
     * 展示弹窗
     */
    Dialog popupDialog;

    /**
     * 私有化
     */
    private FoleyPopupManager() {

    }

    /**
     * 移除浮动对象
     */
    private void removeFloatIcon() {
        // The icon is detached from its parent before the field is cleared, so it does not linger
        // in the old layout. The next attachFloatIcon then builds a fresh icon.
        if (floatIcon != null) {
            if (floatIcon.getParent() instanceof ViewGroup) {
                ((ViewGroup) floatIcon.getParent()).removeView(floatIcon);
            }
            floatIcon = null;
        }
    }

    /**
     * 关闭弹窗
     */
    private void dismissPopup() {
        if (popupDialog != null) {
            popupDialog.dismiss();
            // Clearing the field makes the next showPopup build a new dialog.
            popupDialog = null;
        }
    }

    private boolean canShow() {
        FoleyPopupInfo info = AppConfig2.foleyPopupInfo;
        // All four checks must pass. Info flagged 1 but missing either URL counts as not showable.
        // The dismiss listener in showPopup checks this again.
        return info != null && info.getExistFoley() == 1 && !TextUtils.isEmpty(AppConfig2.foleyPopupInfo.getPopPictureUrl()) && !TextUtils.isEmpty(AppConfig2.foleyPopupInfo.getFloatIconUrl());
    }

    private String getFloatIconUrl() {
        FoleyPopupInfo info = AppConfig2.foleyPopupInfo;
        return info != null ? info.getFloatIconUrl() : null;
    }

    /**
     * 读取单例对象
     *
     * @return
     */
    public static FoleyPopupManager getInstance() {
        return instance;
    }

    /**
     * 广告图
     *
     * @return
     */
    private String getPopPictureUrl() {
        FoleyPopupInfo info = AppConfig2.foleyPopupInfo;
        return info != null ? info.getPopPictureUrl() : null;
    }

    /**
     * 是否能展示？
     *
     * @return
     */
    private boolean shouldShow() {
        // Non-whitelisted flavors never show, whatever the server info says.
        if (AppConfig.getInstance().isWhitelistedGame()) {
            return canShow();
        }
        return false;
    }

    /**
     * 添加悬浮对象
     *
     * @param activity
     */
    private void attachFloatIcon(Activity activity) {
        // 检测Activity状态
        if (!AppUtils.isAlive(activity)) {
            return;
        }
        // The icon belongs to the Activity instance it was built with. Moving to another Activity
        // instance removes it from the old layout so it is rebuilt here.
        if (floatIcon != null && (floatIcon.getParent()) instanceof ViewGroup) {
            if (floatIcon.getContext() != activity) {
                ((ViewGroup) floatIcon.getParent()).removeView(floatIcon);
                floatIcon = null;
            }
        }
        // The icon can only be added when the content root is a FrameLayout. Otherwise floatIcon
        // stays null, and the picture callback in show never opens the dialog.
        if (floatIcon == null) {
            View content = activity.findViewById(android.R.id.content);
            if (content instanceof FrameLayout) {
                floatIcon = new AlphaImageView(activity);
                floatIcon.setTag(activity.getClass().getName());
                floatIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The icon starts hidden and becomes visible only through the dialog's dismiss
                // listener. A hidden icon is also what lets show's picture callback open the
                // dialog.
                floatIcon.setVisibility(View.GONE);
                FrameLayout contentFrame = (FrameLayout) content;
                // 放入右下角
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dp2px(40.0F), AppUtils.dp2px(40.0F));
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                layoutParams.rightMargin = AppUtils.dp2px(20.0F);
                layoutParams.bottomMargin = AppUtils.dp2px(100.0F);
                contentFrame.addView(floatIcon, layoutParams);
                // 点击
                floatIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog exists only after the picture has loaded once, so a tap
                        // before that does nothing.
                        if (popupDialog != null) {
                            popupDialog.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * 显示Popup对象
     *
     * @param activity
     * @param drawable
     */
    private void showPopup(Activity activity, Drawable drawable) {
        // 判断Activity状态
        if (!AppUtils.isAlive(activity)) {
            return;
        }
        // 如果是弹窗已经显示，但是Activity发生变更，则需要关闭弹窗重新展示
        if (popupDialog != null) {
            if (popupDialog.getContext() != activity) {
                popupDialog.dismiss();
                popupDialog = null;
            }
        }
        // A dialog already built for this Activity is reused as it is. The drawable passed in is
        // used only when a new dialog is created here.
        if (popupDialog == null) {
            // 弹窗内容
            popupDialog = new HomePopDialog(activity, drawable, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openFoleyPage();
                }
            });
            // 弹窗展示，隐藏FoleyIcon
            popupDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (floatIcon != null) {
                        floatIcon.setVisibility(View.GONE);
                    }
                }
            });
            // 弹窗消失，显示FoleyIcon
            popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The icon is revealed only if canShow still holds at dismiss time, and its
                    // image is loaded again on every dismiss.
                    if (canShow()) {
                        if (floatIcon != null) {
                            floatIcon.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(getFloatIconUrl())) {
                                // The load is bound to the application context, not to this
                                // Activity.
                                com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(getFloatIconUrl()).into(floatIcon);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 展示弹窗
     *
     * @param activity
     * @return
     */
    public boolean show(final Activity activity) {
        // All three conditions must hold. On false, the icon and dialog are torn down, so a call
        // after login clears them.
        if (AppUtils.isAlive(activity) && shouldShow() && !LoginState.isLoggedIn()) {
            // 添加悬浮广告
            this.attachFloatIcon(activity);

            // 展开大广告图
            if (!TextUtils.isEmpty(getPopPictureUrl())) {
                // The picture loads asynchronously, and show returns before it arrives. That is
                // why the callback checks the Activity again.
                com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(getPopPictureUrl()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // 判断Activity状态
                        if (AppUtils.isAlive(activity)) {
                            // 已显示悬浮广告，不展开弹窗
                            if (floatIcon != null && floatIcon.getVisibility() != View.VISIBLE) {
                                showPopup(activity, drawable);
                                // 展开显示
                                if (popupDialog != null) {
                                    popupDialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
            // True means the conditions held, not that the dialog was actually shown.
            return true;
        } else {
            // 移除Foley弹窗
            removeFloatIcon();
            dismissPopup();
            return false;
        }
    }
}
