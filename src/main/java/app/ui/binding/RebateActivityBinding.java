/*
 * Binds the app_activity_rebate layout: a LinearLayout root with a FrameLayout container and an
 * included title bar. The title bar is stored as a nested TitleBarBinding built from the included
 * view, while the container is kept as a plain FrameLayout. Construction goes through bind, so
 * both references are set before the binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class RebateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Holds a binding, not a view; callers go through this object and do not look up a view for the
   * title bar.
   */
  @NonNull
  public final TitleBarBinding layoutTitlebar;

  private RebateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull TitleBarBinding layoutTitlebar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutTitlebar = layoutTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // handled by the nested bind call below.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Runs only after the included view was found, so TitleBarBinding.bind always receives a
      // non-null view.
      TitleBarBinding binding_layoutTitlebar = TitleBarBinding.bind(layoutTitlebar);

      return new RebateActivityBinding((LinearLayout) rootView, layoutContainer,
          binding_layoutTitlebar);
    }
    // Covers both lookups in this method; id tells whether the container or the title bar was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
