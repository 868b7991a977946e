/*
 * Gives an activity typed access to the views of app_activity_game_coupon2: a swipe-to-refresh
 * container and three sections named game, month and novice, each with a ConstraintLayout, a list
 * view and a title. inflate builds the layout and delegates to bind, which resolves all ten views
 * in declaration order and returns a binding only when every one is present. Otherwise bind throws
 * a NullPointerException naming the first missing id. A layout edit that drops or renames one of
 * these ids therefore shows up on first inflation rather than as a later null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.GameCoupon2View;
import com.ixtero.android.ui.widget.container.GameCouponView;

public final class GameCoupon2ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGameCoupon;

  @NonNull
  public final ConstraintLayout clMonthCoupon;

  @NonNull
  public final ConstraintLayout clNoviceCoupon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final GameCouponView rvGameCoupon;

  @NonNull
  public final GameCoupon2View rvMonthCoupon;

  @NonNull
  public final GameCoupon2View rvNoviceCoupon;

  @NonNull
  public final TextView tvGameCouponTitle;

  @NonNull
  public final TextView tvMonthCouponTitle;

  @NonNull
  public final TextView tvNoviceCouponTitle;

  private GameCoupon2ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGameCoupon, @NonNull ConstraintLayout clMonthCoupon,
      @NonNull ConstraintLayout clNoviceCoupon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull GameCouponView rvGameCoupon, @NonNull GameCoupon2View rvMonthCoupon,
      @NonNull GameCoupon2View rvNoviceCoupon, @NonNull TextView tvGameCouponTitle,
      @NonNull TextView tvMonthCouponTitle, @NonNull TextView tvNoviceCouponTitle) {
    this.rootView = rootView;
    this.clGameCoupon = clGameCoupon;
    this.clMonthCoupon = clMonthCoupon;
    this.clNoviceCoupon = clNoviceCoupon;
    this.refreshLayout = refreshLayout;
    this.rvGameCoupon = rvGameCoupon;
    this.rvMonthCoupon = rvMonthCoupon;
    this.rvNoviceCoupon = rvNoviceCoupon;
    this.tvGameCouponTitle = tvGameCouponTitle;
    this.tvMonthCouponTitle = tvMonthCouponTitle;
    this.tvNoviceCouponTitle = tvNoviceCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCoupon2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCoupon2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true the root is added
    // below, so parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.app_activity_game_coupon2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCoupon2ActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_game_coupon;
      ConstraintLayout clGameCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clGameCoupon == null) {
        break missingId;
      }

      id = R.id.cl_month_coupon;
      ConstraintLayout clMonthCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clMonthCoupon == null) {
        break missingId;
      }

      id = R.id.cl_novice_coupon;
      ConstraintLayout clNoviceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clNoviceCoupon == null) {
        break missingId;
      }

      // The id name differs from the field name, so the message for a missing refresh layout names
      // fl_refresh.
      id = R.id.fl_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_game_coupon;
      GameCouponView rvGameCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCoupon == null) {
        break missingId;
      }

      id = R.id.rv_month_coupon;
      GameCoupon2View rvMonthCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthCoupon == null) {
        break missingId;
      }

      id = R.id.rv_novice_coupon;
      GameCoupon2View rvNoviceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvNoviceCoupon == null) {
        break missingId;
      }

      id = R.id.tv_game_coupon_title;
      TextView tvGameCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_coupon_title;
      TextView tvMonthCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_novice_coupon_title;
      TextView tvNoviceCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceCouponTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast to LinearLayout is the last
      // check that can fail.
      return new GameCoupon2ActivityBinding((LinearLayout) rootView, clGameCoupon, clMonthCoupon,
          clNoviceCoupon, refreshLayout, rvGameCoupon, rvMonthCoupon, rvNoviceCoupon,
          tvGameCouponTitle, tvMonthCouponTitle, tvNoviceCouponTitle);
    }
    // For example, if the three section layouts and fl_refresh are found but rv_game_coupon is
    // not, id is R.id.rv_game_coupon here. The five lookups after it never run, and the message
    // names rv_game_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
