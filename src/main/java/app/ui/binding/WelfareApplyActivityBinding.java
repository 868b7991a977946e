/*
 * Binds the welfare application screen. Its parts are an included title bar wrapped in its own
 * TitleBarBinding, a state container frame, a role choice text and icon, role and server name
 * fields, a recharge date text with an arrow, a match content text, a sincerity field and an apply
 * text. bind walks eleven ids in a labeled block, turning the title bar view into a nested binding
 * before going on. Any missing id breaks the block and throws an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_activity_welfare_apply.xml (written with the screen that uses it). */
public final class WelfareApplyActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view. Its own views are reached through it, and its root is the view
     * found under layout_titlebar.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final FrameLayout stateContainer;

    @NonNull
    public final TextView tvChooseRole;

    @NonNull
    public final ImageView ivChooseRole;

    @NonNull
    public final EditText etRoleName;

    @NonNull
    public final EditText etServerName;

    @NonNull
    public final TextView tvRechargeDate;

    @NonNull
    public final ImageView dateArrow;

    @NonNull
    public final TextView tvMatchContent;

    @NonNull
    public final EditText etSincerity;

    @NonNull
    public final TextView btnApply;

    /**
     * Parameter order must match bind's argument order. Several parameters share the EditText or
     * TextView type, so a swap would compile and silently bind the wrong field.
     */
    private WelfareApplyActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull FrameLayout stateContainer, @NonNull TextView tvChooseRole, @NonNull ImageView ivChooseRole, @NonNull EditText etRoleName, @NonNull EditText etServerName, @NonNull TextView tvRechargeDate, @NonNull ImageView dateArrow, @NonNull TextView tvMatchContent, @NonNull EditText etSincerity, @NonNull TextView btnApply) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.stateContainer = stateContainer;
        this.tvChooseRole = tvChooseRole;
        this.ivChooseRole = ivChooseRole;
        this.etRoleName = etRoleName;
        this.etServerName = etServerName;
        this.tvRechargeDate = tvRechargeDate;
        this.dateArrow = dateArrow;
        this.tvMatchContent = tvMatchContent;
        this.etSincerity = etSincerity;
        this.btnApply = btnApply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareApplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.app_activity_welfare_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw after the block can name the view that was not
        // found.
        int id;
        missingId: {
            // Only the presence of layout_titlebar is checked here. The title bar's own children
            // are resolved by TitleBarBinding.bind.
            id = R.id.layout_titlebar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything it throws surfaces ahead of a missing
            // id later in this block.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.state_container;
            FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
            if (stateContainer == null) {
                break missingId;
            }
            id = R.id.tv_choose_role;
            TextView tvChooseRole = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseRole == null) {
                break missingId;
            }
            id = R.id.iv_choose_role;
            ImageView ivChooseRole = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseRole == null) {
                break missingId;
            }
            id = R.id.et_role_name;
            EditText etRoleName = ViewBindings.findChildViewById(rootView, id);
            if (etRoleName == null) {
                break missingId;
            }
            id = R.id.et_server_name;
            EditText etServerName = ViewBindings.findChildViewById(rootView, id);
            if (etServerName == null) {
                break missingId;
            }
            id = R.id.tv_recharge_date;
            TextView tvRechargeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeDate == null) {
                break missingId;
            }
            id = R.id.date_arrow;
            ImageView dateArrow = ViewBindings.findChildViewById(rootView, id);
            if (dateArrow == null) {
                break missingId;
            }
            id = R.id.tv_match_content;
            TextView tvMatchContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchContent == null) {
                break missingId;
            }
            id = R.id.et_sincerity;
            EditText etSincerity = ViewBindings.findChildViewById(rootView, id);
            if (etSincerity == null) {
                break missingId;
            }
            id = R.id.btn_apply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new WelfareApplyActivityBinding((LinearLayout) rootView, titleBar, stateContainer, tvChooseRole, ivChooseRole, etRoleName, etServerName, tvRechargeDate, dateArrow, tvMatchContent, etSincerity, btnApply);
        }
        // getResourceName maps the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
