/*
 * Binds app_item_home_class, a ConstraintLayout root holding a background view and a class name
 * text. The inflate overloads create the layout detached, optionally add it to a parent, and then
 * call bind. bind requires view_class_bg and tv_class_name and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/**
 * Binds R.layout.app_item_home_class: one class chip of the home page (HomeClassView).
 */
public final class ClassItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class under view_class_bg is accepted.
     */
    @NonNull
    public final View classBackground;

    @NonNull
    public final TextView classNameText;

    private ClassItemBinding(@NonNull ConstraintLayout rootView, @NonNull View classBackground, @NonNull TextView classNameText) {
        this.rootView = rootView;
        this.classBackground = classBackground;
        this.classNameText = classNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value the item root, which bind casts to ConstraintLayout;
        // a different root type throws ClassCastException.
        View root = inflater.inflate(R.layout.app_item_home_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_class_bg;
            View classBackground = ViewBindings.findChildViewById(rootView, id);
            if (classBackground == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView classNameText = ViewBindings.findChildViewById(rootView, id);
            if (classNameText == null) {
                break missingId;
            }

            return new ClassItemBinding((ConstraintLayout) rootView, classBackground, classNameText);
        }
        // Reached only after a break; id then holds view_class_bg or tv_class_name, whichever was
        // not found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
