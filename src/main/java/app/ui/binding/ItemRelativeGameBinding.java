/*
 * Binds a layout with a RelativeLayout root holding an image view and three text views. bind finds
 * the four children by id and also exposes the root as layoutContainer, so that field and getRoot
 * refer to one object. Both inflate overloads end in bind, which throws naming the first child it
 * fails to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class ItemRelativeGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not a child: bind assigns the root view here, so it is always the same instance that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGameName;

  private ItemRelativeGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscount, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContainer = layoutContainer;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelativeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelativeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only provides layout params. addView follows
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_relative_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelativeGameBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the missing-view error and leaves
      // id at iv_icon until the next step. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // tv_game_name is checked last, so its id is reported only when the three earlier views were
      // all found.
      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemRelativeGameBinding((RelativeLayout) rootView, ivIcon, layoutContainer, tvDesc,
          tvDiscount, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
