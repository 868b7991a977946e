/*
 * Binds a consume row, exposing its root LinearLayout and five TextViews: tv_app_name,
 * tv_money_order, tv_pay_type, tv_time and tv_state. All five are found with findViewById in the
 * constructor. inflate and bind both lead to that constructor, and bind only casts the view, so no
 * id is checked before the fields are assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtero.android.R;

/** Binding for R.layout.app_item_consume. */
public final class ConsumeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvMoneyOrder;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvState;

    private ConsumeItemBinding(@NonNull LinearLayout root) {
        this.root = root;
        // Each search starts at root and is independent of the others, so the order of these five
        // lines does not change the result.
        this.tvAppName = root.findViewById(R.id.tv_app_name);
        this.tvMoneyOrder = root.findViewById(R.id.tv_money_order);
        this.tvPayType = root.findViewById(R.id.tv_pay_type);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvState = root.findViewById(R.id.tv_state);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsumeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsumeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.app_item_consume, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConsumeItemBinding bind(@NonNull View view) {
        // view must be the LinearLayout root of app_item_consume; any other root type makes this
        // cast throw ClassCastException.
        return new ConsumeItemBinding((LinearLayout) view);
    }
}
