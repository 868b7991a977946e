/*
 * Binds the list header layout, made of a class filter row, two sort buttons and an included
 * podium block. bind first finds the filter layout, then the root of the included block, which it
 * passes to GameRankHeaderBinding.bind to get a nested binding, and finally finds the two sort
 * buttons. The first absent view throws a NullPointerException naming its id.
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

/** Views of app_view_game_list_header: the sort buttons of a class list and the podium above the game lists. */
public final class GameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classFilterLayout;

  /**
   * Nested binding for the included podium; its views are reached as rankHeader.firstName and so
   * on, not through fields of this class.
   */
  @NonNull
  public final GameRankHeaderBinding rankHeader;

  @NonNull
  public final TextView sortBtnFirst;

  @NonNull
  public final TextView sortBtnSecond;

  private GameListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout classFilterLayout, @NonNull GameRankHeaderBinding rankHeader, @NonNull TextView sortBtnFirst, @NonNull TextView sortBtnSecond) {
    this.rootView = rootView;
    this.classFilterLayout = classFilterLayout;
    this.rankHeader = rankHeader;
    this.sortBtnFirst = sortBtnFirst;
    this.sortBtnSecond = sortBtnSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; passing attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.app_view_game_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_filter_layout;
      LinearLayout classFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (classFilterLayout == null) {
        break missingId;
      }

      id = R.id.rank_header;
      // Only the root of the included layout is looked up here, by the include's id; it is typed
      // View because the nested binding does the typed lookups.
      View rankHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (rankHeaderRoot == null) {
        break missingId;
      }
      // A view missing inside the podium is not handled by this block: the nested bind throws its
      // own NullPointerException, naming an id such as first_badge, before the sort buttons are
      // checked.
      GameRankHeaderBinding rankHeader = GameRankHeaderBinding.bind(rankHeaderRoot);

      id = R.id.sort_btn_first;
      TextView sortBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (sortBtnFirst == null) {
        break missingId;
      }

      id = R.id.sort_btn_second;
      TextView sortBtnSecond = ViewBindings.findChildViewById(rootView, id);
      if (sortBtnSecond == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new GameListBinding((LinearLayout) rootView, classFilterLayout, rankHeader, sortBtnFirst, sortBtnSecond);
    }
    // id is the last resource tried, so the message names the failed lookup, for example
    // sort_btn_second when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
