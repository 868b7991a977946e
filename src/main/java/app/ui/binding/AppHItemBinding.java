/*
 * Exposes the twelve child views of app_item_app_h under a LinearLayout root, among them the
 * custom TagInfosLayout, MagicButton and JZVideoPlayer widgets. Instances come only from bind,
 * called either directly or through the inflate overloads, which inflate unattached and may then
 * addView the result. bind checks the ids in field order. Before building anything, it throws a
 * NullPointerException carrying the resource name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ixtero.android.ui.widget.player.JZVideoPlayer;

/** Views of app_item_app_h, the game row of AppListAdapter (rank, icon, name, tags, class, next server, discount, download button, inline video). */
public final class AppHItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TagInfosLayout tagsView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvServerTime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final MagicButton btnDownload;

  /**
   * Typed as plain View, so bind accepts any widget class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Bound from the id view_video, which differs from the field name; renaming that id in the
   * layout must be matched in bind.
   */
  @NonNull
  public final JZVideoPlayer videoPlayer;

  /**
   * Private: the parameters arrive already checked non-null by bind.
   */
  private AppHItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TagInfosLayout tagsView, @NonNull TextView tvClassName, @NonNull TextView tvServer, @NonNull TextView tvServerTime, @NonNull TextView tvDiscount, @NonNull MagicButton btnDownload, @NonNull View divider, @NonNull FrameLayout videoContainer, @NonNull JZVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tagsView = tagsView;
    this.tvClassName = tvClassName;
    this.tvServer = tvServer;
    this.tvServerTime = tvServerTime;
    this.tvDiscount = tvDiscount;
    this.btnDownload = btnDownload;
    this.divider = divider;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned root is the row itself; the parent is still
    // passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.app_item_app_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the failing view for the
    // message after the block.
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tags_view;
      // The assignment casts the found view to TagInfosLayout, so a view of another class under
      // tags_view throws ClassCastException instead of the NullPointerException below.
      TagInfosLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_server_time;
      TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MagicButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Example: a row layout lacking view_video passes the first eleven checks and breaks here
      // with id equal to R.id.view_video, so the thrown message ends in id/view_video.
      id = R.id.view_video;
      JZVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Argument order must match the constructor's; several TextView arguments sit side by side,
      // so a swap would still compile.
      return new AppHItemBinding((LinearLayout) rootView, tvNumber, ivIcon, tvName, tagsView, tvClassName, tvServer, tvServerTime, tvDiscount, btnDownload, divider, videoContainer, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
