/*
 * Binds the views of the app_activity_login_by_phone layout, whose root is a LinearLayout, to
 * typed public fields. Both inflate methods lead into bind, which looks up 21 children by id in a
 * fixed order and hands them to the private constructor. A missing child stops the chain and
 * becomes a NullPointerException that names it. The binding only holds references: input text,
 * checkbox state and listeners all live on the views and are set by callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui.widget.button.AlphaLinearLayout;

/**
 * All fields are final and set once, so a fresh inflation of the layout needs a new instance;
 * nothing here can be pointed at other views.
 */
public final class LoginByPhoneBinding implements ViewBinding {
    /**
     * Not published as a public field; callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout appContentLayout;
    @NonNull
    public final AlphaButton btnLogin;
    @NonNull
    public final CheckBox cbLicence;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivClearPwd;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageButton ivTogglePwd;
    @NonNull
    public final RelativeLayout layoutLicence;
    @NonNull
    public final AlphaLinearLayout llLoginAccount;
    @NonNull
    public final AlphaLinearLayout llLoginQq;
    @NonNull
    public final AlphaLinearLayout llLoginWx;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final TextView tt;
    @NonNull
    public final TextView tt1;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvLoginAccount;
    @NonNull
    public final TextView tvRegisterLicence;
    @NonNull
    public final TextView tvRegisterPrivacy;

    /**
     * Takes the root plus the 21 children in the order bind finds them. The argument order must
     * match the field assignments below: several parameters share a type, such as the three
     * EditTexts, so a swapped pair would still compile but would bind the wrong views.
     */
    private LoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appContentLayout, @NonNull AlphaButton btnLogin, @NonNull CheckBox cbLicence, @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivClear, @NonNull ImageView ivClearPwd, @NonNull ImageView ivMore, @NonNull ImageButton ivTogglePwd, @NonNull RelativeLayout layoutLicence, @NonNull AlphaLinearLayout llLoginAccount, @NonNull AlphaLinearLayout llLoginQq, @NonNull AlphaLinearLayout llLoginWx, @NonNull LinearLayout llPhone, @NonNull TextView tt, @NonNull TextView tt1, @NonNull TextView tvGetCode, @NonNull TextView tvLoginAccount, @NonNull TextView tvRegisterLicence, @NonNull TextView tvRegisterPrivacy) {
        this.rootView = rootView;
        this.appContentLayout = appContentLayout;
        this.btnLogin = btnLogin;
        this.cbLicence = cbLicence;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivClear = ivClear;
        this.ivClearPwd = ivClearPwd;
        this.ivMore = ivMore;
        this.ivTogglePwd = ivTogglePwd;
        this.layoutLicence = layoutLicence;
        this.llLoginAccount = llLoginAccount;
        this.llLoginQq = llLoginQq;
        this.llLoginWx = llLoginWx;
        this.llPhone = llPhone;
        this.tt = tt;
        this.tt1 = tt1;
        this.tvGetCode = tvGetCode;
        this.tvLoginAccount = tvLoginAccount;
        this.tvRegisterLicence = tvRegisterLicence;
        this.tvRegisterPrivacy = tvRegisterPrivacy;
    }

    /**
     * Returns the root typed as LinearLayout, so callers can use it without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without layout parameters derived from a parent until it is
     * added somewhere.
     */
    @NonNull
    public static LoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is used to build the root's layout parameters, and attachToParent
     * decides whether the root is added to it. A null parent together with attachToParent true
     * fails at addView with a NullPointerException.
     */
    @NonNull
    public static LoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root rather than
        // the parent, which is the view bind has to search.
        View root = inflater.inflate(R.layout.app_activity_login_by_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path checks both attached and detached roots.
        return bind(root);
    }

    /**
     * Checks a view tree that already exists. The cast to LinearLayout happens only after every
     * lookup succeeds, so a root of another type passes all the checks and then fails with a
     * ClassCastException when the instance is built.
     */
    @NonNull
    public static LoginByPhoneBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path can name the view that was not
        // found.
        int id;
        missingId:
        {
            // The first lookup in the chain; since the chain stops at the first null, this id is
            // reported ahead of any other missing one.
            id = R.id.app_content_layout;
            LinearLayout appContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (appContentLayout != null) {
                id = R.id.btn_login;
                // The local is typed as AlphaButton, so the layout must declare that class, or a
                // subclass, under btn_login; a plain Button would fail the cast on assignment.
                AlphaButton btnLogin = ViewBindings.findChildViewById(rootView, id);
                if (btnLogin != null) {
                    id = R.id.cb_licence;
                    CheckBox cbLicence = ViewBindings.findChildViewById(rootView, id);
                    if (cbLicence != null) {
                        id = R.id.et_code;
                        EditText etCode = ViewBindings.findChildViewById(rootView, id);
                        if (etCode != null) {
                            id = R.id.et_phone;
                            // Only presence is checked, not visibility, so a view that is hidden
                            // in the layout still satisfies the lookup.
                            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
                            if (etPhone != null) {
                                id = R.id.et_pwd;
                                EditText etPwd = ViewBindings.findChildViewById(rootView, id);
                                if (etPwd != null) {
                                    id = R.id.iv_clear;
                                    ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClear != null) {
                                        id = R.id.iv_clear_pwd;
                                        ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
                                        if (ivClearPwd != null) {
                                            id = R.id.iv_more;
                                            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
                                            if (ivMore != null) {
                                                id = R.id.iv_toggle_pwd;
                                                // Declared as ImageButton, not ImageView like the
                                                // other iv_ views, so the element under
                                                // iv_toggle_pwd must be an ImageButton or a
                                                // subclass.
                                                ImageButton ivTogglePwd = ViewBindings.findChildViewById(rootView, id);
                                                if (ivTogglePwd != null) {
                                                    id = R.id.layout_licence;
                                                    RelativeLayout layoutLicence = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutLicence != null) {
                                                        id = R.id.ll_login_account;
                                                        // These three lookups require the AlphaLinearLayout
                                                        // class rather than a plain LinearLayout.
                                                        AlphaLinearLayout llLoginAccount = ViewBindings.findChildViewById(rootView, id);
                                                        if (llLoginAccount != null) {
                                                            id = R.id.ll_login_qq;
                                                            AlphaLinearLayout llLoginQq = ViewBindings.findChildViewById(rootView, id);
                                                            if (llLoginQq != null) {
                                                                id = R.id.ll_login_wx;
                                                                AlphaLinearLayout llLoginWx = ViewBindings.findChildViewById(rootView, id);
                                                                if (llLoginWx != null) {
                                                                    id = R.id.ll_phone;
                                                                    LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llPhone != null) {
                                                                        id = R.id.tt;
                                                                        TextView tt = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tt != null) {
                                                                            id = R.id.tt1;
                                                                            TextView tt1 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tt1 != null) {
                                                                                id = R.id.tv_get_code;
                                                                                TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvGetCode != null) {
                                                                                    id = R.id.tv_login_account;
                                                                                    TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvLoginAccount != null) {
                                                                                        id = R.id.tv_register_licence;
                                                                                        TextView tvRegisterLicence = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvRegisterLicence != null) {
                                                                                            id = R.id.tv_register_privacy;
                                                                                            TextView tvRegisterPrivacy = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvRegisterPrivacy != null) {
                                                                                                // Only reached with all 21 locals non-null.
                                                                                                return new LoginByPhoneBinding((LinearLayout) rootView, appContentLayout, btnLogin, cbLicence, etCode, etPhone, etPwd, ivClear, ivClearPwd, ivMore, ivTogglePwd, layoutLicence, llLoginAccount, llLoginQq, llLoginWx, llPhone, tt, tt1, tvGetCode, tvLoginAccount, tvRegisterLicence, tvRegisterPrivacy);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id left by the failed lookup to its package:type/entry name; for a missing
        // et_pwd the name ends in id/et_pwd.
        String missingId = rootView.getResources().getResourceName(id);
        // Stops construction entirely: no instance exists unless every lookup succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
