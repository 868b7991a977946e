/*
 * Wraps one inflated new-game section layout, exposing its label, left line and nested
 * HomeNewGameView list. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the three children in order and builds the instance only if all exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.HomeNewGameView;

/** Views of app_item_new_game_module: one section of new games (label, left line, its games). */
public final class NewGameModuleItemBinding implements ViewBinding {
  /**
   * Root of the section. bind casts to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HomeNewGameView, so the view with id game_list_view must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HomeNewGameView gameListView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View leftLineView;

  private NewGameModuleItemBinding(@NonNull LinearLayout rootView, @NonNull HomeNewGameView gameListView, @NonNull TextView labelText, @NonNull View leftLineView) {
    this.rootView = rootView;
    this.gameListView = gameListView;
    this.labelText = labelText;
    this.leftLineView = leftLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGameModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_new_game_module, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks game_list_view, label_text and left_line_view in that order. The first missing one
   * stops the search and is the only id named in the exception.
   */
  @NonNull
  public static NewGameModuleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_list_view;
      HomeNewGameView gameListView = ViewBindings.findChildViewById(rootView, id);
      if (gameListView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.left_line_view;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      return new NewGameModuleItemBinding((LinearLayout) rootView, gameListView, labelText, leftLineView);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
