/*
 * Binds the app_activity_chose_sell_role layout to a typed wrapper whose only field besides the
 * root is a nested title bar binding. inflate inflates that layout and passes the root to bind.
 * bind finds the view at R.id.app_view_title, wraps it in a TitleBarBinding and builds the
 * binding; if that view is absent, bind throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class ChoseSellRoleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  private ChoseSellRoleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoseSellRoleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseSellRoleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_chose_sell_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseSellRoleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // This layout gives its title bar the id app_view_title rather than the layout_titlebar id
      // that the charge and tab screens use.
      id = R.id.app_view_title;
      View appViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (appViewTitle == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(appViewTitle);

      // The cast requires the layout's root to be a LinearLayout; any other class fails here.
      return new ChoseSellRoleActivityBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
