/*
 * Gives typed access to the image and label of one page-entry item layout. inflate builds the tree
 * from R.layout.app_item_page_entry and passes its root to bind, which finds both children by id
 * and throws on the first one absent. getRoot returns the bound ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;

public final class PageEntryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageEntryImage;

  @NonNull
  public final TextView pageEntryText;

  private PageEntryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pageEntryImage, @NonNull TextView pageEntryText) {
    this.rootView = rootView;
    this.pageEntryImage = pageEntryImage;
    this.pageEntryText = pageEntryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_page_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageEntryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are only two lookups. If the image is absent, the text view is never searched, and id
    // still holds R.id.iv_page_entry at the throw.
    missingId: {
      id = R.id.iv_page_entry;
      ImageView pageEntryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageEntryImage == null) {
        break missingId;
      }

      id = R.id.tv_page_entry;
      TextView pageEntryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageEntryText == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout.
      return new PageEntryItemBinding((ConstraintLayout) rootView, pageEntryImage, pageEntryText);
    }
    // The message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
