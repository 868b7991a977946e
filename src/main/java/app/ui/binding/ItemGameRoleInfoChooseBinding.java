/*
 * Gives typed references to two text views and a line view inside a layout whose root is a
 * ConstraintLayout. Both inflate overloads lead into bind, which checks the three children in
 * order and throws if any is missing. A constructed binding therefore always holds all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;

public final class ItemGameRoleInfoChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final View viewLine;

  private ItemGameRoleInfoChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRoleName, @NonNull TextView tvServerName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvRoleName = tvRoleName;
    this.tvServerName = tvServerName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoleInfoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoleInfoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false keeps the parent's layout params.
    // Attachment is left to the caller unless attachToParent asks for addView here.
    View root = inflater.inflate(R.layout.app_item_game_role_info_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoleInfoChooseBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Example: if both text views are found but view_line is absent, id holds R.id.view_line when
    // the break fires, and the exception names that resource.
    missingId: {
      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ItemGameRoleInfoChooseBinding((ConstraintLayout) rootView, tvRoleName,
          tvServerName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
