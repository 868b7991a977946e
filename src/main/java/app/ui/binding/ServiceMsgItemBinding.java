/*
 * Binds the app_item_service_msg layout, a LinearLayout root with a detail button, a message view,
 * two text views and two plain views. inflate produces the tree and passes it to bind, which
 * resolves all six children in order and returns a binding only when every one is present.
 * Otherwise it throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.LinkTextView;
import com.ixtero.android.ui.widget.button.AlphaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceMsgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * tvDetail is an AlphaTextView and tvMsg a LinkTextView, so bind's casts fail with
     * ClassCastException if the layout declares plain TextViews there.
     */
    @NonNull
    public final AlphaTextView tvDetail;

    @NonNull
    public final LinkTextView tvMsg;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * viewLine1 and viewLine2 share the type View, and tvTime and tvTitle share TextView. Swapping
     * either pair in the call from bind would compile but wire the wrong view.
     */
    private ServiceMsgItemBinding(@NonNull LinearLayout rootView,
            @NonNull AlphaTextView tvDetail, @NonNull LinkTextView tvMsg, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params to the root. Attaching is done separately by addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.app_item_service_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceMsgItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.tv_detail;
            AlphaTextView tvDetail = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            // A found view of any other class makes the cast throw ClassCastException rather than
            // reaching the missing-view path.
            LinkTextView tvMsg = (LinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line1;
            // No cast, so view_line1 may be any View subclass in the layout.
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // The root cast runs after all six lookups, so a root that is not a LinearLayout fails
            // only here.
            return new ServiceMsgItemBinding((LinearLayout) rootView, tvDetail, tvMsg, tvTime,
                    tvTitle, viewLine1, viewLine2);
        }
        // With the first four children present and view_line1 absent, id is R.id.view_line1 and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
