/*
 * Gives typed access to one share-dialog item: an icon, a name label, and the root itself exposed
 * as container. The inflate overloads inflate R.layout.app_item_dialog_share and delegate to bind.
 * bind looks up the two children and throws on the first id it cannot find.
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
import com.ixtero.android.ui.widget.button.AlphaImageView;

public final class ShareDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaImageView iconImage;

  /**
   * Refers to the same object as the private root that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  private ShareDialogItemBinding(@NonNull LinearLayout rootView, @NonNull AlphaImageView iconImage,
      @NonNull LinearLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AlphaImageView iconImage = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is cast. id is not updated here, and a
      // non-LinearLayout root throws ClassCastException at this line.
      LinearLayout container = (LinearLayout) rootView;

      // If this lookup fails, id holds R.id.tv_name. A failure of the earlier icon lookup leaves
      // R.id.iv_icon instead.
      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ShareDialogItemBinding((LinearLayout) rootView, iconImage, container, nameText);
    }
    // The message names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
