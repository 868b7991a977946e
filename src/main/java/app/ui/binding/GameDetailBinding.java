/*
 * Looks up the child views of the game detail tab once and keeps them in final fields, so callers
 * reach the screenshot list, the summary with its expand label and arrow, and the intro, activity,
 * VIP and related sections without searching again. Control runs from inflate, which builds the
 * view tree, into bind, which finds each child by id in a fixed order and only then calls the
 * private constructor. The first absent view stops the search and raises a NullPointerException
 * naming its resource. The root is cast to NestedScrollView, so bind expects the root of this
 * layout and not just any view.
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
 * Binding for R.layout.app_fragment_game_detail: the detail tab of the game detail.
 */
public final class GameDetailBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires; it is
     * the view that was passed to bind, cast to its layout type.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;
    /**
     * No public field is ever null: bind throws before construction if any lookup fails, so these
     * views can be read without null checks.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageList;
    @NonNull
    public final com.ixtero.android.ui.widget.ExpandTextView summaryText;
    @NonNull
    public final android.widget.TextView expandLabel;
    @NonNull
    public final android.widget.ImageView expandArrow;
    @NonNull
    public final android.widget.LinearLayout introSection;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final android.widget.LinearLayout activitySection;
    @NonNull
    public final android.widget.RelativeLayout activityEntry;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView activityList;
    @NonNull
    public final android.widget.LinearLayout vipSection;
    @NonNull
    public final com.ixtero.android.ui.widget.FadeMaxHeightLayout vipContainer;
    @NonNull
    public final com.ixtero.android.ui.widget.container.GameDetailVIPListView vipCards;
    @NonNull
    public final android.widget.TextView vipMoreButton;
    @NonNull
    public final android.widget.LinearLayout relatedSection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relatedList;

    /**
     * Only bind calls this, after every lookup has succeeded. Several parameters share a type
     * (three RecyclerViews, four LinearLayouts, three TextViews), so swapping two arguments in
     * bind would still compile but wire the wrong view to a field.
     */
    private GameDetailBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull androidx.recyclerview.widget.RecyclerView imageList, @NonNull com.ixtero.android.ui.widget.ExpandTextView summaryText, @NonNull android.widget.TextView expandLabel, @NonNull android.widget.ImageView expandArrow, @NonNull android.widget.LinearLayout introSection, @NonNull android.widget.TextView introText, @NonNull android.widget.LinearLayout activitySection, @NonNull android.widget.RelativeLayout activityEntry, @NonNull androidx.recyclerview.widget.RecyclerView activityList, @NonNull android.widget.LinearLayout vipSection, @NonNull com.ixtero.android.ui.widget.FadeMaxHeightLayout vipContainer, @NonNull com.ixtero.android.ui.widget.container.GameDetailVIPListView vipCards, @NonNull android.widget.TextView vipMoreButton, @NonNull android.widget.LinearLayout relatedSection, @NonNull androidx.recyclerview.widget.RecyclerView relatedList) {
        this.rootView = rootView;
        this.imageList = imageList;
        this.summaryText = summaryText;
        this.expandLabel = expandLabel;
        this.expandArrow = expandArrow;
        this.introSection = introSection;
        this.introText = introText;
        this.activitySection = activitySection;
        this.activityEntry = activityEntry;
        this.activityList = activityList;
        this.vipSection = vipSection;
        this.vipContainer = vipContainer;
        this.vipCards = vipCards;
        this.vipMoreButton = vipMoreButton;
        this.relatedSection = relatedSection;
        this.relatedList = relatedList;
    }

    /**
     * Returns the root typed as NestedScrollView rather than View, so callers can use scrolling
     * methods without a cast.
     */
    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a
     * container until something adds the view.
     */
    @NonNull
    public static GameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent only supplies layout parameters, and the
     * caller must add the view itself.
     */
    @NonNull
    public static GameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // the parent, which is what bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.app_fragment_game_detail, parent, false);
        // Passing true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as it comes from this layout; it only
     * collects references and inflates nothing.
     */
    @NonNull
    public static GameDetailBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the message below.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below, while full
        // success returns from inside, so the code after the block runs only on failure.
        missingId:
        {
            // Lookups run in field order, so if two views are missing only the earlier one in this
            // sequence is reported.
            id = R.id.rv_images;
            androidx.recyclerview.widget.RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }
            id = R.id.tv_summary;
            com.ixtero.android.ui.widget.ExpandTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.tv_expand;
            android.widget.TextView expandLabel = ViewBindings.findChildViewById(rootView, id);
            if (expandLabel == null) {
                break missingId;
            }
            id = R.id.iv_expand;
            android.widget.ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
            if (expandArrow == null) {
                break missingId;
            }
            id = R.id.ll_intro;
            android.widget.LinearLayout introSection = ViewBindings.findChildViewById(rootView, id);
            if (introSection == null) {
                break missingId;
            }
            id = R.id.tv_intro;
            android.widget.TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }
            id = R.id.ll_activity;
            android.widget.LinearLayout activitySection = ViewBindings.findChildViewById(rootView, id);
            if (activitySection == null) {
                break missingId;
            }
            id = R.id.rl_activity;
            android.widget.RelativeLayout activityEntry = ViewBindings.findChildViewById(rootView, id);
            if (activityEntry == null) {
                break missingId;
            }
            id = R.id.rv_activity;
            androidx.recyclerview.widget.RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
            if (activityList == null) {
                break missingId;
            }
            id = R.id.ll_vip;
            android.widget.LinearLayout vipSection = ViewBindings.findChildViewById(rootView, id);
            if (vipSection == null) {
                break missingId;
            }
            id = R.id.fl_vip;
            com.ixtero.android.ui.widget.FadeMaxHeightLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
            if (vipContainer == null) {
                break missingId;
            }
            id = R.id.vip_list;
            com.ixtero.android.ui.widget.container.GameDetailVIPListView vipCards = ViewBindings.findChildViewById(rootView, id);
            if (vipCards == null) {
                break missingId;
            }
            id = R.id.btn_vip_view_more;
            android.widget.TextView vipMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (vipMoreButton == null) {
                break missingId;
            }
            id = R.id.ll_related;
            android.widget.LinearLayout relatedSection = ViewBindings.findChildViewById(rootView, id);
            if (relatedSection == null) {
                break missingId;
            }
            id = R.id.rv_related;
            androidx.recyclerview.widget.RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
            if (relatedList == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a NestedScrollView, and that
            // check happens only after all children have been found.
            return new GameDetailBinding((androidx.core.widget.NestedScrollView) rootView, imageList, summaryText, expandLabel, expandArrow, introSection, introText, activitySection, activityEntry, activityList, vipSection, vipContainer, vipCards, vipMoreButton, relatedSection, relatedList);
        }
        // id still holds the resource of the failed lookup. For example, if tv_summary is absent,
        // id is R.id.tv_summary and the message ends with its full name in package:id/tv_summary
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a crash at bind time instead of a later null
        // dereference on a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
