/*
 * Holds typed references to the service contact dialog's views: qq and phone text views, their
 * matching button texts, and a close text. The inflate overloads build the tree and hand it to
 * bind. bind walks the five ids inside a labeled block. It either reaches the constructor with
 * every view found or breaks out and throws for the id that failed.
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

/** View binding for app_dialog_service_contact.xml (written with the screen that uses it). */
public final class ServiceContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView btQq;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView btPhone;

    @NonNull
    public final TextView tvClose;

    /**
     * Parameter order must match the argument order in bind. All five are TextViews, so a swap
     * would still compile and would bind the wrong view.
     */
    private ServiceContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQq, @NonNull TextView btQq, @NonNull TextView tvPhone, @NonNull TextView btPhone, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.tvQq = tvQq;
        this.btQq = btQq;
        this.tvPhone = tvPhone;
        this.btPhone = btPhone;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens only through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.app_dialog_service_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceContactBinding bind(@NonNull View rootView) {
        // Each step sets this id before its search, so after a break it holds the id of the view
        // that was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw. The
        // constructor is reached only when all five lookups succeed.
        missingId: {
            id = R.id.tv_qq;
            TextView tvQq = ViewBindings.findChildViewById(rootView, id);
            if (tvQq == null) {
                break missingId;
            }
            id = R.id.bt_qq;
            TextView btQq = ViewBindings.findChildViewById(rootView, id);
            if (btQq == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.bt_phone;
            TextView btPhone = ViewBindings.findChildViewById(rootView, id);
            if (btPhone == null) {
                break missingId;
            }
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }
            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new ServiceContactBinding((LinearLayout) rootView, tvQq, btQq, tvPhone, btPhone, tvClose);
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
