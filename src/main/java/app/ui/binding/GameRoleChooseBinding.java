/*
 * Wraps the app_pop_game_role_choose layout: a FrameLayout root and one GameRoleListView child.
 * inflate inflates that layout and passes the root to bind. bind looks up R.id.role_recycler_view
 * and either builds the binding or throws a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.GameRoleListView;

public final class GameRoleChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor from the view bind found at R.id.role_recycler_view; declared as
   * GameRoleListView, so that class must sit there.
   */
  @NonNull
  public final GameRoleListView roleRecyclerView;

  private GameRoleChooseBinding(@NonNull FrameLayout rootView,
      @NonNull GameRoleListView roleRecyclerView) {
    this.rootView = rootView;
    this.roleRecyclerView = roleRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRoleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRoleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_pop_game_role_choose, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRoleChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.role_recycler_view;
      GameRoleListView roleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of any other class fails here
      // with a ClassCastException.
      return new GameRoleChooseBinding((FrameLayout) rootView, roleRecyclerView);
    }
    // Runs only when the role list view is missing, so id is always R.id.role_recycler_view at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
