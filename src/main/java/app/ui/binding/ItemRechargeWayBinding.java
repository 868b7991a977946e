/*
 * Binds a layout with a LinearLayout root that holds a CheckBox, an icon, three text views, a
 * nested LinearLayout and a divider view. bind looks up these seven children in order and throws,
 * naming the first one that is missing. The root itself is also exposed as layoutContainer, so
 * that field and getRoot return the same object. Both inflate overloads end in bind, so every path
 * yields either a fully populated binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

public final class ItemRechargeWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the root view itself rather than a child, so any change made through this field is a
   * change to what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedCoin;

  @NonNull
  public final View viewDivider;

  private ItemRechargeWayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutOther, @NonNull TextView tvCoinBalance, @NonNull TextView tvName,
      @NonNull TextView tvNeedCoin, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivIcon = ivIcon;
    this.layoutContainer = layoutContainer;
    this.layoutOther = layoutOther;
    this.tvCoinBalance = tvCoinBalance;
    this.tvName = tvName;
    this.tvNeedCoin = tvNeedCoin;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only a true attachToParent adds the view to parent here, so a null parent is allowed only
    // with false.
    View root = inflater.inflate(com.ixtero.android.R.layout.app_item_recharge_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeWayBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Example: if checkbox, iv_icon, layout_other and tv_coin_balance are found but tv_name is
    // absent, the break fires with id set to tv_name. tv_need_coin and view_divider are then never
    // searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.ixtero.android.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is done for the container because it is the root itself. It cannot be missing,
      // and id is left unchanged at this step.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = com.ixtero.android.R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = com.ixtero.android.R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = com.ixtero.android.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.ixtero.android.R.id.tv_need_coin;
      TextView tvNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCoin == null) {
        break missingId;
      }

      id = com.ixtero.android.R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and layoutContainer receive the same instance. A root that is not a LinearLayout
      // has already thrown ClassCastException at the container cast above.
      return new ItemRechargeWayBinding((LinearLayout) rootView, checkbox, ivIcon, layoutContainer,
          layoutOther, tvCoinBalance, tvName, tvNeedCoin, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
