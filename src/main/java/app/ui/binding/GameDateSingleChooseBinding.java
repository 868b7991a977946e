/*
 * Wraps the app_pop_game_date_single_choose layout, a FrameLayout root holding a single
 * GameDateSingleListView. inflate inflates that layout and passes its root to bind. bind finds the
 * list view at R.id.date_recycler_view and builds the binding, or throws a NullPointerException
 * naming that id if the view is absent.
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
import com.ixtero.android.ui.widget.container.GameDateSingleListView;

public final class GameDateSingleChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as GameDateSingleListView, so the layout must place that class or a subclass at
   * R.id.date_recycler_view.
   */
  @NonNull
  public final GameDateSingleListView dateRecyclerView;

  private GameDateSingleChooseBinding(@NonNull FrameLayout rootView,
      @NonNull GameDateSingleListView dateRecyclerView) {
    this.rootView = rootView;
    this.dateRecyclerView = dateRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDateSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDateSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.app_pop_game_date_single_choose, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDateSingleChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date_recycler_view;
      GameDateSingleListView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      // With only one lookup there is a single failure point, so date_recycler_view is the only id
      // the message can name.
      return new GameDateSingleChooseBinding((FrameLayout) rootView, dateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
