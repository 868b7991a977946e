/*
 * Gives typed access to the roles-for-sale tab's views: a notice bar with its text, a header, a
 * SwipeRefreshLayout and the RecyclerView. The inflate overloads inflate the fragment layout and
 * pass the root to bind. bind resolves the five children in the order they are declared here and
 * builds the binding only when all are present. A missing child ends the lookups early with an
 * exception naming that child's id. The binding holds nothing besides these final references.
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
 * Binding for R.layout.app_fragment_role_sale_list: the roles-for-sale tab: notice bar over the list frame.
 */
public final class RoleSaleListBinding implements ViewBinding {
    /**
     * Layout root; bind casts the given view to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Found by R.id.ll_notice_bar.
     */
    @NonNull
    public final android.widget.LinearLayout noticeBar;
    /**
     * Found by R.id.tv_notice, looked up from the root rather than from within noticeBar.
     */
    @NonNull
    public final android.widget.TextView noticeText;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    /**
     * Typed SwipeRefreshLayout, so layout_refresh must be that androidx class or a subclass.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Private; bind is its only caller and has checked that each view is non-null.
     */
    private RoleSaleListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout noticeBar, @NonNull android.widget.TextView noticeText, @NonNull android.widget.LinearLayout layoutHeader, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noticeBar = noticeBar;
        this.noticeText = noticeText;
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
    public static RoleSaleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoleSaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the false flag leaves attaching to the step
        // below.
        View root = inflater.inflate(R.layout.app_fragment_role_sale_list, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoleSaleListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        // Breaking out of this labeled block skips the constructor and goes to the exception.
        missingId:
        {
            id = R.id.ll_notice_bar;
            android.widget.LinearLayout noticeBar = ViewBindings.findChildViewById(rootView, id);
            if (noticeBar == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            android.widget.TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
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
            // Reached only after all five lookups found their views.
            return new RoleSaleListBinding((android.widget.LinearLayout) rootView, noticeBar, noticeText, layoutHeader, layoutRefresh, recyclerView);
        }
        // For example, with ll_notice_bar and tv_notice present but layout_header absent, this
        // names layout_header, and the refresh and list ids go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
