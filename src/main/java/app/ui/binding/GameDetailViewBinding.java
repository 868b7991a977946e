/*
 * Abstract data-binding base for app_view_game_detail. It holds typed references to the
 * description, name, tag, comments list, more link and divider line. Every inflate and bind
 * overload funnels into ViewDataBinding's inflateInternal or bind with that layout id. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.ExpandTextView;

public abstract class GameDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ExpandTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewLine;

  /**
   * The six views arrive already resolved and _localFieldCount goes straight to ViewDataBinding,
   * so this constructor does no lookups and cannot fail on a missing id.
   */
  protected GameDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandTextView tvDesc, TextView tvName, TextView tvTag, RecyclerView rvComments,
      TextView tvMore, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.rvComments = rvComments;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
  }

  @NonNull
  public static GameDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is handed to the library here rather than
    // handled with addView.
    return ViewDataBinding.<GameDetailViewBinding>inflateInternal(inflater, R.layout.app_view_game_detail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static GameDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameDetailViewBinding>inflateInternal(inflater, R.layout.app_view_game_detail, null, false, component);
  }

  @NonNull
  public static GameDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from app_view_game_detail, because the library picks
    // the binding class from the layout id given here.
    return (GameDetailViewBinding)bind(component, view, R.layout.app_view_game_detail);
  }
}
