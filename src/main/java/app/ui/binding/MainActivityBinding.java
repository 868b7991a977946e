/*
 * Binds the app_activity_main layout, a RelativeLayout root with a FrameLayout container and a
 * HomeBottomBar. bind looks up both children by ID and returns them in a binding, or throws naming
 * the ID that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.bottombar.HomeBottomBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mainPager;

    @NonNull
    public final HomeBottomBar bottomBar;

    private MainActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout mainPager, @NonNull HomeBottomBar bottomBar) {
        this.rootView = rootView;
        this.mainPager = mainPager;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by addView when attachToParent
        // is true, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.app_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.main_pager;
            FrameLayout mainPager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainPager == null) {
                break missingId;
            }

            // The field is named bottomBar but is found under view_bottombar. Renaming the ID in
            // the layout means changing this lookup, not the field.
            id = R.id.view_bottombar;
            HomeBottomBar bottomBar = (HomeBottomBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // both children were found.
            return new MainActivityBinding((RelativeLayout) rootView, mainPager, bottomBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
