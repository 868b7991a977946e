/*
 * Binds a layout with a LinearLayout root that holds an included title bar and a
 * SortTypeListVView. The title bar is wrapped in its own TitleBarBinding, while the sort view is
 * kept as a direct reference. Both are required, so bind throws if either is absent and the fields
 * are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.SortTypeListVView;

public final class FragmentHomeGameHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titlebar;

  @NonNull
  public final SortTypeListVView viewSortType;

  private FragmentHomeGameHubBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding titlebar, @NonNull SortTypeListVView viewSortType) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.viewSortType = viewSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params. The view joins
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_home_game_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameHubBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // A missing title bar ends the block before the sort view is searched, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      TitleBarBinding titlebar = TitleBarBinding.bind(layoutTitlebar);

      id = R.id.view_sort_type;
      // The found view is cast to SortTypeListVView on assignment, so a view of another type under
      // this id throws ClassCastException.
      SortTypeListVView viewSortType = ViewBindings.findChildViewById(rootView, id);
      if (viewSortType == null) {
        break missingId;
      }

      return new FragmentHomeGameHubBinding((LinearLayout) rootView, titlebar, viewSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
