/*
 * Binds the app_item_my_gift layout, a ConstraintLayout root with eight child views, to a typed
 * wrapper. inflate inflates that layout, adds it to the parent only when asked, and passes it to
 * bind. bind looks up each id in turn and builds the binding only when every view is found; the
 * first missing id ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

public final class MyGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCode;

  /**
   * Declared as the project's AlphaTextView, so the view at R.id.tv_copy must be that class or a
   * subclass.
   */
  @NonNull
  public final AlphaTextView tvCopy;

  @NonNull
  public final TextView tvTime;

  /**
   * view3 and viewCover are kept as plain View, so callers need a cast to use any subclass method
   * on them.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewCover;

  /**
   * Reached only from bind; every argument comes from a successful lookup.
   */
  private MyGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull TextView tv1, @NonNull TextView tvAppName, @NonNull TextView tvCode,
      @NonNull AlphaTextView tvCopy, @NonNull TextView tvTime, @NonNull View view3,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tv1 = tv1;
    this.tvAppName = tvAppName;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvTime = tvTime;
    this.view3 = view3;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent here; it never attaches the view.
    View root = inflater.inflate(R.layout.app_item_my_gift, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGiftItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AlphaTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view3;
      // Plain View lookups still fail the whole bind when they come back null, just like the typed
      // ones.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Four TextViews sit side by side in this list, so the order must match the constructor
      // exactly or views land in the wrong fields.
      return new MyGiftItemBinding((ConstraintLayout) rootView, ivAppIcon, tv1, tvAppName, tvCode,
          tvCopy, tvTime, view3, viewCover);
    }
    // id is the last one assigned before the break; with tv_code missing, for instance, the
    // message names tv_code even if view3 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
