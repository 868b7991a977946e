/*
 * Binds one coupon row built from app_item_game_coupon2: a left ConstraintLayout holding an image,
 * a right ConstraintLayout with a nested top area, several text fields, an option control and a
 * divider line. inflate builds the row and delegates to bind. bind resolves twelve children in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so the public fields are never null once a
 * binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

public final class GameCoupon2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  /**
   * clRightTop and clRightTopContent are separate lookups; both ids must exist below the root,
   * whatever their nesting.
   */
  @NonNull
  public final ConstraintLayout clRightTop;

  @NonNull
  public final ConstraintLayout clRightTopContent;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AlphaTextView tvOption;

  @NonNull
  public final TextView tvSill;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  private GameCoupon2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull ConstraintLayout clRightTop, @NonNull ConstraintLayout clRightTopContent,
      @NonNull ImageView ivLeft, @NonNull TextView tvDescribe, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull AlphaTextView tvOption, @NonNull TextView tvSill,
      @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.clRightTop = clRightTop;
    this.clRightTopContent = clRightTopContent;
    this.ivLeft = ivLeft;
    this.tvDescribe = tvDescribe;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOption = tvOption;
    this.tvSill = tvSill;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCoupon2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCoupon2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row the parent's layout params without
    // adding it. Passing true adds it at once, so parent must then be non-null.
    View root = inflater.inflate(R.layout.app_item_game_coupon2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCoupon2ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.cl_right_top;
      ConstraintLayout clRightTop = ViewBindings.findChildViewById(rootView, id);
      if (clRightTop == null) {
        break missingId;
      }

      id = R.id.cl_right_top_content;
      ConstraintLayout clRightTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clRightTopContent == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_option;
      AlphaTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_sill;
      TextView tvSill = ViewBindings.findChildViewById(rootView, id);
      if (tvSill == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the constructor.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new GameCoupon2ItemBinding((ConstraintLayout) rootView, clLeft, clRight, clRightTop,
          clRightTopContent, ivLeft, tvDescribe, tvMoney, tvName, tvOption, tvSill, tvTime, vLine);
    }
    // For example, with cl_left through tv_money found but tv_name absent, id is R.id.tv_name
    // here. tv_option, tv_sill, tv_time and v_line are never looked up, and the message names
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
