/*
 * Binds the views of the user-info screen layout to typed fields. The inflate overloads inflate
 * R.layout.app_activity_userinfo and hand the root to bind. bind searches for fifteen required
 * children in a fixed order and fails on the first that is absent, naming it by resource name. The
 * built object holds only final references, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui.widget.roundimageview.RoundedImageView;

public final class UserInfoActivityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, separate from contentLayout, which is a child looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from R.id.app_iv_userhead and cast to RoundedImageView, so a plain ImageView under that
   * id fails the cast.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * This and the six layout fields after it are each their own child found by id. Together with
   * contentLayout they make eight LinearLayout fields that bind must find.
   */
  @NonNull
  public final LinearLayout accountCancellationLayout;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final LinearLayout identityLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final LinearLayout userheadLayout;

  @NonNull
  public final LinearLayout usernameLayout;

  /**
   * This and the four text fields after it come from ids with the app_tv_ prefix, looked up after
   * all the layout rows.
   */
  @NonNull
  public final TextView birthdateText;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView usernameText;

  /**
   * Found last. It is looked up only when all fourteen earlier views were found.
   */
  @NonNull
  public final AlphaButton logoutButton;

  /**
   * Private, so bind is the only way to build an instance, and every argument is a non-null view.
   */
  private UserInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout accountCancellationLayout, @NonNull LinearLayout bindPhoneLayout,
      @NonNull LinearLayout identityLayout, @NonNull LinearLayout nicknameLayout,
      @NonNull LinearLayout pwdLayout, @NonNull LinearLayout userheadLayout,
      @NonNull LinearLayout usernameLayout, @NonNull TextView birthdateText,
      @NonNull TextView identityText, @NonNull TextView nicknameText, @NonNull TextView phoneText,
      @NonNull TextView usernameText, @NonNull AlphaButton logoutButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.accountCancellationLayout = accountCancellationLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.identityLayout = identityLayout;
    this.nicknameLayout = nicknameLayout;
    this.pwdLayout = pwdLayout;
    this.userheadLayout = userheadLayout;
    this.usernameLayout = usernameLayout;
    this.birthdateText = birthdateText;
    this.identityText = identityText;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
    this.usernameText = usernameText;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. Attaching is done by hand,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. The
    // lookup order decides which view is reported when several are absent.
    missingId: {
      // The same R.id name is also looked up in another layout. The search is scoped to rootView,
      // so only a view in this tree matches.
      id = R.id.app_content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.app_iv_userhead;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.app_layout_account_cancellation;
      // A view with this id of a class other than LinearLayout makes the cast throw
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout accountCancellationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountCancellationLayout == null) {
        break missingId;
      }

      id = R.id.app_layout_bind_phone;
      LinearLayout bindPhoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.app_layout_identity;
      LinearLayout identityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.app_layout_nickname;
      LinearLayout nicknameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.app_layout_pwd;
      LinearLayout pwdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.app_layout_userhead;
      LinearLayout userheadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userheadLayout == null) {
        break missingId;
      }

      id = R.id.app_layout_username;
      LinearLayout usernameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.app_tv_birthdate;
      TextView birthdateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.app_tv_identity;
      TextView identityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.app_tv_nickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // Thirteenth lookup. If only app_tv_phone is absent, twelve views are found and discarded,
      // the last two are never searched, and the exception names R.id.app_tv_phone.
      id = R.id.app_tv_phone;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.app_tv_username;
      TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AlphaButton logoutButton = (AlphaButton) ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast requires a LinearLayout.
      return new UserInfoActivityBinding((LinearLayout) rootView, contentLayout, avatarImage,
          accountCancellationLayout, bindPhoneLayout, identityLayout, nicknameLayout, pwdLayout,
          userheadLayout, usernameLayout, birthdateText, identityText, nicknameText, phoneText,
          usernameText, logoutButton);
    }
    // getResourceName gives the package:type/entry form of the id that caused the break, which the
    // message appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
