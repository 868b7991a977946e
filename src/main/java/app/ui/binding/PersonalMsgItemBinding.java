/*
 * Binds the views of one personal-message list item to typed fields. The inflate overloads inflate
 * R.layout.app_item_personal_msg and pass the root to bind, which finds four required children in
 * order and throws naming the first absent one. getRoot returns the same ConstraintLayout that was
 * bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;

public final class PersonalMsgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View redDotView;

  private PersonalMsgItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View redDotView) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, leaving it to the caller to add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root itself. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.app_item_personal_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMsgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it holds the view that was not found. For
    // example, if tv_time is absent, tv_title and view_red_dot are never looked up.
    missingId: {
      id = R.id.tv_msg;
      TextView msgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      // No cast here, so this lookup can only fail by returning null, not with ClassCastException.
      View redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, otherwise this cast throws.
      return new PersonalMsgItemBinding((ConstraintLayout) rootView, msgText, timeText, titleText,
          redDotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
