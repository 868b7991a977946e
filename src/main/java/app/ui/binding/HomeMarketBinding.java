/*
 * Binds the home market screen. Its LinearLayout root holds an app bar, a filter row with price,
 * cost-performance and release options, a pull-to-refresh RecyclerView, a search box, an indicator
 * and two line views. bind looks up sixteen views directly plus layout_titlebar, which it finds as
 * a plain View and hands to TitleBarBinding.bind. All seventeen lookups run before construction,
 * so callers get either a fully filled binding or an exception. The first missing id raises a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.ScaleDrawableTextView;
import com.ixtero.android.ui.widget.button.AlphaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the item bindings, the root here is a LinearLayout, so getRoot is declared with that
 * type.
 */
public final class HomeMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the ConstraintLayout found under cl_filtrate.
   */
  @NonNull
  public final ConstraintLayout filtrateLayout;

  /**
   * Holds the ImageView found under iv_price_switch_option.
   */
  @NonNull
  public final ImageView priceSwitchIcon;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the binding that TitleBarBinding.bind produced for the view with id layout_titlebar, not
   * that view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * These three filter options are AlphaTextView. If the layout declares another class for
   * tv_cost_perf_option, tv_price_option or tv_release_option, bind throws ClassCastException.
   */
  @NonNull
  public final AlphaTextView costPerfOption;

  /**
   * The tv_my_trade and tv_trade_description views must be ScaleDrawableTextView to pass the casts
   * in bind.
   */
  @NonNull
  public final ScaleDrawableTextView myTradeText;

  @NonNull
  public final AlphaTextView priceOption;

  @NonNull
  public final AlphaTextView releaseOption;

  @NonNull
  public final TextView searchTipText;

  @NonNull
  public final ScaleDrawableTextView tradeDescriptionText;

  /**
   * These three fields are plain View, so v_indicator, v_line1 and v_line2 need no cast and accept
   * any view class.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  private HomeMarketBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout filtrateLayout, @NonNull ImageView priceSwitchIcon,
      @NonNull LinearLayout indicatorLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TitleBarBinding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout searchLayout, @NonNull AlphaTextView costPerfOption,
      @NonNull ScaleDrawableTextView myTradeText, @NonNull AlphaTextView priceOption,
      @NonNull AlphaTextView releaseOption, @NonNull TextView searchTipText,
      @NonNull ScaleDrawableTextView tradeDescriptionText, @NonNull View indicatorView,
      @NonNull View line1View, @NonNull View line2View) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.filtrateLayout = filtrateLayout;
    this.priceSwitchIcon = priceSwitchIcon;
    this.indicatorLayout = indicatorLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.costPerfOption = costPerfOption;
    this.myTradeText = myTradeText;
    this.priceOption = priceOption;
    this.releaseOption = releaseOption;
    this.searchTipText = searchTipText;
    this.tradeDescriptionText = tradeDescriptionText;
    this.indicatorView = indicatorView;
    this.line1View = line1View;
    this.line2View = line2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens by hand when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break always leaves the id of the first missing
    // view for the message after the block.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_filtrate;
      ConstraintLayout filtrateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filtrateLayout == null) {
        break missingId;
      }

      id = R.id.iv_price_switch_option;
      ImageView priceSwitchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceSwitchIcon == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // The included title bar is first found as a plain View. A null here is reported as
      // layout_titlebar, like any other missing child.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs between the layout_titlebar and recycler_view lookups. Any exception from
      // TitleBarBinding.bind therefore propagates before the remaining ten lookups run.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_cost_perf_option;
      AlphaTextView costPerfOption = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (costPerfOption == null) {
        break missingId;
      }

      id = R.id.tv_my_trade;
      ScaleDrawableTextView myTradeText = (ScaleDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (myTradeText == null) {
        break missingId;
      }

      id = R.id.tv_price_option;
      AlphaTextView priceOption = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceOption == null) {
        break missingId;
      }

      id = R.id.tv_release_option;
      AlphaTextView releaseOption = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (releaseOption == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView searchTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTipText == null) {
        break missingId;
      }

      id = R.id.tv_trade_description;
      ScaleDrawableTextView tradeDescriptionText = (ScaleDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeDescriptionText == null) {
        break missingId;
      }

      // The last three lookups skip the cast because their fields are typed View.
      id = R.id.v_indicator;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share a type, such as
      // the three AlphaTextView options and the three View fields, so a swap would still compile
      // but bind the wrong views.
      return new HomeMarketBinding((LinearLayout) rootView, appBarLayout, filtrateLayout,
          priceSwitchIcon, indicatorLayout, refreshLayout, binding_titleBar, recyclerView,
          searchLayout, costPerfOption, myTradeText, priceOption, releaseOption, searchTipText,
          tradeDescriptionText, indicatorView, line1View, line2View);
    }
    // For example, if v_line1 is missing after all earlier lookups succeeded, id holds
    // R.id.v_line1 and the message ends in id/v_line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
