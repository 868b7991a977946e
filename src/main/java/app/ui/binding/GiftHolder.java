/*
 * Binds one gift row: bind finds the gift name text, the content text and a TextView used as the
 * action button, then builds the holder around the LinearLayout root. A missing view stops bind
 * with a NullPointerException that names its id, and nothing is returned in that case.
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
 * Binding for R.layout.app_item_game_gift: one gift of GameGiftActivity.
 */
public final class GiftHolder implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView contentText;
    /**
     * A TextView rather than a Button; any click listener is attached by the code that uses this
     * binding.
     */
    @NonNull
    public final android.widget.TextView button;

    private GiftHolder(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView contentText, @NonNull android.widget.TextView button) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.contentText = contentText;
        this.button = button;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this row's root for bind; attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_game_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftHolder bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            // Lookups go name, content, button, so with several views missing only the first in
            // this order is reported.
            id = R.id.tv_gift_name;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tv_gift_content;
            android.widget.TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            // GiftItemBinding looks up the same btn_get id, but each bind searches only the tree
            // under its own root, so the two never pick up each other's views.
            id = R.id.btn_get;
            android.widget.TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GiftHolder((android.widget.LinearLayout) rootView, nameText, contentText, button);
        }
        // id holds the failing resource, which getResourceName turns into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
