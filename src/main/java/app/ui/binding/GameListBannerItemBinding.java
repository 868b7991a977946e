/*
 * Gives typed access to the views of the app_item_banner_game_list layout, whose root is an
 * AlphaConstraintLayout with a MagicButton, an icon, a TagInfosLayout, a linear layout and six
 * text views. Both inflate overloads funnel into bind, which resolves each child in a fixed order
 * and stops at the first one it cannot find. Only when all ten are present does it call the
 * private constructor, so every public field is non-null for the binding's whole life and holds
 * the same view instance.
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
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;
import com.ixtero.android.ui.widget.button.MagicButton;

public final class GameListBannerItemBinding implements ViewBinding {
  @NonNull
  private final AlphaConstraintLayout rootView;

  @NonNull
  public final MagicButton btnMagic;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TagInfosLayout tagsLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvGameClassName;

  @NonNull
  public final TextView tvPlayerNum;

  @NonNull
  public final TextView tvPos;

  private GameListBannerItemBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull MagicButton btnMagic, @NonNull LinearLayout infoLayout,
      @NonNull ImageView ivAppIcon, @NonNull TagInfosLayout tagsLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvDiscount, @NonNull TextView tvFileSize,
      @NonNull TextView tvGameClassName, @NonNull TextView tvPlayerNum, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.btnMagic = btnMagic;
    this.infoLayout = infoLayout;
    this.ivAppIcon = ivAppIcon;
    this.tagsLayout = tagsLayout;
    this.tvAppName = tvAppName;
    this.tvDiscount = tvDiscount;
    this.tvFileSize = tvFileSize;
    this.tvGameClassName = tvGameClassName;
    this.tvPlayerNum = tvPlayerNum;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that neither uses a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item's own root; if it were
    // true, inflate would return the parent and the bind call below would search the wrong view.
    View root = inflater.inflate(R.layout.app_item_banner_game_list, parent, false);
    if (attachToParent) {
      // Manual attach after inflation, so the caller still receives the item root. A null parent
      // with attachToParent true ends in a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the missing view's id,
    // skipping the constructor call at the end of the block.
    missingId: {
      id = R.id.btn_magic;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no descendant has the id.
      MagicButton btnMagic = ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagInfosLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_game_class_name;
      TextView tvGameClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameClassName == null) {
        break missingId;
      }

      id = R.id.tv_player_num;
      TextView tvPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be an AlphaConstraintLayout; another root
      // type throws ClassCastException here.
      return new GameListBannerItemBinding((AlphaConstraintLayout) rootView, btnMagic, infoLayout,
          ivAppIcon, tagsLayout, tvAppName, tvDiscount, tvFileSize, tvGameClassName, tvPlayerNum,
          tvPos);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
