/*
 * Binds the app_item_game_welfare_recharge_prize layout, whose root is a ConstraintLayout, to
 * three typed child references. Inflating through either inflate method ends in bind. bind checks
 * the children in order and throws a NullPointerException naming the first absent id; otherwise it
 * wraps the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.AlignTextView;

public final class RechargePrizeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvRechargeAmount;
    @NonNull
    public final AlignTextView tvRechargePrize;
    /**
     * Typed only as View, so any view class under view_right_bg passes; the other two lookups
     * require a TextView and the AlignTextView class.
     */
    @NonNull
    public final View viewRightBg;

    private RechargePrizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRechargeAmount, @NonNull AlignTextView tvRechargePrize, @NonNull View viewRightBg) {
        this.rootView = rootView;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvRechargePrize = tvRechargePrize;
        this.viewRightBg = viewRightBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargePrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargePrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters of the parent's
        // type without adding it to the parent; attachToParent true adds it below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.app_item_game_welfare_recharge_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargePrizeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_recharge_amount;
            TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAmount != null) {
                id = R.id.tv_recharge_prize;
                AlignTextView tvRechargePrize = ViewBindings.findChildViewById(rootView, id);
                if (tvRechargePrize != null) {
                    id = R.id.view_right_bg;
                    View viewRightBg = ViewBindings.findChildViewById(rootView, id);
                    if (viewRightBg != null) {
                        // The root is cast only here, after all three lookups, so a root that is
                        // not a ConstraintLayout fails with a ClassCastException rather than the
                        // missing-view message.
                        return new RechargePrizeBinding((ConstraintLayout) rootView, tvRechargeAmount, tvRechargePrize, viewRightBg);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
