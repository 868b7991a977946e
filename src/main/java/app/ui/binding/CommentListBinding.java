/*
 * Binds the comment list layout: a header with a sort TextView and ImageView, a SwipeRefreshLayout
 * and a RecyclerView. bind looks up each required view in a fixed order inside a labeled block.
 * The first missing view breaks out to the code after the block, which turns its id into a
 * resource name and throws a NullPointerException. A binding is built only when all five views are
 * found, so every public field is set on any instance returned. inflate creates the view without
 * attaching it, optionally adds it to parent, and calls bind.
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
 * Binding for R.layout.app_fragment_comment_list: the comment tab: sort bar over the list frame.
 */
public final class CommentListBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView sortLabel;
    @NonNull
    public final android.widget.ImageView sortIcon;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private CommentListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView sortLabel, @NonNull android.widget.ImageView sortIcon, @NonNull android.widget.LinearLayout layoutHeader, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.sortLabel = sortLabel;
        this.sortIcon = sortIcon;
        this.layoutHeader = layoutHeader;
        this.layoutRefresh = layoutRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can set the root's layout params. With
        // attachToParent true, addView is called on parent, so parent must not be null.
        View root = inflater.inflate(R.layout.app_fragment_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        missingId:
        {
            // Order decides the message: if both img_sort and recycler_view are absent, only
            // img_sort is reported, because it is checked first.
            id = R.id.tv_sort;
            android.widget.TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
            if (sortLabel == null) {
                break missingId;
            }
            id = R.id.img_sort;
            android.widget.ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortIcon == null) {
                break missingId;
            }
            id = R.id.layout_header;
            android.widget.LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.layout_refresh;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast assumes rootView is this layout's root LinearLayout. Any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new CommentListBinding((android.widget.LinearLayout) rootView, sortLabel, sortIcon, layoutHeader, layoutRefresh, recyclerView);
        }
        // This is reached only through a break, so id holds the id that failed. getResourceName
        // turns it into a package:type/entry string ending in id/ followed by the view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
