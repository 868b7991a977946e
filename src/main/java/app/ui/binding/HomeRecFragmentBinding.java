/*
 * Holds typed references to the nineteen child views of the app_fragment_home_rec layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind looks up each child in a fixed order and casts it to the type the layout is
 * expected to declare. Only when all nineteen are found does it build the binding through the
 * private constructor. The fields are final and every one is set from a successful lookup, so
 * callers can use them without null checks for as long as the binding is held.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.StateNestedScrollView;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.android.ui.widget.container.HomeClassView;
import com.ixtero.android.ui.widget.container.HomeModuleListView;
import com.ixtero.android.ui.widget.container.HomePageEntryView;
import com.ixtero.android.ui.widget.container.HomeAppListHView;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final with a private constructor, so instances come only from inflate or bind, and
 * a binding never exists with a child missing.
 */
public final class HomeRecFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final ConstraintLayout clGamePlayed;

    @NonNull
    public final ConstraintLayout clRollMsg;

    @NonNull
    public final HomeModuleListView collectionGameModule;

    @NonNull
    public final HomeClassView collectionSpecialClass;

    /**
     * Both this field and viewBanner hold a BannerViewPager. Telling them apart rests only on the
     * discount_banner and view_banner IDs used in bind.
     */
    @NonNull
    public final BannerViewPager discountBanner;

    @NonNull
    public final ConstraintLayout discountBannerLayout;

    @NonNull
    public final ImageView ivRollMsg;

    @NonNull
    public final HomeAppListHView reGamePlayed;

    @NonNull
    public final HomePageEntryView rePageEntry;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvDiscountMore;

    @NonNull
    public final TextView tvDiscountTitleName;

    @NonNull
    public final TextView tvSimpleGameName;

    @NonNull
    public final AlphaTextView tvToGameHub;

    @NonNull
    public final ViewFlipper vfRollMsg;

    @NonNull
    public final BannerViewPager viewBanner;

    /**
     * Typed as plain View, so the layout may declare any view class under view_mask and bind will
     * not cast it.
     */
    @NonNull
    public final View viewMask;

    @NonNull
    public final StateNestedScrollView viewScroll;

    /**
     * Several parameters share a type: four ConstraintLayouts, three TextViews and two
     * BannerViewPagers. Swapping two of them in the call from bind would still compile but would
     * wire a field to the wrong view, so argument order must match the field each lookup is meant
     * for.
     */
    private HomeRecFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clGamePlayed,
            @NonNull ConstraintLayout clRollMsg, @NonNull HomeModuleListView collectionGameModule,
            @NonNull HomeClassView collectionSpecialClass, @NonNull BannerViewPager discountBanner,
            @NonNull ConstraintLayout discountBannerLayout, @NonNull ImageView ivRollMsg,
            @NonNull HomeAppListHView reGamePlayed, @NonNull HomePageEntryView rePageEntry,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDiscountMore,
            @NonNull TextView tvDiscountTitleName, @NonNull TextView tvSimpleGameName,
            @NonNull AlphaTextView tvToGameHub, @NonNull ViewFlipper vfRollMsg,
            @NonNull BannerViewPager viewBanner, @NonNull View viewMask,
            @NonNull StateNestedScrollView viewScroll) {
        this.rootView = rootView;
        this.clBanner = clBanner;
        this.clGamePlayed = clGamePlayed;
        this.clRollMsg = clRollMsg;
        this.collectionGameModule = collectionGameModule;
        this.collectionSpecialClass = collectionSpecialClass;
        this.discountBanner = discountBanner;
        this.discountBannerLayout = discountBannerLayout;
        this.ivRollMsg = ivRollMsg;
        this.reGamePlayed = reGamePlayed;
        this.rePageEntry = rePageEntry;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDiscountMore = tvDiscountMore;
        this.tvDiscountTitleName = tvDiscountTitleName;
        this.tvSimpleGameName = tvSimpleGameName;
        this.tvToGameHub = tvToGameHub;
        this.vfRollMsg = vfRollMsg;
        this.viewBanner = viewBanner;
        this.viewMask = viewMask;
        this.viewScroll = viewScroll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRecFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater cannot build layout params for the root from a container,
        // so the root's layout attributes are not turned into params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attaching happens through addView, so
        // a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.app_fragment_home_rec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecFragmentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its ID.
        int id;
        // The lookups run in a fixed order, so when several children are absent only the first one
        // in this order is reported. For example, if both cl_roll_msg and view_scroll are missing,
        // the message names cl_roll_msg.
        missingId: {
            id = R.id.cl_banner;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // no match exists. The cast throws ClassCastException instead if a match exists but is
            // of another class, so each cast type must follow the layout.
            ConstraintLayout clBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBanner == null) {
                break missingId;
            }

            id = R.id.cl_game_played;
            ConstraintLayout clGamePlayed = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clGamePlayed == null) {
                break missingId;
            }

            id = R.id.cl_roll_msg;
            ConstraintLayout clRollMsg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRollMsg == null) {
                break missingId;
            }

            id = R.id.collection_game_module;
            HomeModuleListView collectionGameModule = (HomeModuleListView) ViewBindings.findChildViewById(rootView, id);
            if (collectionGameModule == null) {
                break missingId;
            }

            id = R.id.collection_special_class;
            HomeClassView collectionSpecialClass = (HomeClassView) ViewBindings.findChildViewById(rootView, id);
            if (collectionSpecialClass == null) {
                break missingId;
            }

            id = R.id.discount_banner;
            BannerViewPager discountBanner = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
            if (discountBanner == null) {
                break missingId;
            }

            id = R.id.discount_banner_layout;
            ConstraintLayout discountBannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (discountBannerLayout == null) {
                break missingId;
            }

            id = R.id.iv_roll_msg;
            ImageView ivRollMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRollMsg == null) {
                break missingId;
            }

            id = R.id.re_game_played;
            HomeAppListHView reGamePlayed = (HomeAppListHView) ViewBindings.findChildViewById(rootView, id);
            if (reGamePlayed == null) {
                break missingId;
            }

            id = R.id.re_page_entry;
            HomePageEntryView rePageEntry = (HomePageEntryView) ViewBindings.findChildViewById(rootView, id);
            if (rePageEntry == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_discount_more;
            TextView tvDiscountMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMore == null) {
                break missingId;
            }

            id = R.id.tv_discount_title_name;
            TextView tvDiscountTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTitleName == null) {
                break missingId;
            }

            id = R.id.tv_simple_game_name;
            TextView tvSimpleGameName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleGameName == null) {
                break missingId;
            }

            id = R.id.tv_to_game_hub;
            AlphaTextView tvToGameHub = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToGameHub == null) {
                break missingId;
            }

            id = R.id.vf_roll_msg;
            ViewFlipper vfRollMsg = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (vfRollMsg == null) {
                break missingId;
            }

            id = R.id.view_banner;
            BannerViewPager viewBanner = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewBanner == null) {
                break missingId;
            }

            id = R.id.view_mask;
            // No cast is needed because the field is a plain View.
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            id = R.id.view_scroll;
            StateNestedScrollView viewScroll = (StateNestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child has been found, so a root of
            // another class fails here with ClassCastException rather than with the missing-view
            // error.
            return new HomeRecFragmentBinding((LinearLayout) rootView, clBanner, clGamePlayed,
                    clRollMsg, collectionGameModule, collectionSpecialClass, discountBanner,
                    discountBannerLayout, ivRollMsg, reGamePlayed, rePageEntry, swipeRefreshLayout,
                    tvDiscountMore, tvDiscountTitleName, tvSimpleGameName, tvToGameHub, vfRollMsg,
                    viewBanner, viewMask, viewScroll);
        }
        // Reached only through a break, with id left at the lookup that returned null.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
