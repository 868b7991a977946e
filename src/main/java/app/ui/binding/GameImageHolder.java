/*
 * Wraps one screenshot row: inflate builds the layout, bind finds the image view and the divider
 * view by id and hands them to the private constructor, and getRoot returns the LinearLayout root.
 * If either child is absent, bind throws a NullPointerException naming the missing id instead of
 * returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

/**
 * Binding for R.layout.app_item_game_image: one screenshot of the game detail.
 */
public final class GameImageHolder implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View divider;

    private GameImageHolder(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imageView, @NonNull android.view.View divider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameImageHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameImageHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root for bind; attaching
        // via addView needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_game_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameImageHolder bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            // The image is looked up before the divider, so when both are missing the error names
            // iv_image.
            id = R.id.iv_image;
            android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The divider is typed as plain View, so any widget carrying this id satisfies the
            // lookup.
            id = R.id.view_divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new GameImageHolder((android.widget.LinearLayout) rootView, imageView, divider);
        }
        // id holds the failing resource, which getResourceName turns into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
