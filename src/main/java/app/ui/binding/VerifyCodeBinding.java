/*
 * Binds the verification code dialog layout to four typed views: a phone text, a code entry field,
 * a get-code text and a commit text. inflate builds the tree without attaching it during inflation
 * and adds it to the parent only on request. bind then resolves each id through need before the
 * private constructor stores the views.
 */
package app.ui.binding;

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
 * Binding for R.layout.app_dialog_verify_code (VerifyCodeDialog).
 */
public final class VerifyCodeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the supplied root to LinearLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvCommit;

    /**
     * Reached only from bind, once all four lookups have returned non-null views.
     */
    private VerifyCodeBinding(@NonNull LinearLayout rootView, TextView tvPhone, EditText etCode, TextView tvGetCode, TextView tvCommit) {
        this.rootView = rootView;
        this.tvPhone = tvPhone;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.tvCommit = tvCommit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a passed parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.app_dialog_verify_code, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        // Lookups run in this order and the first missing id throws, so later ids are not checked.
        TextView tvPhone = need(rootView, R.id.tv_phone);
        EditText etCode = need(rootView, R.id.et_code);
        TextView tvGetCode = need(rootView, R.id.tv_get_code);
        TextView tvCommit = need(rootView, R.id.tv_commit);
        return new VerifyCodeBinding((LinearLayout) rootView, tvPhone, etCode, tvGetCode, tvCommit);
    }

    /** The view with this id under root; a missing one throws, naming the id. */
    private static <T extends View> T need(View root, int id) {
        // The null check catches a missing id. A wrong view class instead fails with
        // ClassCastException at the caller's assignment.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
