/*
 * A view binding for a trade record row, with the same inflate and bind entry points as the other
 * bindings. bind looks up each required child in field order through need, which throws at the
 * first missing one, then builds the binding from the cast root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

/**
 * Binding for R.layout.app_item_goods_record (GoodsRecordAdapter): one trade record row with its date header.
 */
public final class GoodsRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvFinishedTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPayType;

    private GoodsRecordItemBinding(@NonNull LinearLayout rootView, TextView tvDate, ImageView ivIcon, TextView tvAppName, TextView tvFinishedTime, TextView tvPrice, TextView tvPayType) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvFinishedTime = tvFinishedTime;
        this.tvPrice = tvPrice;
        this.tvPayType = tvPayType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies only layout params here; attaching happens separately and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_goods_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsRecordItemBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so when several views are missing the exception names tv_date
        // first.
        TextView tvDate = need(rootView, R.id.tv_date);
        ImageView ivIcon = need(rootView, R.id.iv_icon);
        TextView tvAppName = need(rootView, R.id.tv_app_name);
        TextView tvFinishedTime = need(rootView, R.id.tv_finished_time);
        TextView tvPrice = need(rootView, R.id.tv_price);
        TextView tvPayType = need(rootView, R.id.tv_pay_type);
        // Reached only when all six views were found; the root must be a LinearLayout or the cast
        // throws.
        return new GoodsRecordItemBinding((LinearLayout) rootView, tvDate, ivIcon, tvAppName, tvFinishedTime, tvPrice, tvPayType);
    }

    /** The view with this id under root; a missing one throws, naming the id. */
    private static <T extends View> T need(View root, int id) {
        // findChildViewById returns a typed view through an unchecked cast, so a view of the wrong
        // class fails with ClassCastException at the assignment, not here.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
