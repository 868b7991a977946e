/*
 * Gives typed, non-null references to an image view and a LoadingView inside a layout whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind also accepts a root that was
 * inflated elsewhere. It finds each child once, so the fields stay fixed for the life of the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.LoadingView;

public final class ActivityGifPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LoadingView loadingView;

  private ActivityGifPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGif,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params. Attaching happens separately below,
    // so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_activity_gif_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifPlayBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Lookups run in a fixed order, iv_gif first. If the image view is absent, loading_view is
    // never searched, so each call reports at most one missing id.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityGifPlayBinding((RelativeLayout) rootView, ivGif, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
