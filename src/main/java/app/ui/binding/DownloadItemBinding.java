/*
 * Wraps the views of one download list item in typed fields. The inflate overloads create the tree
 * from R.layout.app_item_download and delegate to bind. bind finds eight required children in a
 * fixed order and fails on the first one that is absent. The resulting object is immutable and
 * getRoot returns the RelativeLayout root that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.MagicButton;

public final class DownloadItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, and typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicButton magicButton;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView speedText;

  private DownloadItemBinding(@NonNull RelativeLayout rootView, @NonNull MagicButton magicButton,
      @NonNull ProgressBar downloadProgressBar, @NonNull ImageView deleteImage,
      @NonNull ImageView iconImage, @NonNull TextView fileSizeText, @NonNull TextView nameText,
      @NonNull TextView progressText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.magicButton = magicButton;
    this.downloadProgressBar = downloadProgressBar;
    this.deleteImage = deleteImage;
    this.iconImage = iconImage;
    this.fileSizeText = fileSizeText;
    this.nameText = nameText;
    this.progressText = progressText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, as with a null parent and attachToParent false. This suits callers that
    // add the row to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item's root, which bind needs. A
    // true return from the parent path would be the parent instead. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.app_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id still set to
    // the view it was searching for. The lookup order here sets which id is reported when several
    // views are absent.
    missingId: {
      id = R.id.app_btn_magic;
      // MagicButton is cast directly, so a view with this id of another class raises
      // ClassCastException instead of the missing-view error.
      MagicButton magicButton = (MagicButton) ViewBindings.findChildViewById(rootView, id);
      if (magicButton == null) {
        break missingId;
      }

      id = R.id.app_downloading_progressbar;
      ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.app_ib_delete;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.app_iv_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.app_tv_file_size;
      TextView fileSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.app_tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.app_tv_progress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // This is the last of eight lookups. If only app_tv_speed is absent, the seven earlier views
      // are found and discarded, and the exception names R.id.app_tv_speed.
      id = R.id.app_tv_speed;
      TextView speedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new DownloadItemBinding((RelativeLayout) rootView, magicButton, downloadProgressBar,
          deleteImage, iconImage, fileSizeText, nameText, progressText, speedText);
    }
    // Converts the int id to its resource name for the message, for example an entry ending in
    // id/app_tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
