/*
 * Binds the app_view_title_bar layout, a ConstraintLayout root with fourteen required children
 * plus a field that is the root itself. inflate builds the tree and passes it to bind. bind looks
 * up the children in order, takes layoutTitleBar directly from the root, and builds the binding
 * only when nothing is missing. Every child is required regardless of visibility, so a layout
 * variant without, say, the share icon makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaImageButton;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui.widget.button.AlphaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from the static factories, since the constructor is private.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlphaImageButton btnTitlebarBack;

    @NonNull
    public final AlphaImageView ivTitleApplyRecord;

    /**
     * Despite the iv prefix, this field is an AlphaImageButton, like btnTitlebarBack, and the cast
     * in bind depends on that.
     */
    @NonNull
    public final AlphaImageButton ivTitleChargeHistory;

    /**
     * Six fields hold AlphaImageView and two hold AlphaImageButton. They are told apart only by
     * the IDs used in bind.
     */
    @NonNull
    public final AlphaImageView ivTitleGift;

    @NonNull
    public final AlphaImageView ivTitleQuestion;

    @NonNull
    public final AlphaImageView ivTitleSearch;

    @NonNull
    public final AlphaImageView ivTitleService;

    @NonNull
    public final AlphaImageView ivTitleShare;

    @NonNull
    public final LinearLayout layoutClassifyToolListSearch;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final FrameLayout layoutTitleGift;

    /**
     * The same object as the root, so getRoot and this field return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutTitleBar;

    @NonNull
    public final AlphaTextView tvTitleTextBtn;

    @NonNull
    public final TextView tvTitlebarName;

    @NonNull
    public final View viewTitleGiftRedDot;

    /**
     * Many parameters share a type: six AlphaImageViews, two AlphaImageButtons, two LinearLayouts
     * and two ConstraintLayouts. The call from bind must keep each argument in its position,
     * because a swap compiles and silently misbinds.
     */
    private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull AlphaImageButton btnTitlebarBack,
            @NonNull AlphaImageView ivTitleApplyRecord, @NonNull AlphaImageButton ivTitleChargeHistory,
            @NonNull AlphaImageView ivTitleGift, @NonNull AlphaImageView ivTitleQuestion,
            @NonNull AlphaImageView ivTitleSearch, @NonNull AlphaImageView ivTitleService,
            @NonNull AlphaImageView ivTitleShare, @NonNull LinearLayout layoutClassifyToolListSearch,
            @NonNull LinearLayout layoutRight, @NonNull FrameLayout layoutTitleGift,
            @NonNull ConstraintLayout layoutTitleBar, @NonNull AlphaTextView tvTitleTextBtn,
            @NonNull TextView tvTitlebarName, @NonNull View viewTitleGiftRedDot) {
        this.rootView = rootView;
        this.btnTitlebarBack = btnTitlebarBack;
        this.ivTitleApplyRecord = ivTitleApplyRecord;
        this.ivTitleChargeHistory = ivTitleChargeHistory;
        this.ivTitleGift = ivTitleGift;
        this.ivTitleQuestion = ivTitleQuestion;
        this.ivTitleSearch = ivTitleSearch;
        this.ivTitleService = ivTitleService;
        this.ivTitleShare = ivTitleShare;
        this.layoutClassifyToolListSearch = layoutClassifyToolListSearch;
        this.layoutRight = layoutRight;
        this.layoutTitleGift = layoutTitleGift;
        this.layoutTitleBar = layoutTitleBar;
        this.tvTitleTextBtn = tvTitleTextBtn;
        this.tvTitlebarName = tvTitlebarName;
        this.viewTitleGiftRedDot = viewTitleGiftRedDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. A true value leads to addView afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_view_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        // The order of lookups decides which ID is reported when several are missing. For example,
        // with both iv_title_gift and tv_titlebar_name absent, the message names iv_title_gift.
        missingId: {
            id = R.id.btn_titlebar_back;
            AlphaImageButton btnTitlebarBack = (AlphaImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTitlebarBack == null) {
                break missingId;
            }

            id = R.id.iv_title_apply_record;
            AlphaImageView ivTitleApplyRecord = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleApplyRecord == null) {
                break missingId;
            }

            id = R.id.iv_title_charge_history;
            // Cast to AlphaImageButton, so ClassCastException follows if the layout declares this
            // ID as an AlphaImageView.
            AlphaImageButton ivTitleChargeHistory = (AlphaImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleChargeHistory == null) {
                break missingId;
            }

            id = R.id.iv_title_gift;
            AlphaImageView ivTitleGift = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleGift == null) {
                break missingId;
            }

            id = R.id.iv_title_question;
            AlphaImageView ivTitleQuestion = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleQuestion == null) {
                break missingId;
            }

            id = R.id.iv_title_search;
            AlphaImageView ivTitleSearch = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleSearch == null) {
                break missingId;
            }

            id = R.id.iv_title_service;
            AlphaImageView ivTitleService = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleService == null) {
                break missingId;
            }

            id = R.id.iv_title_share;
            AlphaImageView ivTitleShare = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleShare == null) {
                break missingId;
            }

            id = R.id.layout_classify_tool_list_search;
            LinearLayout layoutClassifyToolListSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutClassifyToolListSearch == null) {
                break missingId;
            }

            id = R.id.layout_right;
            LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.layout_title_gift;
            FrameLayout layoutTitleGift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleGift == null) {
                break missingId;
            }

            // Taken by a cast of rootView instead of a lookup, because
            // ViewBindings.findChildViewById searches only below the root. No ID is checked here,
            // and id keeps the value of layout_title_gift until the next assignment.
            ConstraintLayout layoutTitleBar = (ConstraintLayout) rootView;

            // id is reassigned before this lookup, so a missing tv_title_text_btn is reported
            // under its own name, not under the previous ID.
            id = R.id.tv_title_text_btn;
            AlphaTextView tvTitleTextBtn = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTextBtn == null) {
                break missingId;
            }

            id = R.id.tv_titlebar_name;
            TextView tvTitlebarName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitlebarName == null) {
                break missingId;
            }

            id = R.id.view_title_gift_red_dot;
            // Typed as plain View, so any view class under view_title_gift_red_dot passes.
            View viewTitleGiftRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleGiftRedDot == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout twice, once for the root and once for
            // layoutTitleBar. Both casts fail the same way if the root is of another class.
            return new TitleBarBinding((ConstraintLayout) rootView, btnTitlebarBack,
                    ivTitleApplyRecord, ivTitleChargeHistory, ivTitleGift, ivTitleQuestion,
                    ivTitleSearch, ivTitleService, ivTitleShare, layoutClassifyToolListSearch,
                    layoutRight, layoutTitleGift, layoutTitleBar, tvTitleTextBtn, tvTitlebarName,
                    viewTitleGiftRedDot);
        }
        // Reached only by a break, so id is always the ID of a failed child lookup, never the
        // root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
