/*
 * A view binding for the playing-games screen: a LinearLayout root with the empty-state layout,
 * the recommendation grid, its no-data tip and its change button. bind looks the four views up by
 * id in that order and throws, naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** Views of app_activity_playing_games (PlayingGamesActivity): my games (the list frame of BaseListActivity) and the recommendation grid (recyclerView, id rv_recommend_games, so that the base list keeps recycler_view). */
public final class PlayingGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Holds the view with id rv_recommend_games, not recycler_view, so it is a different view from
   * the base list's recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoRecommendDataTips;

  @NonNull
  public final TextView tvRecommendChange;

  private PlayingGamesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoRecommendDataTips, @NonNull TextView tvRecommendChange) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.tvNoRecommendDataTips = tvNoRecommendDataTips;
    this.tvRecommendChange = tvRecommendChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching with addView
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_playing_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the missing view.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The field name and the id differ here; the lookup is what ties recyclerView to the
      // recommendation grid.
      id = R.id.rv_recommend_games;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_recommend_data_tips;
      TextView tvNoRecommendDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecommendDataTips == null) {
        break missingId;
      }

      id = R.id.tv_recommend_change;
      TextView tvRecommendChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChange == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new PlayingGamesBinding((LinearLayout) rootView, layoutEmpty, recyclerView, tvNoRecommendDataTips, tvRecommendChange);
    }
    // Reached only through a break, with id naming the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
