/*
 * Binds a date row that holds a title TextView and a plain View with id v_line. bind looks up
 * tv_title and then v_line inside a labeled block, and throws a NullPointerException naming
 * whichever is missing first. If both are present, it casts the root to LinearLayout and builds
 * the binding. inflate is the usual entry point and ends in bind.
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

/** View binding for app_item_game_date.xml (written with the screen that uses it). */
public final class DateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private DateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_item_game_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If tv_title is missing, v_line is never searched, so the error names tv_title even
            // when both views are absent.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v_line;
            // vLine is typed only as View, so this lookup accepts a view of any class under that
            // id.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }
            return new DateItemBinding((LinearLayout) rootView, tvTitle, vLine);
        }
        // id still holds the failing id, because the break skips every later assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
