/*
 * Binds the app_activity_splash layout, whose RelativeLayout root is exposed twice: through
 * getRoot and through the container field. inflate inflates the layout and passes it to bind. bind
 * looks up the image at R.id.iv_splash and the AlphaTextView at R.id.tv_skip, and takes container
 * by casting the root itself instead of looking it up.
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
import com.ixtero.android.ui.widget.button.AlphaTextView;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  /**
   * The same object as rootView, so any change made through container affects the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AlphaTextView tvSkip;

  private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSplash,
      @NonNull RelativeLayout container, @NonNull AlphaTextView tvSkip) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.container = container;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_splash, parent, false);
    // The flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // No id is assigned for this step because it does not search for a view; a root of another
      // class fails with a ClassCastException instead of the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_skip;
      AlphaTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same instance is stored twice, once as
      // the root and once as container.
      return new SplashActivityBinding((RelativeLayout) rootView, ivSplash, container, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
