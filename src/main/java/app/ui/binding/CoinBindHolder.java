/*
 * Holds the app name and total coin texts, an expand icon, the view under view_collapsed and a
 * CoinBindDetailView from app_item_coin_bind. There is no bind method. The single inflate method
 * creates the row detached, optionally adds it to a parent, and passes the root to the private
 * constructor, which looks up each child with findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.CoinBindDetailView;

/** Binding for R.layout.app_item_coin_bind: one game's bound coins, expandable to its periods. */
public final class CoinBindHolder implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvTotalCoin;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final View collapsedView;

    @NonNull
    public final CoinBindDetailView coinListView;

    /**
     * The cast in inflate means a root that is not a LinearLayout throws ClassCastException before
     * these lookups run.
     */
    private CoinBindHolder(@NonNull LinearLayout root) {
        this.root = root;
        this.tvAppName = root.findViewById(R.id.tv_app_name);
        this.tvTotalCoin = root.findViewById(R.id.tv_total_coin);
        this.ivExpand = root.findViewById(R.id.iv_expand);
        this.collapsedView = root.findViewById(R.id.view_collapsed);
        this.coinListView = root.findViewById(R.id.coin_list_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoinBindHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view the row root, which the constructor needs;
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.app_item_coin_bind, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CoinBindHolder((LinearLayout) view);
    }
}
