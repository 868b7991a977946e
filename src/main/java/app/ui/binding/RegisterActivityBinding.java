/*
 * Binds the app_activity_register layout: a LinearLayout root with a content layout, a register
 * button, a licence check box, two edit texts, a toggle image button and four text views.
 * Inflation and binding share one path: inflate creates the view tree and bind resolves the ten
 * children in order, throwing at the first one that is missing. Several fields are named
 * differently from their layout ids, so the lookup in bind is the place that ties each field to
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the app_content_layout id, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AlphaButton btnRegister;

  @NonNull
  public final CheckBox cbLicence;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageButton ivTogglePwd;

  @NonNull
  public final TextView tvTipOne;

  @NonNull
  public final TextView tvTipTwo;

  @NonNull
  public final TextView tvRegisterLicence;

  @NonNull
  public final TextView tvRegisterPrivacy;

  private RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull AlphaButton btnRegister,
      @NonNull CheckBox cbLicence, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageButton ivTogglePwd, @NonNull TextView tvTipOne, @NonNull TextView tvTipTwo,
      @NonNull TextView tvRegisterLicence, @NonNull TextView tvRegisterPrivacy) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.btnRegister = btnRegister;
    this.cbLicence = cbLicence;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivTogglePwd = ivTogglePwd;
    this.tvTipOne = tvTipOne;
    this.tvTipTwo = tvTipTwo;
    this.tvRegisterLicence = tvRegisterLicence;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the activity's own root view; attaching to a
    // parent, when requested, happens right after and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.app_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The lookup order decides which missing view is reported: if both this view and
      // btn_register are absent, only app_content_layout appears in the exception.
      id = R.id.app_content_layout;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AlphaButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox cbLicence = ViewBindings.findChildViewById(rootView, id);
      if (cbLicence == null) {
        break missingId;
      }

      // etPassword is bound from the et_pwd id.
      id = R.id.et_pwd;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageButton ivTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePwd == null) {
        break missingId;
      }

      // The two tip text views come from the tt and tt1 ids; tvTipOne and tvTipTwo are only the
      // field names chosen here.
      id = R.id.tt;
      TextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      id = R.id.tv_register_licence;
      TextView tvRegisterLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLicence == null) {
        break missingId;
      }

      id = R.id.tv_register_privacy;
      TextView tvRegisterPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPrivacy == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each null lookup breaks out of the block
      // earlier; the root must still be a LinearLayout for the cast.
      return new RegisterActivityBinding((LinearLayout) rootView, layoutContent, btnRegister,
          cbLicence, etPassword, etUsername, ivTogglePwd, tvTipOne, tvTipTwo, tvRegisterLicence,
          tvRegisterPrivacy);
    }
    // For example, if all views up to iv_toggle_pwd exist but tt does not, id is R.id.tt and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
