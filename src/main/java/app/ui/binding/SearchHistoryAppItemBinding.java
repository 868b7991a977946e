/*
 * Wraps a search-history list item whose LinearLayout root holds one AlphaTextView with the game
 * name. inflate builds the item and hands its root to bind. bind looks up only tv_game_name, so a
 * binding is returned only when that view exists and has that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHistoryAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView gameNameText;

  private SearchHistoryAppItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView gameNameText) {
    this.rootView = rootView;
    this.gameNameText = gameNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_search_history_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryAppItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id equal to R.id.tv_game_name, so the message
    // below can only name that view.
    missingId: {
      id = R.id.tv_game_name;
      AlphaTextView gameNameText = (AlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new SearchHistoryAppItemBinding((LinearLayout) rootView, gameNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
