/*
 * Binds one list item layout that holds a vip text and a price text. Each inflate call creates a
 * fresh item tree and passes it to bind. bind resolves tv_vip then tv_price and throws with the
 * missing id's resource name if either is absent; otherwise it builds the binding around the
 * LinearLayout root.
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
 * Binding for R.layout.app_item_game_detail_vip: one VIP level and its price.
 */
public final class VipItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView vipText;
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Private, so a binding is only built after both views have been found.
     */
    private VipItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView vipText, @NonNull android.widget.TextView priceText) {
        this.rootView = rootView;
        this.vipText = vipText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the item tree is added at most once, by the addView
        // below.
        View root = inflater.inflate(R.layout.app_item_game_detail_vip, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            // tv_vip is checked first, so when both views are missing only tv_vip is reported.
            id = R.id.tv_vip;
            android.widget.TextView vipText = ViewBindings.findChildViewById(rootView, id);
            if (vipText == null) {
                break missingId;
            }
            id = R.id.tv_price;
            android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            // Throws ClassCastException if the item's root view is not a LinearLayout.
            return new VipItemBinding((android.widget.LinearLayout) rootView, vipText, priceText);
        }
        // id still holds the value set just before the failed lookup, giving the name of the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
