/*
 * Gives typed access to the four text views of a game-welfare list item: applyButton,
 * appTitleText, contentText and tagText. The inflate overloads build the view tree and delegate to
 * bind. bind can also be called directly on a root inflated from this layout elsewhere.
 * Construction only happens after every lookup succeeds, so no field of a returned binding is
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameWelfareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * applyButton is a TextView, not a Button: bind casts R.id.btn_apply to TextView, so any
   * TextView subclass under that id is accepted.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView appTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tagText;

  private GameWelfareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView appTitleText,
      @NonNull TextView contentText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.appTitleText = appTitleText;
    this.contentText = contentText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Adding to the parent is
    // done by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_game_welfare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWelfareItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_apply, tv_app_title, tv_content, tv_tag. They stop at the
    // first null. For example, if only tv_content is absent, the first two are found, id equals
    // R.id.tv_content at the break, and the exception names tv_content.
    missingId: {
      id = R.id.btn_apply;
      TextView applyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView appTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appTitleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new GameWelfareItemBinding((ConstraintLayout) rootView, applyButton, appTitleText,
          contentText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
