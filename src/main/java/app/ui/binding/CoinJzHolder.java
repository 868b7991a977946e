/*
 * Binds the coin row layout, keeping its root LinearLayout and the TextViews with ids
 * tv_date_time, tv_coin and tv_type. inflate creates the row, optionally adds it to parent, and
 * passes it to bind. bind casts the root and lets the constructor do the three lookups.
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

/** Binding for R.layout.app_item_coin_jz. */
public final class CoinJzHolder implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvType;

    private CoinJzHolder(@NonNull LinearLayout root) {
        this.root = root;
        // All view searching happens in this constructor, so getRoot and the public fields are
        // plain reads afterwards.
        this.tvDateTime = root.findViewById(R.id.tv_date_time);
        this.tvCoin = root.findViewById(R.id.tv_coin);
        this.tvType = root.findViewById(R.id.tv_type);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoinJzHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinJzHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent for the root's layout params.
        // Attaching happens only in the branch below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.app_item_coin_jz, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CoinJzHolder bind(@NonNull View view) {
        return new CoinJzHolder((LinearLayout) view);
    }
}
