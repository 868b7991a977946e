/*
 * Binds the app_fragment_home_welfare layout, whose root is a ConstraintLayout holding six
 * required children. inflate creates the view tree and hands it to bind, which checks the children
 * in order and either builds the binding or throws with the name of the first one it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.HomePageEntryView;
import com.ixtero.android.ui.widget.container.HomeWelfareListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The only way to get an instance is through inflate or bind, since the constructor is private.
 */
public final class HomeWelfareFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Two ImageView fields, ivTitle and viewBg, are told apart only by the iv_title and view_bg
     * IDs in bind.
     */
    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ConstraintLayout layoutPlatform;

    @NonNull
    public final HomePageEntryView rePageEntry;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView viewBg;

    @NonNull
    public final HomeWelfareListView welfareRecyclerView;

    private HomeWelfareFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitle, @NonNull ConstraintLayout layoutPlatform,
            @NonNull HomePageEntryView rePageEntry, @NonNull TextView tvTitle,
            @NonNull ImageView viewBg, @NonNull HomeWelfareListView welfareRecyclerView) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.layoutPlatform = layoutPlatform;
        this.rePageEntry = rePageEntry;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.welfareRecyclerView = welfareRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeWelfareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeWelfareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. When true, the root is attached with
        // addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_fragment_home_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeWelfareFragmentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.iv_title;
            ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.layout_platform;
            ConstraintLayout layoutPlatform = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPlatform == null) {
                break missingId;
            }

            // IDs such as re_page_entry and tv_title also appear in other layouts in this package.
            // The search is scoped to rootView, so only this tree's children are matched.
            id = R.id.re_page_entry;
            HomePageEntryView rePageEntry = (HomePageEntryView) ViewBindings.findChildViewById(rootView, id);
            if (rePageEntry == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            ImageView viewBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.welfare_recycler_view;
            // The cast throws ClassCastException rather than returning null if
            // welfare_recycler_view resolves to a view that is not a HomeWelfareListView.
            HomeWelfareListView welfareRecyclerView = (HomeWelfareListView) ViewBindings.findChildViewById(rootView, id);
            if (welfareRecyclerView == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root class is detected only after all six
            // children are found.
            return new HomeWelfareFragmentBinding((ConstraintLayout) rootView, ivTitle,
                    layoutPlatform, rePageEntry, tvTitle, viewBg, welfareRecyclerView);
        }
        // id holds the ID of the failed lookup. If only view_bg is absent, the five earlier
        // lookups succeed and the message names view_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
