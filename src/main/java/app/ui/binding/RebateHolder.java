/*
 * Gives typed access to the icon, content text, update-time text and apply control of one rebate
 * item layout. The inflate overloads inflate app_item_rebate and hand the root to bind. bind finds
 * the four children in order and creates the holder only if every one exists; otherwise it throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_item_rebate.xml (written with the screen that uses it). */
public final class RebateHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * Declared as a TextView though named a button, so the view with id btn_apply must be a
     * TextView or a subclass such as Button.
     */
    @NonNull
    public final TextView applyButton;

    private RebateHolder(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView contentText, @NonNull TextView updateTimeText, @NonNull TextView applyButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.updateTimeText = updateTimeText;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateHolder inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; nothing is added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; attaching happens only through the
        // explicit addView.
        View root = inflater.inflate(R.layout.app_item_rebate, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateHolder bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so a break leaves id on the view that was
        // absent.
        missingId: {
            id = R.id.iv_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.tv_update_time;
            TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeText == null) {
                break missingId;
            }
            id = R.id.btn_apply;
            TextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new RebateHolder((LinearLayout) rootView, iconImage, contentText, updateTimeText, applyButton);
        }
        // For example, if iv_icon and tv_content exist but tv_update_time does not, the message
        // names tv_update_time and btn_apply is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
