/*
 * Holds typed references to the views of the app_item_charge_history layout: a LinearLayout root,
 * one image view, two nested linear layouts and six text views. Both inflate overloads end in
 * bind, which looks up every child by id before the private constructor runs. A binding is
 * therefore never built with a null view, and a layout that lacks an id fails when it is bound,
 * not later when a field is read.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class ChargeHistoryItemBinding implements ViewBinding {
  /**
   * The inflated root itself, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetType;

  @NonNull
  public final TextView tvTime;

  private ChargeHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutInfo,
      @NonNull TextView tvMoney, @NonNull TextView tvOrder, @NonNull TextView tvPayType,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.layoutDetail = layoutDetail;
    this.layoutInfo = layoutInfo;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvPayType = tvPayType;
    this.tvTarget = tvTarget;
    this.tvTargetType = tvTargetType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are dropped and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root and not
    // the parent; the parent is only used to build layout params. Attaching is done by hand below,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_item_charge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_type;
      TextView tvTargetType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ChargeHistoryItemBinding((LinearLayout) rootView, ivExpand, layoutDetail,
          layoutInfo, tvMoney, tvOrder, tvPayType, tvTarget, tvTargetType, tvTime);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // first four views are found but tv_order is absent, id is R.id.tv_order and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
