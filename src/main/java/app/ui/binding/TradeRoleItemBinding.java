/*
 * Binds the app_item_trade_role_list layout, whose ConstraintLayout root contains a second
 * ConstraintLayout, a RoundedImageView, an AlphaConstraintLayout, a TagInfosLayout and four text
 * views. bind resolves the eight children in a fixed order and throws a NullPointerException
 * naming the first missing id; only when all are found does it build the binding. Both inflate
 * overloads create the view tree without attaching it through the inflater and then hand it to
 * bind, so each binding instance wraps exactly one inflated item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.TagInfosLayout;
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;
import com.ixtero.android.ui.widget.roundimageview.RoundedImageView;

public final class TradeRoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant constraint layout found by the cl_top id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * A descendant of the root, not the root itself: findChildViewById only searches the views below
   * rootView, so the root's own id is never matched here.
   */
  @NonNull
  public final AlphaConstraintLayout layoutItemRootView;

  @NonNull
  public final TagInfosLayout layoutTags;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private TradeRoleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RoundedImageView ivIcon,
      @NonNull AlphaConstraintLayout layoutItemRootView, @NonNull TagInfosLayout layoutTags,
      @NonNull TextView tvPrice, @NonNull TextView tvServer, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivIcon = ivIcon;
    this.layoutItemRootView = layoutItemRootView;
    this.layoutTags = layoutTags;
    this.tvPrice = tvPrice;
    this.tvServer = tvServer;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params on the XML root are dropped and the item is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which is what bind expects;
    // passing true would make it return the parent instead.
    View root = inflater.inflate(R.layout.app_item_trade_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeRoleItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cl_top;
      // The generic findChildViewById casts to the declared type, so a view of another class under
      // this id throws ClassCastException instead of returning null.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_item_root_view;
      AlphaConstraintLayout layoutItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemRootView == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      TagInfosLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a ConstraintLayout
      // for the cast to succeed.
      return new TradeRoleItemBinding((ConstraintLayout) rootView, clTop, ivIcon,
          layoutItemRootView, layoutTags, tvPrice, tvServer, tvTips, tvTitle);
    }
    // If the first three views exist but layout_tags does not, id is R.id.layout_tags and the
    // exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
