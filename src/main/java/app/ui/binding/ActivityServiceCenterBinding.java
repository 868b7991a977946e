/*
 * Holds typed references to the twenty child views of app_activity_service_center under its
 * LinearLayout root, named for phone, QQ group, WeChat and several lower sections. The inflate
 * overloads always inflate detached and hand the root to bind. bind is the only path to the
 * private constructor. It resolves the ids one by one in field order and stops at the first one it
 * cannot find. A layout change that drops or renames any of these ids therefore fails at bind time
 * and never leaves a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtero.android.R;

/** View binding for app_activity_service_center.xml (written with the screen that uses it). */
public final class ActivityServiceCenterBinding implements ViewBinding {
    /**
     * The inflated layout root itself, returned by getRoot. bind casts the passed view to
     * LinearLayout, so a different root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so a missing layout_content is reported before any other id.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView tvPhoneOnline;

    @NonNull
    public final TextView tvPhoneTip;

    @NonNull
    public final TextView tvPhone;

    /**
     * Buttons here are typed as TextView. The assignment in bind casts the found view, so a widget
     * under btn_call_service_phone that is not a TextView or a subclass throws ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final TextView btnCallServicePhone;

    @NonNull
    public final LinearLayout layoutQqGroup;

    @NonNull
    public final TextView tvQqGroupTip;

    @NonNull
    public final TextView tvQqGroup;

    @NonNull
    public final TextView btnJoinQqGroup;

    @NonNull
    public final LinearLayout layoutWechat;

    /**
     * The only ImageView in this binding; bind requires iv_wechat_qrcode to be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView ivWechatQrcode;

    @NonNull
    public final TextView tvWechatTip;

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView btnCopyWechatInfo;

    @NonNull
    public final TextView btnSaveWechatQrcodeImg;

    @NonNull
    public final TextView tvQiWeiName;

    @NonNull
    public final TextView btnCompanyServiceWechat;

    @NonNull
    public final LinearLayout layoutOnlineCustomerService;

    @NonNull
    public final LinearLayout layoutFaq;

    @NonNull
    public final LinearLayout layoutFeedback;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * is non-null.
     */
    private ActivityServiceCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvPhoneOnline, @NonNull TextView tvPhoneTip, @NonNull TextView tvPhone, @NonNull TextView btnCallServicePhone, @NonNull LinearLayout layoutQqGroup, @NonNull TextView tvQqGroupTip, @NonNull TextView tvQqGroup, @NonNull TextView btnJoinQqGroup, @NonNull LinearLayout layoutWechat, @NonNull ImageView ivWechatQrcode, @NonNull TextView tvWechatTip, @NonNull TextView tvWechat, @NonNull TextView btnCopyWechatInfo, @NonNull TextView btnSaveWechatQrcodeImg, @NonNull TextView tvQiWeiName, @NonNull TextView btnCompanyServiceWechat, @NonNull LinearLayout layoutOnlineCustomerService, @NonNull LinearLayout layoutFaq, @NonNull LinearLayout layoutFeedback) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvPhoneOnline = tvPhoneOnline;
        this.tvPhoneTip = tvPhoneTip;
        this.tvPhone = tvPhone;
        this.btnCallServicePhone = btnCallServicePhone;
        this.layoutQqGroup = layoutQqGroup;
        this.tvQqGroupTip = tvQqGroupTip;
        this.tvQqGroup = tvQqGroup;
        this.btnJoinQqGroup = btnJoinQqGroup;
        this.layoutWechat = layoutWechat;
        this.ivWechatQrcode = ivWechatQrcode;
        this.tvWechatTip = tvWechatTip;
        this.tvWechat = tvWechat;
        this.btnCopyWechatInfo = btnCopyWechatInfo;
        this.btnSaveWechatQrcodeImg = btnSaveWechatQrcodeImg;
        this.tvQiWeiName = tvQiWeiName;
        this.btnCompanyServiceWechat = btnCompanyServiceWechat;
        this.layoutOnlineCustomerService = layoutOnlineCustomerService;
        this.layoutFaq = layoutFaq;
        this.layoutFeedback = layoutFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML layout_ attributes of the root are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflating, not by passing true to inflate. With
        // true, inflate would return the parent instead of this layout's root, and bind would cast
        // and search the wrong view. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.app_activity_service_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceCenterBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: every lookup assigns id first. A failed lookup breaks out with id still
        // holding the failing id, which the code after the block turns into the error message.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.tv_phone_online;
            TextView tvPhoneOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOnline == null) {
                break missingId;
            }
            id = R.id.tv_phone_tip;
            TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTip == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.btn_call_service_phone;
            TextView btnCallServicePhone = ViewBindings.findChildViewById(rootView, id);
            if (btnCallServicePhone == null) {
                break missingId;
            }
            id = R.id.layout_qq_group;
            LinearLayout layoutQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutQqGroup == null) {
                break missingId;
            }
            id = R.id.tv_qq_group_tip;
            TextView tvQqGroupTip = ViewBindings.findChildViewById(rootView, id);
            if (tvQqGroupTip == null) {
                break missingId;
            }
            id = R.id.tv_qq_group;
            TextView tvQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvQqGroup == null) {
                break missingId;
            }
            id = R.id.btn_join_qq_group;
            TextView btnJoinQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinQqGroup == null) {
                break missingId;
            }
            id = R.id.layout_wechat;
            LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
            if (layoutWechat == null) {
                break missingId;
            }
            id = R.id.iv_wechat_qrcode;
            ImageView ivWechatQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatQrcode == null) {
                break missingId;
            }
            id = R.id.tv_wechat_tip;
            TextView tvWechatTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatTip == null) {
                break missingId;
            }
            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }
            id = R.id.btn_copy_wechat_info;
            TextView btnCopyWechatInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyWechatInfo == null) {
                break missingId;
            }
            id = R.id.btn_save_wechat_qrcode_img;
            TextView btnSaveWechatQrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveWechatQrcodeImg == null) {
                break missingId;
            }
            id = R.id.tv_qi_wei_name;
            TextView tvQiWeiName = ViewBindings.findChildViewById(rootView, id);
            if (tvQiWeiName == null) {
                break missingId;
            }
            id = R.id.btn_company_service_wechat;
            TextView btnCompanyServiceWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnCompanyServiceWechat == null) {
                break missingId;
            }
            id = R.id.layout_online_customer_service;
            LinearLayout layoutOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnlineCustomerService == null) {
                break missingId;
            }
            id = R.id.layout_faq;
            LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
            if (layoutFaq == null) {
                break missingId;
            }
            id = R.id.layout_feedback;
            LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }
            // Reached only when all twenty lookups succeeded. Argument order must match the
            // constructor's parameter order: most arguments share the TextView or LinearLayout
            // type, so a swap would still compile.
            return new ActivityServiceCenterBinding((LinearLayout) rootView, layoutContent, tvPhoneOnline, tvPhoneTip, tvPhone, btnCallServicePhone, layoutQqGroup, tvQqGroupTip, tvQqGroup, btnJoinQqGroup, layoutWechat, ivWechatQrcode, tvWechatTip, tvWechat, btnCopyWechatInfo, btnSaveWechatQrcodeImg, tvQiWeiName, btnCompanyServiceWechat, layoutOnlineCustomerService, layoutFaq, layoutFeedback);
        }
        // getResourceName gives the full package:type/entry name of the failing id; for example, a
        // layout without tv_phone yields a message ending in id/tv_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
