/*
 * Binds the three text views of app_item_game_activity under its LinearLayout root. Both inflate
 * overloads create the layout unattached and then go through bind. bind looks up each child by id
 * in order and throws a NullPointerException naming the first id it cannot find; a root that is
 * not a LinearLayout fails the cast.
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

/** View binding for app_item_game_activity.xml (written with the screen that uses it). */
public final class ActivityHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    private ActivityHolder(@NonNull LinearLayout rootView, @NonNull TextView typeText, @NonNull TextView titleText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.typeText = typeText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and then added with addView. This way the
        // parent still supplies layout params, and bind receives the inflated root instead of the
        // parent. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.app_item_game_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHolder bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this labelled block leaves id
        // holding the missing view's id for the message below.
        missingId: {
            id = R.id.tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            return new ActivityHolder((LinearLayout) rootView, typeText, titleText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
