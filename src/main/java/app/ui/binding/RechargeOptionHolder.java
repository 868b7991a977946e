/*
 * Wraps one recharge option item whose root is a FrameLayout. It finds its three children with
 * findViewById in the constructor, and bind does nothing more than cast the view and construct the
 * holder.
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
import androidx.viewbinding.ViewBinding;

import com.ixtero.android.R;

/** Binding for R.layout.app_item_recharge_option. */
public final class RechargeOptionHolder implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Despite its name, this is an inner LinearLayout with id layout_root_view; getRoot returns
     * the outer FrameLayout instead.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView denominationText;

    @NonNull
    public final TextView hintView;

    /**
     * Children are looked up here with findViewById rather than in bind, and nothing in this class
     * raises a missing-view exception.
     */
    private RechargeOptionHolder(@NonNull FrameLayout root) {
        this.root = root;
        this.rootView = root.findViewById(R.id.layout_root_view);
        this.denominationText = root.findViewById(R.id.tv_denomination);
        this.hintView = root.findViewById(R.id.tv_hint);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RechargeOptionHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeOptionHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.app_item_recharge_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RechargeOptionHolder bind(@NonNull View view) {
        // The FrameLayout cast is the only check; another root type throws ClassCastException.
        return new RechargeOptionHolder((FrameLayout) view);
    }
}
