/*
 * Binds the header of a game comment list screen: a comment count, a sort label, a sort icon and
 * the RelativeLayout around the sort controls. The inflate overloads build
 * app_activity_game_comment_list and pass its root to bind. bind resolves the four child views in
 * a fixed order and fails fast on the first one missing from the tree, so a caller never receives
 * a binding that holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class GameCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvSort;

  private GameCommentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSort,
      @NonNull RelativeLayout rlSort, @NonNull TextView tvCommentNum, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.rlSort = rlSort;
    this.tvCommentNum = tvCommentNum;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens in one place, the branch below,
    // after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.app_activity_game_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_sort;
      // findChildViewById searches the views below rootView and does not match rootView itself, so
      // an id placed on the root counts as missing.
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new GameCommentListBinding((LinearLayout) rootView, imgSort, rlSort, tvCommentNum,
          tvSort);
    }
    // For example, with img_sort found but rl_sort absent, id is R.id.rl_sort at this point and
    // the message names it. getResourceName throws Resources.NotFoundException instead if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
