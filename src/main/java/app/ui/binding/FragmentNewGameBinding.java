/*
 * Binds the new-game fragment layout, whose root is a FrameLayout holding a HomeNewGameModuleView
 * and a SwipeRefreshLayout. bind checks module_list_view and then refresh_layout, breaking out of
 * a labeled block on the first null and throwing a NullPointerException with that id's resource
 * name. Only when both are found does it cast the root and construct the binding. inflate creates
 * the view without attaching it, adds it to parent when asked, and calls bind.
 */
package app.ui.binding;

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

/** Views of app_fragment_new_game (NewGameFragment). */
public final class FragmentNewGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeNewGameModuleView moduleListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentNewGameBinding(@NonNull FrameLayout rootView, @NonNull HomeNewGameModuleView moduleListView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.moduleListView = moduleListView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module_list_view;
      // The generic findChildViewById returns the view typed as HomeNewGameModuleView. A view of
      // another class under this id fails with ClassCastException at this assignment, not with the
      // missing-view message.
      HomeNewGameModuleView moduleListView = ViewBindings.findChildViewById(rootView, id);
      if (moduleListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be this layout's FrameLayout root; otherwise this cast throws
      // ClassCastException after both lookups have succeeded.
      return new FragmentNewGameBinding((FrameLayout) rootView, moduleListView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
