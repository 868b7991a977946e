/*
 * Binds the sell-role form. Both inflate methods build R.layout.app_activity_apply_sell_role and
 * hand the root to bind, which fetches every required view through need and builds the binding
 * with the root cast to LinearLayout. The title bar is an included layout, bound through
 * TitleBarBinding.bind on the view with id layout_titlebar. The fields are final and set once. The
 * first missing id stops binding with a NullPointerException naming it, so the lookups after it
 * never run.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.R;
import app.ui.binding.TitleBarBinding;

/**
 * Binding for R.layout.app_activity_apply_sell_role (ApplySellRoleActivity): the sell-role form.
 */
public final class ApplySellRoleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding. Its own views are reached through it, not through fields of this class.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView roleNameLabel;

    @NonNull
    public final EditText roleNameInput;

    @NonNull
    public final TextView serverNameLabel;

    @NonNull
    public final EditText serverNameInput;

    /**
     * Unlike the other inputs, this one has no label field paired with it.
     */
    @NonNull
    public final EditText secretInfoInput;

    @NonNull
    public final TextView goodsPriceLabel;

    @NonNull
    public final EditText goodsPriceInput;

    @NonNull
    public final TextView goodsTitleLabel;

    @NonNull
    public final EditText goodsTitleInput;

    @NonNull
    public final TextView reasonLabel;

    @NonNull
    public final EditText reasonInput;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final EditText remarkInput;

    /**
     * Only found here. Its adapter and layout manager are not set in this class, so the page that
     * uses it must supply them.
     */
    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final TextView commitBtn;

    /**
     * Only bind creates instances. The call at the end of bind is positional and passes many
     * TextView and EditText arguments in a row, so swapping two of the same type would still
     * compile but bind the wrong fields.
     */
    private ApplySellRoleBinding(@NonNull LinearLayout rootView, TitleBarBinding titleBar, ImageView appIcon, TextView appNameText, TextView nicknameText, TextView roleNameLabel, EditText roleNameInput, TextView serverNameLabel, EditText serverNameInput, EditText secretInfoInput, TextView goodsPriceLabel, EditText goodsPriceInput, TextView goodsTitleLabel, EditText goodsTitleInput, TextView reasonLabel, EditText reasonInput, TextView remarkLabel, EditText remarkInput, RecyclerView imageRecycler, TextView commitBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.nicknameText = nicknameText;
        this.roleNameLabel = roleNameLabel;
        this.roleNameInput = roleNameInput;
        this.serverNameLabel = serverNameLabel;
        this.serverNameInput = serverNameInput;
        this.secretInfoInput = secretInfoInput;
        this.goodsPriceLabel = goodsPriceLabel;
        this.goodsPriceInput = goodsPriceInput;
        this.goodsTitleLabel = goodsTitleLabel;
        this.goodsTitleInput = goodsTitleInput;
        this.reasonLabel = reasonLabel;
        this.reasonInput = reasonInput;
        this.remarkLabel = remarkLabel;
        this.remarkInput = remarkInput;
        this.imageRecycler = imageRecycler;
        this.commitBtn = commitBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplySellRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplySellRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.app_activity_apply_sell_role, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplySellRoleBinding bind(@NonNull View rootView) {
        // The title bar is looked up first, so a missing layout_titlebar throws before any other
        // view is checked.
        TitleBarBinding titleBar = TitleBarBinding.bind(need(rootView, R.id.layout_titlebar));
        ImageView appIcon = need(rootView, R.id.iv_app_icon);
        TextView appNameText = need(rootView, R.id.tv_app_name);
        TextView nicknameText = need(rootView, R.id.tv_nickname);
        TextView roleNameLabel = need(rootView, R.id.tv_role_name_label);
        EditText roleNameInput = need(rootView, R.id.et_role_name);
        TextView serverNameLabel = need(rootView, R.id.tv_server_name_label);
        EditText serverNameInput = need(rootView, R.id.et_server_name);
        EditText secretInfoInput = need(rootView, R.id.et_secret_info);
        TextView goodsPriceLabel = need(rootView, R.id.tv_goods_price_label);
        EditText goodsPriceInput = need(rootView, R.id.et_goods_price);
        TextView goodsTitleLabel = need(rootView, R.id.tv_goods_title_label);
        EditText goodsTitleInput = need(rootView, R.id.et_goods_title);
        TextView reasonLabel = need(rootView, R.id.tv_reason_label);
        EditText reasonInput = need(rootView, R.id.et_reason);
        TextView remarkLabel = need(rootView, R.id.tv_remark_label);
        EditText remarkInput = need(rootView, R.id.et_remark);
        // need infers T from the variable it is assigned to. A view of another class under this id
        // therefore fails with ClassCastException at the assignment, not inside need.
        RecyclerView imageRecycler = need(rootView, R.id.rv_images);
        TextView commitBtn = need(rootView, R.id.tv_commit);
        // The root of the layout must be a LinearLayout, or this cast throws.
        return new ApplySellRoleBinding((LinearLayout) rootView, titleBar, appIcon, appNameText, nicknameText, roleNameLabel, roleNameInput, serverNameLabel, serverNameInput, secretInfoInput, goodsPriceLabel, goodsPriceInput, goodsTitleLabel, goodsTitleInput, reasonLabel, reasonInput, remarkLabel, remarkInput, imageRecycler, commitBtn);
    }

    /** The view with this id under root; a missing one throws, naming the id. */
    private static <T extends View> T need(View root, int id) {
        // Searches the views below root for this id. It returns null rather than throwing when the
        // id is absent.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the integer id into its resource name, so the message reads as
            // the id written in the layout.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
