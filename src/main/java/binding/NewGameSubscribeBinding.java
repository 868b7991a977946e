/*
 * A view binding for the new-game subscribe screen: a FrameLayout root holding the module list and
 * its swipe-refresh wrapper. bind looks up the two children by id and throws, naming the first one
 * not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.HomeNewGameModuleView;

/** Views of app_activity_new_game_subscribe (NewGameSubscribeActivity). */
public final class NewGameSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeNewGameModuleView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private NewGameSubscribeBinding(@NonNull FrameLayout rootView, @NonNull HomeNewGameModuleView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGameSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_activity_new_game_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGameSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; list_view is
    // checked before refresh_layout.
    missingId: {
      id = R.id.list_view;
      HomeNewGameModuleView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new NewGameSubscribeBinding((FrameLayout) rootView, listView, refreshLayout);
    }
    // getResourceName turns the int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
