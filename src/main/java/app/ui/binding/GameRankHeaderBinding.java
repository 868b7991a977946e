/*
 * Binds the three podium slots, each made of a layout with a badge, an icon, a name text and a
 * type text. bind looks up the fifteen views slot by slot, first through third, and builds the
 * binding only when all are found. GameListBinding calls this bind on its included view, and
 * inflate can also build the block on its own. The first missing view aborts with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.RankBadgeView;

/** Views of app_view_game_rank_header: the podium of the first three games (GameListBinding.rankHeader). */
public final class GameRankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in three parallel groups of five (layout, badge, icon, name, type), so code that
   * fills the podium can pick one group per rank; the groups are separate fields, not an array.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RankBadgeView firstBadge;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView firstType;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RankBadgeView secondBadge;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final TextView secondType;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RankBadgeView thirdBadge;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final TextView thirdType;

  /**
   * Every type repeats in each group, so the call in bind must keep first, second, third order; a
   * swap would compile and show an entry in the wrong slot.
   */
  private GameRankHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLayout, @NonNull RankBadgeView firstBadge, @NonNull ImageView firstIcon, @NonNull TextView firstName, @NonNull TextView firstType, @NonNull LinearLayout secondLayout, @NonNull RankBadgeView secondBadge, @NonNull ImageView secondIcon, @NonNull TextView secondName, @NonNull TextView secondType, @NonNull LinearLayout thirdLayout, @NonNull RankBadgeView thirdBadge, @NonNull ImageView thirdIcon, @NonNull TextView thirdName, @NonNull TextView thirdType) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstBadge = firstBadge;
    this.firstIcon = firstIcon;
    this.firstName = firstName;
    this.firstType = firstType;
    this.secondLayout = secondLayout;
    this.secondBadge = secondBadge;
    this.secondIcon = secondIcon;
    this.secondName = secondName;
    this.secondType = secondType;
    this.thirdLayout = thirdLayout;
    this.thirdBadge = thirdBadge;
    this.thirdIcon = thirdIcon;
    this.thirdName = thirdName;
    this.thirdType = thirdType;
  }

  /**
   * When bound through GameListBinding, this is the view it found by R.id.rank_header.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; addView is
    // called only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.app_view_game_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRankHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, leaving id at the failing resource;
    // success returns from inside.
    missingId: {
      // Each lookup sets id before searching, so the exception names exactly the absent view, for
      // example second_icon when the second slot lacks its icon.
      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_badge;
      RankBadgeView firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_type;
      TextView firstType = ViewBindings.findChildViewById(rootView, id);
      if (firstType == null) {
        break missingId;
      }

      // The second slot is checked only after all five first-slot views are present, so a fault in
      // an earlier slot hides faults in later ones.
      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_badge;
      RankBadgeView secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_name;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.second_type;
      TextView secondType = ViewBindings.findChildViewById(rootView, id);
      if (secondType == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_badge;
      RankBadgeView thirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadge == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_name;
      TextView thirdName = ViewBindings.findChildViewById(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      id = R.id.third_type;
      TextView thirdType = ViewBindings.findChildViewById(rootView, id);
      if (thirdType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new GameRankHeaderBinding((LinearLayout) rootView, firstLayout, firstBadge, firstIcon, firstName, firstType, secondLayout, secondBadge, secondIcon, secondName, secondType, thirdLayout, thirdBadge, thirdIcon, thirdName, thirdType);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
