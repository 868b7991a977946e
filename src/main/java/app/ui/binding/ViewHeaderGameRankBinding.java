/*
 * Binds a layout with a ConstraintLayout root holding three groups of views, prefixed left, middle
 * and right. Each group has the same six views: a background ConstraintLayout, a MagicButton, an
 * image view, a ConstraintLayout, and two text views, eighteen references in all. bind looks them
 * up left first, then middle, then right, in one fixed order within each group, and throws with
 * the first missing id. Both inflate overloads end in bind, so a constructed binding holds all
 * eighteen views and none is null.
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
import com.ixtero.android.ui.widget.button.MagicButton;

public final class ViewHeaderGameRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout leftBgView;

  @NonNull
  public final MagicButton leftBtnMagic;

  @NonNull
  public final ImageView leftIvAppIcon;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView leftTvAppName;

  @NonNull
  public final TextView leftTvAppType;

  @NonNull
  public final ConstraintLayout middleBgView;

  @NonNull
  public final MagicButton middleBtnMagic;

  @NonNull
  public final ImageView middleIvAppIcon;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView middleTvAppName;

  @NonNull
  public final TextView middleTvAppType;

  @NonNull
  public final ConstraintLayout rightBgView;

  @NonNull
  public final MagicButton rightBtnMagic;

  @NonNull
  public final ImageView rightIvAppIcon;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightTvAppName;

  @NonNull
  public final TextView rightTvAppType;

  /**
   * Arguments follow the field order: for each of left, middle and right come bg view, button,
   * icon, layout, name text and type text. Swapping two parameters of the same type would still
   * compile but would bind the wrong views.
   */
  private ViewHeaderGameRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftBgView, @NonNull MagicButton leftBtnMagic,
      @NonNull ImageView leftIvAppIcon, @NonNull ConstraintLayout leftLayout,
      @NonNull TextView leftTvAppName, @NonNull TextView leftTvAppType,
      @NonNull ConstraintLayout middleBgView, @NonNull MagicButton middleBtnMagic,
      @NonNull ImageView middleIvAppIcon, @NonNull ConstraintLayout middleLayout,
      @NonNull TextView middleTvAppName, @NonNull TextView middleTvAppType,
      @NonNull ConstraintLayout rightBgView, @NonNull MagicButton rightBtnMagic,
      @NonNull ImageView rightIvAppIcon, @NonNull ConstraintLayout rightLayout,
      @NonNull TextView rightTvAppName, @NonNull TextView rightTvAppType) {
    this.rootView = rootView;
    this.leftBgView = leftBgView;
    this.leftBtnMagic = leftBtnMagic;
    this.leftIvAppIcon = leftIvAppIcon;
    this.leftLayout = leftLayout;
    this.leftTvAppName = leftTvAppName;
    this.leftTvAppType = leftTvAppType;
    this.middleBgView = middleBgView;
    this.middleBtnMagic = middleBtnMagic;
    this.middleIvAppIcon = middleIvAppIcon;
    this.middleLayout = middleLayout;
    this.middleTvAppName = middleTvAppName;
    this.middleTvAppType = middleTvAppType;
    this.rightBgView = rightBgView;
    this.rightBtnMagic = rightBtnMagic;
    this.rightIvAppIcon = rightIvAppIcon;
    this.rightLayout = rightLayout;
    this.rightTvAppName = rightTvAppName;
    this.rightTvAppType = rightTvAppType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it just when attachToParent is
    // true, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.app_view_header_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderGameRankBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Example: if middle_btn_magic is missing, the six left lookups and middle_bg_view have
    // passed. The break fires with id set to middle_btn_magic, and no right-side view is searched.
    missingId: {
      id = R.id.left_bg_view;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type. A view of another class under this id throws ClassCastException rather than
      // taking the break.
      ConstraintLayout leftBgView = ViewBindings.findChildViewById(rootView, id);
      if (leftBgView == null) {
        break missingId;
      }

      id = R.id.left_btn_magic;
      MagicButton leftBtnMagic = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnMagic == null) {
        break missingId;
      }

      id = R.id.left_iv_app_icon;
      ImageView leftIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIvAppIcon == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_tv_app_name;
      TextView leftTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (leftTvAppName == null) {
        break missingId;
      }

      id = R.id.left_tv_app_type;
      TextView leftTvAppType = ViewBindings.findChildViewById(rootView, id);
      if (leftTvAppType == null) {
        break missingId;
      }

      // Middle group: the same six lookups as the left group with the middle prefix, checked in
      // the same order.
      id = R.id.middle_bg_view;
      ConstraintLayout middleBgView = ViewBindings.findChildViewById(rootView, id);
      if (middleBgView == null) {
        break missingId;
      }

      id = R.id.middle_btn_magic;
      MagicButton middleBtnMagic = ViewBindings.findChildViewById(rootView, id);
      if (middleBtnMagic == null) {
        break missingId;
      }

      id = R.id.middle_iv_app_icon;
      ImageView middleIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIvAppIcon == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middle_tv_app_name;
      TextView middleTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (middleTvAppName == null) {
        break missingId;
      }

      id = R.id.middle_tv_app_type;
      TextView middleTvAppType = ViewBindings.findChildViewById(rootView, id);
      if (middleTvAppType == null) {
        break missingId;
      }

      // Right group, last of the three. Its lookups run only when all twelve left and middle views
      // were found.
      id = R.id.right_bg_view;
      ConstraintLayout rightBgView = ViewBindings.findChildViewById(rootView, id);
      if (rightBgView == null) {
        break missingId;
      }

      id = R.id.right_btn_magic;
      MagicButton rightBtnMagic = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnMagic == null) {
        break missingId;
      }

      id = R.id.right_iv_app_icon;
      ImageView rightIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIvAppIcon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_tv_app_name;
      TextView rightTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (rightTvAppName == null) {
        break missingId;
      }

      id = R.id.right_tv_app_type;
      TextView rightTvAppType = ViewBindings.findChildViewById(rootView, id);
      if (rightTvAppType == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ViewHeaderGameRankBinding((ConstraintLayout) rootView, leftBgView, leftBtnMagic,
          leftIvAppIcon, leftLayout, leftTvAppName, leftTvAppType, middleBgView, middleBtnMagic,
          middleIvAppIcon, middleLayout, middleTvAppName, middleTvAppType, rightBgView,
          rightBtnMagic, rightIvAppIcon, rightLayout, rightTvAppName, rightTvAppType);
    }
    // getResourceName turns the saved id into its full resource name, so the message reports a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
