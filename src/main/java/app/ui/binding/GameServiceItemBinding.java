/*
 * Keeps direct, typed references to the image and three text views of one game-service list item,
 * so callers never look views up by id. Both inflate overloads build the item layout and pass its
 * root to bind. bind finds and casts every child before the private constructor runs, so every
 * instance has all four views. If a view is missing, bind throws a NullPointerException that names
 * the id.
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

import com.ixtero.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the root with the narrower ConstraintLayout type, so callers can use
 * layout-specific methods without a cast.
 */
public final class GameServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView reserveText;

  @NonNull
  public final TextView serverNameText;

  private GameServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull TextView openTimeText, @NonNull TextView reserveText,
      @NonNull TextView serverNameText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.openTimeText = openTimeText;
    this.reserveText = reserveText;
    this.serverNameText = serverNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so the inflater can build layout params from it, but attachToRoot is
    // always false. Attaching happens just below, and only on request, so a true flag needs a
    // non-null parent or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_item_game_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after any break id still holds the first view that
    // was not found. The message below reports exactly that view, not a later one.
    missingId: {
      id = R.id.iv_img1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView openTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView reserveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reserveText == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView serverNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serverNameText == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout. A view of another class
      // throws ClassCastException here even when all four children exist.
      return new GameServiceItemBinding((ConstraintLayout) rootView, image1, openTimeText,
          reserveText, serverNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
