/*
 * Gives typed access to the views of the auto-download tip dialog layout. Both inflate overloads
 * build the view tree from R.layout.app_dialog_auto_download_tip and pass its root to bind. bind
 * looks up each required child by id, casts it, and hands all of them to the private constructor.
 * The finished binding holds only final references, and getRoot returns the same view that bind
 * received.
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
import com.ixtero.android.ui.widget.button.AlphaImageView;

public final class AutoDownloadTipDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is how the ViewBinding contract exposes the
   * top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AlphaImageView closeImage;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final AlphaImageView gotoDownloadImage;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView tipText;

  private AutoDownloadTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AlphaImageView closeImage,
      @NonNull ImageView gameIcon, @NonNull AlphaImageView gotoDownloadImage,
      @NonNull TextView gameNameText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.gameIcon = gameIcon;
    this.gotoDownloadImage = gotoDownloadImage;
    this.gameNameText = gameNameText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDownloadTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so the
    // caller must supply layout params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDownloadTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. Attaching is done by hand afterwards, which means attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_dialog_auto_download_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDownloadTipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. For
    // example, if the four views before tv_game_name are found and it is not, the throw reports
    // R.id.tv_game_name and tv_tip is never looked up.
    missingId: {
      id = R.id.cl_content;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of reaching the missing-id path.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AlphaImageView closeImage = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView gameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_goto_download;
      AlphaImageView gotoDownloadImage = (AlphaImageView) ViewBindings.findChildViewById(rootView, id);
      if (gotoDownloadImage == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, otherwise this cast throws.
      return new AutoDownloadTipDialogBinding((ConstraintLayout) rootView, contentLayout,
          closeImage, gameIcon, gotoDownloadImage, gameNameText, tipText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
