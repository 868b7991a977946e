/*
 * Wraps only the root LinearLayout of the consume-list header layout. No child views are looked
 * up, so callers that need children must find them from getRoot. inflate creates the view without
 * attaching it, optionally adds it to parent, and passes it to bind, which casts and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtero.android.R;

/** Binding for R.layout.app_header_consume_list. */
public final class ConsumeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private ConsumeListBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsumeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the root still gets layout params from parent, while adding it
        // is left to the branch below.
        View view = inflater.inflate(R.layout.app_header_consume_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConsumeListBinding bind(@NonNull View view) {
        return new ConsumeListBinding((LinearLayout) view);
    }
}
