/*
 * Gives callers typed access to the keyword search screen's views: the title row, back button,
 * keyword field, search icon, home area, tag layout, refresh container and results list. Either
 * inflate overload builds the view tree and passes it to bind. bind can also be called on a tree
 * inflated elsewhere. It looks up each id under the root in field order and throws on the first
 * one missing, so a binding exists only when all eight views were found. Every field is final and
 * is set once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.TagInfosLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.app_activity_search_trans_goods (SearchTransGoodsActivity): title row with keyword field, history tags, results list.
 */
public final class SearchTransGoodsBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts the root it is given to this
     * type, so a tree whose top level is not a LinearLayout fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout layoutSearchHome;

    @NonNull
    public final TagInfosLayout tagLayout;

    @NonNull
    public final SwipeRefreshLayout layoutRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The constructor
     * stores the views without checking them again.
     */
    private SearchTransGoodsBinding(@NonNull LinearLayout rootView, LinearLayout layoutTitle, ImageView btnBack, EditText etSearch, ImageView ivSearch, LinearLayout layoutSearchHome, TagInfosLayout tagLayout, SwipeRefreshLayout layoutRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.layoutSearchHome = layoutSearchHome;
        this.tagLayout = tagLayout;
        this.layoutRefresh = layoutRefresh;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTransGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTransGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the tree is added at most once, by the
        // addView below. A non-null parent still lets the inflater build fitting layout params for
        // the root.
        View root = inflater.inflate(R.layout.app_activity_search_trans_goods, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent. With a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTransGoodsBinding bind(@NonNull View rootView) {
        // Lookups run in this order and stop at the first missing id, so the exception names only
        // that one even when several are absent.
        LinearLayout layoutTitle = need(rootView, R.id.layout_title);
        ImageView btnBack = need(rootView, R.id.btn_back);
        EditText etSearch = need(rootView, R.id.et_search);
        ImageView ivSearch = need(rootView, R.id.iv_search);
        LinearLayout layoutSearchHome = need(rootView, R.id.layout_search_home);
        TagInfosLayout tagLayout = need(rootView, R.id.tag_layout);
        SwipeRefreshLayout layoutRefresh = need(rootView, R.id.layout_refresh);
        RecyclerView recyclerView = need(rootView, R.id.recycler_view);
        return new SearchTransGoodsBinding((LinearLayout) rootView, layoutTitle, btnBack, etSearch, ivSearch, layoutSearchHome, tagLayout, layoutRefresh, recyclerView);
    }

    /** The view with this id under root; a missing one throws, naming the id. */
    private static <T extends View> T need(View root, int id) {
        // The generic result is cast to whatever type the caller assigns it to. If an id points at
        // a different view class, the caller's assignment fails with ClassCastException rather
        // than this null check.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
