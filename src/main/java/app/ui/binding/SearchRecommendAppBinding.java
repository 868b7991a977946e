/*
 * Binds the app_item_search_recommend_app layout, rooted in a LinearLayout, to its tips container,
 * its game-name text and its tips text. Callers inflate through inflate or wrap an existing root
 * with bind. Both run the same three ordered lookups, and the first missing id ends in a
 * NullPointerException that carries its resource name.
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
import com.ixtero.android.ui.widget.button.AlphaTextView;

public final class SearchRecommendAppBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutTips;
    /**
     * Typed as AlphaTextView, so the layout must use that class, or a subclass, under
     * tv_game_name.
     */
    @NonNull
    public final AlphaTextView tvGameName;
    @NonNull
    public final TextView tvTips;

    private SearchRecommendAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTips, @NonNull AlphaTextView tvGameName, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.layoutTips = layoutTips;
        this.tvGameName = tvGameName;
        this.tvTips = tvTips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRecommendAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the item root itself;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.app_item_search_recommend_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRecommendAppBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_tips;
            LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutTips != null) {
                id = R.id.tv_game_name;
                AlphaTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
                if (tvGameName != null) {
                    id = R.id.tv_tips;
                    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                    if (tvTips != null) {
                        return new SearchRecommendAppBinding((LinearLayout) rootView, layoutTips, tvGameName, tvTips);
                    }
                }
            }
        }
        // Reached only by leaving the labeled block, with id still set to the lookup that returned
        // null; for a missing tv_tips the resource name ends in id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
