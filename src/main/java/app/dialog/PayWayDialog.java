/*
 * Bottom sheet that lets the user pick WeChat or Alipay and confirm, reporting the choice through
 * OnPayWayListener. The constructor inflates the layout, builds the WeChat tip from AppConfig and
 * pins the window to the bottom with a 0.6 dim. If the AppConfig2 flag is set and guide text
 * exists, a guide overlay appears and all other controls are disabled. They stay disabled until
 * hideGuide clears the flag and re-enables them. selectedPayWay holds the current choice and is
 * toggled by taps on either row.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.ScaleDrawableTextView;
import com.ixtero.android.ui.widget.button.AlphaTextView;

import util.ToastUtils;
import app.common.AppConfig;
import app.common.AppConfig2;
import app.util.AppUtils;

public class PayWayDialog extends Dialog implements View.OnClickListener {

    private ImageView closeButton;
    private TextView moneyText;
    private ConstraintLayout wechatLayout;
    private ImageView wechatCheck;
    private TextView wechatTipText;
    private ConstraintLayout alipayLayout;
    private ImageView alipayCheck;
    private AlphaTextView payButton;

    private ScaleDrawableTextView guideTipText;
    private ImageView guideCloseButton;
    private ImageView guideArrow;
    private View shadeTop;
    private View shadeBottom;

    /**
     * Optional; if it is unset, the pay button still dismisses after a valid choice.
     */
    private OnPayWayListener payListener;

    // 当前选择支付方式
    private int selectedPayWay = PAY_WAY_NONE;

    /**
     * These values are passed to OnPayWayListener.onPay; PAY_WAY_NONE blocks paying.
     */
    private final static int PAY_WAY_WECHAT = 1;            // 微信
    private final static int PAY_WAY_ALIPAY = 2;            // 支付宝
    private final static int PAY_WAY_NONE = -1;             // 未选择

    public PayWayDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);

        initViews();
    }

    /**
     * Packs four 0 to 1 channels into one ARGB int, rounding each by adding 0.5 before truncating.
     * Example: alpha 0.6 gives 0.6*255+0.5 = 153.5, truncated to 153 (0x99), so toArgb(0.6f, 0, 0,
     * 0) is 0x99000000.
     */
    private int toArgb(float alpha, float red, float green, float blue) {
        return ((int) ((alpha * 255.0f) + 0.5f) << 24) | ((int) ((red * 255.0f) + 0.5f) << 16)
                | ((int) ((green * 255.0f) + 0.5f) << 8) | (int) ((blue * 255.0f) + 0.5f);
    }

    private void hideGuide() {
        // Storing false stops showGuideIfNeeded from showing the guide in later dialogs.
        AppConfig2.getInstance().setFirstTimeBuyTradeRole(false);

        guideTipText.setVisibility(View.GONE);
        guideCloseButton.setVisibility(View.GONE);
        guideArrow.setVisibility(View.GONE);
        shadeTop.setVisibility(View.GONE);
        shadeBottom.setVisibility(View.GONE);

        // Undoes the disabling done by showGuideIfNeeded.
        closeButton.setEnabled(true);
        wechatLayout.setEnabled(true);
        alipayLayout.setEnabled(true);
        payButton.setEnabled(true);
    }

    /**
     * setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
     * each radius is written twice; values are in pixels.
     */
    private Drawable createRoundedBackground(int bgColor, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(bgColor);
        return drawable;
    }

    private void initViews() {
        setContentView(R.layout.app_dialog_pay_way_bottom);

        View dialogContent = findViewById(R.id.cl_dialog);
        // Only the top two corners are rounded, 10dp each, because the sheet sits on the bottom
        // edge.
        dialogContent.setBackground(createRoundedBackground(getContext().getResources().getColor(R.color.common_white)
                , AppUtils.dp2px(10.0F), AppUtils.dp2px(10.0F), 0, 0));

        closeButton = findViewById(R.id.iv_dialog_close);
        moneyText = findViewById(R.id.tv_money);
        wechatLayout = findViewById(R.id.cl_wechat);
        wechatCheck = findViewById(R.id.iv_wechat_state);
        wechatTipText = findViewById(R.id.tv_wechat_tip);
        alipayLayout = findViewById(R.id.cl_alipay);
        alipayCheck = findViewById(R.id.iv_alipay_state);
        payButton = findViewById(R.id.btn_pay);
        guideTipText = findViewById(R.id.tv_guide_tip);
        guideCloseButton = findViewById(R.id.iv_guide_close);
        guideArrow = findViewById(R.id.iv_guide_arrow);
        shadeTop = findViewById(R.id.v_shade_top);
        shadeBottom = findViewById(R.id.v_shade_bottom);

        // When both WeChat tips are set they are joined with a newline. With only one set, that
        // one is shown; with neither, the text is empty.
        StringBuilder tipBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(AppConfig.wechatTip)) {
            tipBuilder.append(AppConfig.wechatTip);
        }

        if (!TextUtils.isEmpty(AppConfig.wechatExtraTip)) {
            if (!TextUtils.isEmpty(tipBuilder.toString())) {
                tipBuilder.append("\n");
            }

            tipBuilder.append(AppConfig.wechatExtraTip);
        }

        wechatTipText.setText(tipBuilder.toString());

        Window window = getWindow();
        if (window != null) {
            // Full width, height sized to content and anchored to the bottom; showGuideIfNeeded
            // later reads back the 0.6 dimAmount to tint the guide shades.
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            attrs.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            attrs.gravity = Gravity.BOTTOM;
            attrs.dimAmount = 0.6f;
            window.setAttributes(attrs);
        }
        // Neither the back key nor outside taps close the sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        closeButton.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        guideCloseButton.setOnClickListener(this);

        // Must run after the window attributes above, because it reads their dimAmount.
        showGuideIfNeeded();
    }

    private void showGuideIfNeeded() {
        boolean showingGuide = AppConfig2.getInstance().isFirstTimeBuyTradeRole();
        String message = AppConfig.payGuideTip;

        Window window = getWindow();
        if (window != null && window.getAttributes() != null) {
            // The guide appears only when the AppConfig2 flag is set and the tip text is
            // non-empty; otherwise nothing changes.
            if (showingGuide && !TextUtils.isEmpty(message)) {
                // The shades take the window's own dim, so with dimAmount 0.6 they are 0x99000000
                // and match the area outside the sheet.
                int dimColor = toArgb(window.getAttributes().dimAmount, 0f, 0f, 0f);
                shadeTop.setBackground(createRoundedBackground(dimColor, AppUtils.dp2px(10.0F), AppUtils.dp2px(10.0F), 0, 0));
                shadeBottom.setBackgroundColor(dimColor);
                guideTipText.setText(message);

                guideTipText.setVisibility(View.VISIBLE);
                guideCloseButton.setVisibility(View.VISIBLE);
                guideArrow.setVisibility(View.VISIBLE);
                shadeTop.setVisibility(View.VISIBLE);
                shadeBottom.setVisibility(View.VISIBLE);

                // Every control except the guide's own close button is disabled, so the user must
                // close the guide first.
                closeButton.setEnabled(false);
                wechatLayout.setEnabled(false);
                alipayLayout.setEnabled(false);
                payButton.setEnabled(false);
            }
        }
    }

    /**
     * Tapping the selected row clears the choice; tapping the other row selects it and unchecks
     * the first. Any value other than PAY_WAY_WECHAT takes the Alipay branch. Example: with
     * nothing selected, a WeChat tap gives 1, a second WeChat tap gives -1, and an Alipay tap then
     * gives 2.
     */
    private void selectPayWay(int payWay) {
        // 微信
        if (payWay == PAY_WAY_WECHAT) {
            if (selectedPayWay == payWay) {
                selectedPayWay = PAY_WAY_NONE;
                wechatCheck.setBackgroundResource(R.drawable.app_ic_pay_way_dialog_un_selected);
            } else {
                selectedPayWay = payWay;
                wechatCheck.setBackgroundResource(R.drawable.app_ic_pay_way_dialog_selected);
                alipayCheck.setBackgroundResource(R.drawable.app_ic_pay_way_dialog_un_selected);
            }
        } else {
            // 支付宝
            if (selectedPayWay == payWay) {
                selectedPayWay = PAY_WAY_NONE;
                alipayCheck.setBackgroundResource(R.drawable.app_ic_pay_way_dialog_un_selected);
            } else {
                selectedPayWay = payWay;
                alipayCheck.setBackgroundResource(R.drawable.app_ic_pay_way_dialog_selected);
                wechatCheck.setBackgroundResource(R.drawable.app_ic_pay_way_dialog_un_selected);
            }
        }
    }

    public PayWayDialog setMoney(int money) {
        // Zero or negative amounts keep the layout's existing text. A positive amount such as 30
        // renders as 金额¥30元 with the amount coloured.
        if (money > 0) {
            moneyText.setText(Html.fromHtml("金额<font color='#FF9000'>¥" + money + "</font>元"));
        }
        // Returns this so setters can be chained.
        return this;
    }

    public PayWayDialog setPayListener(OnPayWayListener listener) {
        this.payListener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_wechat:
                selectPayWay(PAY_WAY_WECHAT);
                break;
            case R.id.cl_alipay:
                selectPayWay(PAY_WAY_ALIPAY);
                break;
            case R.id.btn_pay:
                // Paying needs a selection; without one a toast is shown and the sheet stays open.
                if (selectedPayWay == PAY_WAY_NONE) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // The listener gets 1 or 2 before the dialog is dismissed.
                if (payListener != null) {
                    payListener.onPay(selectedPayWay);
                }
                dismiss();
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.iv_guide_close:
                hideGuide();
                break;
        }
    }

    /**
     * Receives PAY_WAY_WECHAT (1) or PAY_WAY_ALIPAY (2).
     */
    public interface OnPayWayListener {
        void onPay(int payWay);
    }
}
