/*
 * Wraps one inflated new-game row layout and hands callers typed references to its ten child
 * views. Either inflate overload inflates the layout and passes the root to bind, or a caller with
 * an existing view calls bind directly. bind resolves each child id in a fixed order and builds
 * the instance only when every one is found. The instance holds only final view references fixed
 * at construction.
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
import com.ixtero.android.ui.widget.TagInfosLayout;
import com.ixtero.android.ui.widget.button.MagicButton;

/** Views of app_item_new_game: a new-game row (HomeNewGameView). */
public final class NewGameItemBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to LinearLayout, so any other root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MagicButton downloadButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final TextView serverTimeText;

  @NonNull
  public final TagInfosLayout tagView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private NewGameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameText, @NonNull TextView classNameText, @NonNull TextView discountText, @NonNull View dividerView, @NonNull MagicButton downloadButton, @NonNull ImageView iconImage, @NonNull TextView openTimeText, @NonNull TextView serverNameText, @NonNull TextView serverTimeText, @NonNull TagInfosLayout tagView) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.classNameText = classNameText;
    this.discountText = discountText;
    this.dividerView = dividerView;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    this.openTimeText = openTimeText;
    this.serverNameText = serverNameText;
    this.serverTimeText = serverTimeText;
    this.tagView = tagView;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrower than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static NewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // leaving the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.app_item_new_game, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and stops at the first one missing, so the exception
   * names only that id. For example, if both discount_text and icon_image are absent, only
   * discount_text is reported.
   */
  @NonNull
  public static NewGameItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Every break out of this labeled block skips the constructor and falls through to the
    // exception below; otherwise the block ends by returning.
    missingId: {
      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.class_name_text;
      TextView classNameText = ViewBindings.findChildViewById(rootView, id);
      if (classNameText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.download_button;
      MagicButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.open_time_text;
      TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.server_name_text;
      TextView serverNameText = ViewBindings.findChildViewById(rootView, id);
      if (serverNameText == null) {
        break missingId;
      }

      id = R.id.server_time_text;
      TextView serverTimeText = ViewBindings.findChildViewById(rootView, id);
      if (serverTimeText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagInfosLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new NewGameItemBinding((LinearLayout) rootView, appNameText, classNameText, discountText, dividerView, downloadButton, iconImage, openTimeText, serverNameText, serverTimeText, tagView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This local
    // String shadows the block label, which Java allows because labels and variables are in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked exception at bind time rather than leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
