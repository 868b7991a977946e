/*
 * Binds the app_item_sell_role_list layout, rooted in a ConstraintLayout, to an icon, a sell text
 * and two further text views. bind performs four lookups in the order icon, sell, tips, title. The
 * first one that finds nothing leaves the labeled block and produces a NullPointerException with
 * that id's name, and only a full set reaches the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

/**
 * Instances hold only view references. Passing the same root to bind twice gives two separate
 * instances that refer to the same views.
 */
public final class SellRoleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final AlphaTextView tvSell;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    private SellRoleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull AlphaTextView tvSell, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvSell = tvSell;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellRoleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the ConstraintLayout
        // root that bind needs.
        View root = inflater.inflate(R.layout.app_item_sell_role_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellRoleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tv_sell;
                AlphaTextView tvSell = ViewBindings.findChildViewById(rootView, id);
                if (tvSell != null) {
                    id = R.id.tv_tips;
                    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                    if (tvTips != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // All four locals are non-null here, and only now is the root cast to
                            // ConstraintLayout.
                            return new SellRoleItemBinding((ConstraintLayout) rootView, ivIcon, tvSell, tvTips, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
