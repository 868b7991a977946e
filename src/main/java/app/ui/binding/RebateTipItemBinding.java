/*
 * Wraps the one-text rebate tip item layout, exposing its single TextView. inflate inflates the
 * layout and passes the root to bind, which requires the tv_tip child and a LinearLayout root.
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
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_item_rebate_tip.xml (written with the screen that uses it). */
public final class RebateTipItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child lookup, so its absence is the only missing-view case bind can report.
     */
    @NonNull
    public final TextView tvTip;

    private RebateTipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller attaches getRoot() if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_item_rebate_tip, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateTipItemBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break here means tv_tip was not found.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            return new RebateTipItemBinding((LinearLayout) rootView, tvTip);
        }
        // Builds the message from tv_tip's resource name, the only id this method tries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
