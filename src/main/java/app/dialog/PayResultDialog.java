/*
 * Shows the outcome of a recharge order. On creation it builds a LoginPresenter2 with this dialog
 * as its view and asks it to query the order. The presenter's callbacks then switch between a
 * querying layout, a result layout and a failure layout. The querying flag is set when a query
 * starts and cleared by every callback except showLoading; while it is set, the close icon and
 * back key are blocked. Closing through the icon, a button or the back key can also finish the
 * host activity, depending on finishOnClose.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtero.android.R;

import app.presenter.LoginPresenter2;
import util.ToastUtils;
import account.LoginState;
import app.common.AppRouter;

/**
 * 支付结果弹窗
 */
public class PayResultDialog extends BaseDialog implements View.OnClickListener, LoginPresenter2.LoginView {

    private View payResultLayout;
    private ImageView closeIcon;
    private View queryingLayout;
    private View queryFailedLayout;
    private Button bindPhoneButton;
    private Button contactServiceButton;
    private TextView tipsText;

    // 是否在关闭时退出Activity
    private boolean finishOnClose = true;

    // 当前是否正在查询支付结果
    private boolean querying = true;

    private Activity activity;
    private String orderId;
    private int payMode;
    /**
     * Created in onCreate, so startQuery must not run before then.
     */
    private LoginPresenter2 queryPresenter;

    public PayResultDialog(Activity activity, String orderId, int payMode) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.payMode = payMode;
    }

    /**
     * Bound to the tip text only after a network failure in hideLoading, so tapping the tip
     * restarts the query.
     */
    private void onRetryClick(View v) {
        startQuery();
    }

    private void startQuery() {
        querying = true;
        // Clearing the retry listener stops repeat taps on the tip from firing another query while
        // this one runs; hideLoading sets it again if the query fails.
        tipsText.setOnClickListener(null);
        queryPresenter.postLoginResult(orderId);
    }

    /**
     * State 1 shows querying, 2 shows the result, and 3 shows only the failure layout. States 1
     * and 2 fall through to hide the failure layout, 3 returns early, and any other value leaves
     * visibility unchanged.
     */
    private void showState(int state) {
        switch (state) {
            // 正常状态显示充值结果
            case 2:
                payResultLayout.setVisibility(View.VISIBLE);
                queryingLayout.setVisibility(View.GONE);
                break;
            // 查询中显示正在加载状态
            case 1:
                payResultLayout.setVisibility(View.GONE);
                queryingLayout.setVisibility(View.VISIBLE);
                break;
            // 错误状态显示失败提示
            case 3:
                payResultLayout.setVisibility(View.GONE);
                queryingLayout.setVisibility(View.GONE);
                queryFailedLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        queryFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTip(String message) {
        // A presenter message counts as a failed query: querying ends and the message becomes the
        // failure tip, with no retry listener attached.
        querying = false;
        showState(3);
        tipsText.setText(message);
    }

    @Override
    public void showUserInfo(int vip, int apply, String token, String bindUrl) {
        // Example: vip 2 shows the result and returns with no button. vip 1 with no stored phone
        // also reveals the bind-phone button. vip 0 shows the failure layout with bindUrl as its
        // tip and reveals the contact-service button.
        querying = false;

        Button focusView;

        // 1、2显示充值结果
        if (vip == 1 || vip == 2) {
            showState(2);

            // 状态为1且未绑定手机号时显示绑定按钮
            if (vip != 1) return;
            if (!TextUtils.isEmpty(LoginState.getPhone())) return;

            focusView = bindPhoneButton;
        } else {
            // 其他状态显示失败提示
            showState(3);

            // In the failure branch the bindUrl argument is used as the visible tip text.
            tipsText.setText(bindUrl);
            focusView = contactServiceButton;
        }

        // Reached only in the two cases that need a button, because the early returns skip it; no
        // button is hidden again here.
        focusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Leaves querying alone, since startQuery has already set it.
        showState(1);
    }

    @Override
    public void hideLoading() {
        querying = false;

        // Hiding the loading state is treated as a network failure: the failure layout appears and
        // the tip becomes a retry control.
        showState(3);
        tipsText.setText("网络连接异常，请点击重试");
        tipsText.setOnClickListener(v -> onRetryClick(v));
    }

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.app_dialog_pay_result_query, null);
    }

    @Override
    public void onClick(View view) {
        // Collected so the activity is finished only after the dialog is dismissed, and only when
        // finishOnClose is true.
        Activity finishActivity = null;

        // 查询结果关闭按钮
        if (view == closeIcon) {
            // Closing is refused while a query is still running.
            if (querying) {
                ToastUtils.show("正在查询充值结果，请稍候...");
                return;
            } else {
                dismiss();
                if (finishOnClose) {
                    finishActivity = activity;
                }
            }
        } else if (view == bindPhoneButton) {
            // The phone is checked again at click time to choose between binding a phone and
            // rebinding it.
            if (TextUtils.isEmpty(LoginState.getPhone())) {
                AppRouter.openBindPhone();
            } else {
                AppRouter.openRebindPhone();
            }
            dismiss();
            if (finishOnClose) {
                finishActivity = activity;
            }
        } else if (view == contactServiceButton) {
            AppRouter.openServiceCenter();
            dismiss();
            if (finishOnClose) {
                finishActivity = activity;
            }
        }

        if (finishActivity != null) {
            finishActivity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside taps are ignored, so the dialog closes only through its controls or the back
        // key.
        setCanceledOnTouchOutside(false);

        payResultLayout = findViewById(R.id.layout_pay_result);
        queryingLayout = findViewById(R.id.layout_querying);
        queryFailedLayout = findViewById(R.id.layout_query_failed);

        closeIcon = findViewById(R.id.iv_close);
        bindPhoneButton = findViewById(R.id.btn_bind_phone);
        contactServiceButton = findViewById(R.id.btn_contact_service);
        tipsText = findViewById(R.id.tv_tips);

        closeIcon.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);

        // The presenter and all views must exist before startQuery, which uses both tipsText and
        // the presenter.
        queryPresenter = new LoginPresenter2(this);
        startQuery();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 查询中拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && querying) {
            // Back is swallowed during a query, the same as the close icon.
            ToastUtils.show("正在查询充值结果，请稍候...");
            return true;
        }

        // 直接关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a query, back dismisses the dialog and may finish the activity before the
            // default key handling runs.
            dismiss();
            if (finishOnClose) {
                activity.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True by default, so unless this is changed before the user closes the dialog, the host
     * activity ends with it.
     */
    public void setFinishOnClose(boolean finishOnClose) {
        this.finishOnClose = finishOnClose;
    }
}
