/*
 * Binds the account-login screen. It holds username and password fields with clear and toggle
 * controls, a licence checkbox with two agreement texts, a login button, the entries llLoginPhone,
 * llLoginQq and llLoginWx, a help text and an included title bar. bind resolves twenty ids in a
 * fixed order and wraps layout_titlebar with TitleBarBinding.bind; the private constructor takes
 * the results in the same order. A binding only exists when every lookup succeeded, otherwise a
 * NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui.widget.button.AlphaLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginByAccountBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and getRoot returns it with that type. appContentLayout is a
   * separate LinearLayout found under app_content_layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appContentLayout;

  /**
   * btnLogin must be declared as AlphaButton in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AlphaButton btnLogin;

  @NonNull
  public final CheckBox cbLicence;

  /**
   * The password and username fields are EditText; bind finds et_pwd before et_username.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final ImageView ivMore;

  /**
   * Unlike the other icon fields, ivTogglePwd is an ImageButton, so the layout must use
   * ImageButton or a subclass under iv_toggle_pwd.
   */
  @NonNull
  public final ImageButton ivTogglePwd;

  @NonNull
  public final RelativeLayout layoutLicence;

  /**
   * Holds the nested binding that TitleBarBinding.bind built from the layout_titlebar view, not
   * that view itself.
   */
  @NonNull
  public final TitleBarBinding layoutTitlebar;

  /**
   * These three entries are AlphaLinearLayout and come from ll_login_phone, ll_login_qq and
   * ll_login_wx.
   */
  @NonNull
  public final AlphaLinearLayout llLoginPhone;

  @NonNull
  public final AlphaLinearLayout llLoginQq;

  @NonNull
  public final AlphaLinearLayout llLoginWx;

  @NonNull
  public final LinearLayout llUsername;

  /**
   * titleText comes from R.id.tt and subtitleText from R.id.tt1. The field names do not match the
   * ids, so look for tt and tt1 in the layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvGetHelp;

  @NonNull
  public final TextView tvRegisterLicence;

  @NonNull
  public final TextView tvRegisterPrivacy;

  private LoginByAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appContentLayout, @NonNull AlphaButton btnLogin,
      @NonNull CheckBox cbLicence, @NonNull EditText etPwd, @NonNull EditText etUsername,
      @NonNull ImageView ivClearAccount, @NonNull ImageView ivClearPwd, @NonNull ImageView ivMore,
      @NonNull ImageButton ivTogglePwd, @NonNull RelativeLayout layoutLicence,
      @NonNull TitleBarBinding layoutTitlebar, @NonNull AlphaLinearLayout llLoginPhone,
      @NonNull AlphaLinearLayout llLoginQq, @NonNull AlphaLinearLayout llLoginWx,
      @NonNull LinearLayout llUsername, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView tvGetHelp,
      @NonNull TextView tvRegisterLicence, @NonNull TextView tvRegisterPrivacy) {
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.btnLogin = btnLogin;
    this.cbLicence = cbLicence;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPwd = ivClearPwd;
    this.ivMore = ivMore;
    this.ivTogglePwd = ivTogglePwd;
    this.layoutLicence = layoutLicence;
    this.layoutTitlebar = layoutTitlebar;
    this.llLoginPhone = llLoginPhone;
    this.llLoginQq = llLoginQq;
    this.llLoginWx = llLoginWx;
    this.llUsername = llUsername;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvGetHelp = tvGetHelp;
    this.tvRegisterLicence = tvRegisterLicence;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only reads layout params from the parent. A true
    // attachToParent with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_login_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so after a break it names the view that was not
    // found. Earlier, successful lookups are simply dropped.
    missingId: {
      id = R.id.app_content_layout;
      LinearLayout appContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AlphaButton btnLogin = (AlphaButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox cbLicence = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbLicence == null) {
        break missingId;
      }

      // The password field is looked up before the username field, so if both are absent the
      // exception names et_pwd.
      id = R.id.et_pwd;
      EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      ImageView ivClearAccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView ivClearPwd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageButton ivTogglePwd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePwd == null) {
        break missingId;
      }

      id = R.id.layout_licence;
      RelativeLayout layoutLicence = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLicence == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // The included title bar is found as a plain View first. If it is null, the error names
      // layout_titlebar before any nested binding is tried.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Any exception from TitleBarBinding.bind propagates here, before the nine lookups after it
      // run.
      TitleBarBinding binding_layoutTitlebar = TitleBarBinding.bind(layoutTitlebar);

      id = R.id.ll_login_phone;
      AlphaLinearLayout llLoginPhone = (AlphaLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_qq;
      AlphaLinearLayout llLoginQq = (AlphaLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginQq == null) {
        break missingId;
      }

      id = R.id.ll_login_wx;
      AlphaLinearLayout llLoginWx = (AlphaLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginWx == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      // This id is tt; the local and field are called titleText, and the next lookup, tt1, fills
      // subtitleText.
      id = R.id.tt;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_get_help;
      TextView tvGetHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetHelp == null) {
        break missingId;
      }

      id = R.id.tv_register_licence;
      TextView tvRegisterLicence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLicence == null) {
        break missingId;
      }

      id = R.id.tv_register_privacy;
      TextView tvRegisterPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPrivacy == null) {
        break missingId;
      }

      // The twenty arguments must match the constructor's parameter order. Several runs share a
      // type, such as the three AlphaLinearLayout and five TextView values, so a swap would
      // compile but bind the wrong views.
      return new LoginByAccountBinding((LinearLayout) rootView, appContentLayout, btnLogin, cbLicence,
          etPwd, etUsername, ivClearAccount, ivClearPwd, ivMore, ivTogglePwd, layoutLicence,
          binding_layoutTitlebar, llLoginPhone, llLoginQq, llLoginWx, llUsername, titleText,
          subtitleText, tvGetHelp, tvRegisterLicence, tvRegisterPrivacy);
    }
    // getResourceName gives the package:type/entry form of the failed id. For example, a layout
    // without tv_register_privacy yields a message ending in id/tv_register_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
