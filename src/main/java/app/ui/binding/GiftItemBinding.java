/*
 * Binds one gift entry: its name and content, a code row, a progress row with bar and text, a
 * description, an action TextView and a divider. inflate builds the layout and passes its root to
 * bind, which finds the ten views in that order and calls the private constructor only when all
 * exist. The first missing one makes bind throw a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

/**
 * Binding for R.layout.app_item_gift: one gift of the detail gift list.
 */
public final class GiftItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView giftNameText;
    @NonNull
    public final android.widget.TextView giftContentText;
    /**
     * The code row and its text are separate fields, so the whole row can be shown or hidden
     * through codeLayout while giftCodeText carries the text.
     */
    @NonNull
    public final android.widget.LinearLayout codeLayout;
    @NonNull
    public final android.widget.TextView giftCodeText;
    /**
     * The progress row, likewise, is held apart from progressBar and progressText so it can be
     * toggled as one unit.
     */
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView actionButton;
    /**
     * Typed as plain View, so the lookup accepts any widget carrying view_divider.
     */
    @NonNull
    public final android.view.View dividerView;

    /**
     * Called only from bind once all ten lookups succeed. Its six TextView parameters must stay in
     * the same order as bind's arguments; a swap would compile but fill the wrong view.
     */
    private GiftItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView giftNameText, @NonNull android.widget.TextView giftContentText, @NonNull android.widget.LinearLayout codeLayout, @NonNull android.widget.TextView giftCodeText, @NonNull android.widget.LinearLayout progressLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView progressText, @NonNull android.widget.TextView descText, @NonNull android.widget.TextView actionButton, @NonNull android.view.View dividerView) {
        this.rootView = rootView;
        this.giftNameText = giftNameText;
        this.giftContentText = giftContentText;
        this.codeLayout = codeLayout;
        this.giftCodeText = giftCodeText;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.descText = descText;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this item's root, which bind needs; attaching
        // through addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.app_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        // The first null lookup breaks out of this labelled block, so the code after it runs only
        // on failure, with id naming the missing view.
        missingId:
        {
            // GiftHolder uses the same name and content ids; lookups search only under this
            // rootView, so the two layouts do not interfere.
            id = R.id.tv_gift_name;
            android.widget.TextView giftNameText = ViewBindings.findChildViewById(rootView, id);
            if (giftNameText == null) {
                break missingId;
            }
            id = R.id.tv_gift_content;
            android.widget.TextView giftContentText = ViewBindings.findChildViewById(rootView, id);
            if (giftContentText == null) {
                break missingId;
            }
            id = R.id.ll_code;
            android.widget.LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }
            id = R.id.tv_gift_code;
            android.widget.TextView giftCodeText = ViewBindings.findChildViewById(rootView, id);
            if (giftCodeText == null) {
                break missingId;
            }
            id = R.id.ll_progress;
            android.widget.LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.pb_gift;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_progress;
            android.widget.TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            android.widget.TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }
            // The btn_get view is assigned to a TextView, so the layout must declare a TextView or
            // subclass there, or the assignment throws ClassCastException.
            id = R.id.btn_get;
            android.widget.TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.view_divider;
            android.view.View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new GiftItemBinding((android.widget.LinearLayout) rootView, giftNameText, giftContentText, codeLayout, giftCodeText, progressLayout, progressBar, progressText, descText, actionButton, dividerView);
        }
        // For example, if pb_gift is absent, id is R.id.pb_gift and the message ends with that
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
