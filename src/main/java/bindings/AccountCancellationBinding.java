/*
 * Holds the views of the account-cancellation layout. Both inflate methods build
 * R.layout.app_activity_account_cancellation and pass the root to bind, which looks up the three
 * text views by id and casts the root to LinearLayout. Callers reach the root through getRoot and
 * the children through the public fields. If any id is not found, bind throws a
 * NullPointerException that names that id's resource.
 */
package bindings;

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

/**
 * Views of app_activity_account_cancellation: the notice text and the cancel / confirm buttons.
 */
public final class AccountCancellationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    private AccountCancellationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvCancel, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; the parent only supplies layout params, and
        // attaching happens below. If attachToParent is true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.app_activity_account_cancellation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountCancellationBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break the message names the view that was
        // missing. For example, if tv_content is found but tv_cancel is not, id is R.id.tv_cancel
        // when the block exits.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }
            // The root of the layout must be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AccountCancellationBinding((LinearLayout) rootView, tvContent, tvCancel, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
