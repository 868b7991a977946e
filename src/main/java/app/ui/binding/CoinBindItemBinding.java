/*
 * Holds the three text views of the coin-bind detail row, each found by id once when the binding
 * is built. Callers either call inflate, which creates the layout and hands the new view to bind,
 * or call bind on a view they already have. Both paths end in the private constructor, which runs
 * the lookups.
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

/** Binding for R.layout.app_item_coin_bind_detail. */
public final class CoinBindItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvBindCoin;

    private CoinBindItemBinding(@NonNull LinearLayout root) {
        this.root = root;
        // The lookups run once here, so later reads of these fields never search the view tree
        // again.
        this.tvStartDate = root.findViewById(R.id.tv_start_date);
        this.tvEndDate = root.findViewById(R.id.tv_end_date);
        this.tvBindCoin = root.findViewById(R.id.tv_bind_coin);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoinBindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinBindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent without adding it. The adding is left to the branch below, which calls
        // addView on parent, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.app_item_coin_bind_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CoinBindItemBinding bind(@NonNull View view) {
        return new CoinBindItemBinding((LinearLayout) view);
    }
}
