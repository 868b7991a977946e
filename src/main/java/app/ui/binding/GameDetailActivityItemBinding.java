/*
 * Binds the app_item_gamedetail_activitys layout, a date text view and a title text view under an
 * AlphaLinearLayout root. Both inflate overloads build the view tree and pass it to bind, which
 * finds each child by ID and either returns a binding holding them or throws naming the child it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameDetailActivityItemBinding implements ViewBinding {
    @NonNull
    private final AlphaLinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private GameDetailActivityItemBinding(@NonNull AlphaLinearLayout rootView,
            @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AlphaLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and the
        // inflater itself never attaches. When attachToParent is true the parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.app_item_gamedetail_activitys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailActivityItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not an AlphaLinearLayout, so bind
            // should only receive the root of this layout.
            return new GameDetailActivityItemBinding((AlphaLinearLayout) rootView, tvDate, tvTitle);
        }
        // id still holds the ID of the lookup that failed. With tv_date present and tv_title
        // absent, the message carries tv_title's full resource name as getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
