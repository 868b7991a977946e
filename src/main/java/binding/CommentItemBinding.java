/*
 * A view binding for a comment row: it inflates the layout and finds each required child view by
 * id, exposing them as final fields. bind tracks the current id in a labeled block, so the first
 * missing view breaks out and is reported by its resource name.
 */
package binding;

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
import com.ixtero.android.ui.widget.gridpic.NineGridlayout;

/**
 * Binding for R.layout.app_item_my_comment: one of my comments, with its game (MyCommentsActivity).
 * The game's comment row is app.ui.binding.CommentItemBinding.
 */
public final class CommentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final NineGridlayout imageGrid;
    @NonNull
    public final TextView tvPraise;

    private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName,
            @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull NineGridlayout imageGrid, @NonNull TextView tvPraise) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.imageGrid = imageGrid;
        this.tvPraise = tvPraise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but unattached; addView follows only when
        // asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_my_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id still names the view that was
        // not found.
        missingId:
        {
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) break missingId;
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) break missingId;
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) break missingId;
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;
            id = R.id.view_nine_photo;
            NineGridlayout imageGrid = ViewBindings.findChildViewById(rootView, id);
            if (imageGrid == null) break missingId;
            id = R.id.tv_praise;
            TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
            if (tvPraise == null) break missingId;
            // The root is cast to LinearLayout; a layout with another root type throws
            // ClassCastException here.
            return new CommentItemBinding((LinearLayout) rootView, ivAppIcon, tvAppName, tvTime, tvContent, imageGrid, tvPraise);
        }
        // For example, a row with no tv_time gives an exception naming that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
