/*
 * Binds the views of the find-password screen layout to typed fields. Inflating
 * R.layout.app_activity_find_pwd yields a root that bind searches for seven required children, in
 * the order listed. Each lookup records its id first, so a failure names the first absent view.
 * The object is immutable once built, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;

public final class FindPwdActivityBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, separately from contentLayout, which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AlphaButton submitButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final ImageButton togglePwdButton;

  @NonNull
  public final TextView getCodeText;

  private FindPwdActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AlphaButton submitButton,
      @NonNull EditText codeEdit, @NonNull EditText phoneEdit, @NonNull EditText pwdEdit,
      @NonNull ImageButton togglePwdButton, @NonNull TextView getCodeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.pwdEdit = pwdEdit;
    this.togglePwdButton = togglePwdButton;
    this.getCodeText = getCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no attach step and no parent null check.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPwdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The break target skips the constructor call, so the binding is never built with a null
    // field.
    missingId: {
      // Lookups are scoped to the subtree under rootView, so ids whose names also appear in other
      // layouts only match views inside this tree.
      id = R.id.app_content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AlphaButton submitButton = (AlphaButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // If pwdEdit's id exists but the view is not an EditText, the cast fails with
      // ClassCastException rather than the missing-view message.
      EditText pwdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageButton togglePwdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (togglePwdButton == null) {
        break missingId;
      }

      // Seventh and last lookup. If only this view is absent, the exception names R.id.tv_get_code
      // after six successful finds.
      id = R.id.tv_get_code;
      TextView getCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FindPwdActivityBinding((LinearLayout) rootView, contentLayout, submitButton,
          codeEdit, phoneEdit, pwdEdit, togglePwdButton, getCodeText);
    }
    // getResourceName gives the package:type/entry name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
