/*
 * Binds the welfare detail screen's views. These are a state container, an icon with name, app and
 * time texts, a recharge block with an amount text and a GameRechargeListView, send type, send
 * time and remark texts, and an apply block with its button text. bind checks thirteen ids in
 * field order inside a labeled block. The first missing id breaks out and its resource name goes
 * into the NullPointerException; otherwise the private constructor stores all the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;
import com.ixtero.android.ui.widget.container.GameRechargeListView;

/** View binding for app_activity_welfare_detail.xml (written with the screen that uses it). */
public final class WelfareDetailActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top view must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout stateContainer;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvFanLiName;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout rechargeLayout;

    @NonNull
    public final TextView tvRechargeMoney;

    /**
     * Typed as GameRechargeListView. If fan_li_list_view refers to another view class, the
     * assignment in bind throws ClassCastException instead of reaching the null check.
     */
    @NonNull
    public final GameRechargeListView fanLiListView;

    @NonNull
    public final TextView tvSendType;

    @NonNull
    public final TextView tvSendTime;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final LinearLayout applyLayout;

    @NonNull
    public final TextView btnApply;

    /**
     * Parameter order must line up with the constructor call in bind. Most parameters are
     * TextViews, so a swapped pair would compile and show data in the wrong place.
     */
    private WelfareDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stateContainer, @NonNull ImageView ivIcon, @NonNull TextView tvFanLiName, @NonNull TextView tvAppName, @NonNull TextView tvTime, @NonNull LinearLayout rechargeLayout, @NonNull TextView tvRechargeMoney, @NonNull GameRechargeListView fanLiListView, @NonNull TextView tvSendType, @NonNull TextView tvSendTime, @NonNull TextView tvRemark, @NonNull LinearLayout applyLayout, @NonNull TextView btnApply) {
        this.rootView = rootView;
        this.stateContainer = stateContainer;
        this.ivIcon = ivIcon;
        this.tvFanLiName = tvFanLiName;
        this.tvAppName = tvAppName;
        this.tvTime = tvTime;
        this.rechargeLayout = rechargeLayout;
        this.tvRechargeMoney = tvRechargeMoney;
        this.fanLiListView = fanLiListView;
        this.tvSendType = tvSendType;
        this.tvSendTime = tvSendTime;
        this.tvRemark = tvRemark;
        this.applyLayout = applyLayout;
        this.btnApply = btnApply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching happens only through the addView below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.app_activity_welfare_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareDetailActivityBinding bind(@NonNull View rootView) {
        // Each lookup sets this first, so a break leaves it naming the missing view.
        int id;
        // Breaking out of this block skips the return, so only a run in which all thirteen views
        // are found reaches the constructor.
        missingId: {
            id = R.id.state_container;
            FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
            if (stateContainer == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_fan_li_name;
            TextView tvFanLiName = ViewBindings.findChildViewById(rootView, id);
            if (tvFanLiName == null) {
                break missingId;
            }
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            // recharge_layout and apply_layout are looked up as containers in their own right.
            // Every lookup, including the views inside them, searches from rootView and not from
            // these containers.
            id = R.id.recharge_layout;
            LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rechargeLayout == null) {
                break missingId;
            }
            id = R.id.tv_recharge_money;
            TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeMoney == null) {
                break missingId;
            }
            id = R.id.fan_li_list_view;
            GameRechargeListView fanLiListView = ViewBindings.findChildViewById(rootView, id);
            if (fanLiListView == null) {
                break missingId;
            }
            id = R.id.tv_send_type;
            TextView tvSendType = ViewBindings.findChildViewById(rootView, id);
            if (tvSendType == null) {
                break missingId;
            }
            id = R.id.tv_send_time;
            TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTime == null) {
                break missingId;
            }
            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }
            id = R.id.apply_layout;
            LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
            if (applyLayout == null) {
                break missingId;
            }
            id = R.id.btn_apply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the given root is not a LinearLayout.
            return new WelfareDetailActivityBinding((LinearLayout) rootView, stateContainer, ivIcon, tvFanLiName, tvAppName, tvTime, rechargeLayout, tvRechargeMoney, fanLiListView, tvSendType, tvSendTime, tvRemark, applyLayout, btnApply);
        }
        // Only the first missing id in lookup order is reported; ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
