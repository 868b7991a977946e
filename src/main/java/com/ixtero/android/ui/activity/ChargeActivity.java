/*
 * Runs the recharge screen around one shared int, amount, in yuan. A denomination tap, text typed
 * into the other-amount field or the first option of the config response each overwrite it, and
 * submit pays whatever it holds at that moment. onCreate checks login, builds the labels and both
 * adapters, then sends one request tagged with toString() so onDestroy can cancel it. Submit hands
 * off to PayConfig.startPay; onActivityResult takes the returned order id and opens
 * PayResultDialog, while onResume redraws the balance from LoginState.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.RechargeOptionInfo;
import com.ixtero.android.data.entity.RechargeWayInfo;
import com.ixtero.android.data.entity.UserInfo;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import adapter.RechargeOptionAdapter;
import adapter.RechargeWayAdapter;
import api.ApiUrls;
import app.common.AppConfig2;
import app.dialog.PayResultDialog;
import app.ui.binding.ChargeActivityBinding;
import base.BasePresenter;
import callback.ResponseCallback;
import callback.SuccessCallback;
import json.GsonHelper;
import net.RequestBuilder;
import net.RequestManager;
import payment.PayConfig;
import payment.PaymentRequest;
import request.CommentPraiseRequest;

/**
 * 充值：账号与平台币余额，充值面额（或其他金额），返利说明，支付方式；支付结果由 PayResultDialog 向服务器查询。
 * The balance comes from cmd 117, the amounts and the rebate line from the server config (cmd 10010: recharge,
 * rechargerebate). One yuan buys one coin. The amount goes to PayConfig.startPay in fen, with target 1 (recharge).
 */
public class ChargeActivity extends BaseTitleActivity<BasePresenter> implements View.OnClickListener {
    private static final int TARGET_RECHARGE = 1;

    /**
     * Set in createContentView; onResume tests it for null before touching views.
     */
    private ChargeActivityBinding binding;
    /**
     * Its selected id is the highlighted denomination; -1 is passed to clear the selection while a
     * custom amount is typed.
     */
    private RechargeOptionAdapter optionAdapter;
    /**
     * Holds the pay ways in the order built in onCreate, and its selected index picks the way type
     * at submit.
     */
    private RechargeWayAdapter wayAdapter;
    /**
     * Kept in the same order as the list submitted to optionAdapter, because onOptionClick looks
     * up a tapped item by its position here.
     */
    private final List<RechargeOptionInfo> options = new ArrayList<>();

    // 当前充值金额（元）
    private int amount;

    /**
     * Inflates the binding and returns its root as the page content; every later view lookup goes
     * through binding.
     */
    @Override
    protected View createContentView() {
        binding = ChargeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves before any view or adapter setup. onResume repeats the login check, so the
        // balance is never drawn in this case.
        if (!LoginState.isLoggedIn()) {
            finish();
            return;
        }
        setTitleText("充值");
        // The charge-history icon in the title bar opens PayRecordActivity.
        setTitleIconClickListener(R.id.iv_title_charge_history, v -> startActivity(new Intent(this, PayRecordActivity.class)));

        String coinName = coinName();
        binding.tvAccount.setText("充值账号：" + LoginState.getUsername());
        binding.tvCoinTxt.setText(coinName + "余额：");
        binding.tvExchangeRatio.setText("1元=1" + coinName);
        // The discount stays hidden, and the rebate block stays hidden until showChargeInfo
        // receives a non-empty rechargerebate.
        binding.tvExchangeDiscount.setVisibility(View.GONE);
        // AppConfig2.isVip is read only here, so a later change does not show or hide the badge.
        binding.ivGrade.setVisibility(AppConfig2.isVip == 1 ? View.VISIBLE : View.GONE);
        binding.layoutRebate.setVisibility(View.GONE);
        // Shows the cached balance at once; the 117 response may replace it shortly after.
        showBalance();

        optionAdapter = new RechargeOptionAdapter(this, this::onOptionClick);
        // Three denominations per row.
        binding.recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycleView.setAdapter(optionAdapter);

        // The third argument is the way type later passed to PayConfig.startPay; index 0 here is
        // the first row shown.
        List<RechargeWayInfo> ways = new ArrayList<>();
        ways.add(new RechargeWayInfo(R.drawable.app_ic_pay_wechat, "微信支付", 33));
        ways.add(new RechargeWayInfo(R.drawable.app_ic_pay_alipay, "支付宝支付", 32));
        wayAdapter = new RechargeWayAdapter();
        binding.recycleViewChoose.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleViewChoose.setAdapter(wayAdapter);
        wayAdapter.submitList(ways);

        binding.etOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onOptionClick leaves the field in exactly this state, because it clears focus
                // before emptying the text, so emptying the field for a denomination tap keeps
                // that denomination's selection and amount.
                if (!binding.etOtherAmount.hasFocus() && TextUtils.isEmpty(s)) {
                    return;
                }
                // 输入其他金额时取消面额选择
                optionAdapter.setSelectedId(-1);
                // Redraws every cell so the old highlight disappears.
                optionAdapter.notifyDataSetChanged();
                // Typing 50 gives 50 and the button shows 50元. Deleting everything while focused
                // gives 0 and the plain label, and a negative entry also shows the plain label and
                // is rejected at submit.
                amount = parseAmount(s.toString());
                updateAmount(amount > 0 ? amount + "元" : "");
            }
        });
        binding.tvSubmit.setOnClickListener(this);

        loadChargeInfo();
    }

    /**
     * Uses the brand's coin name when brand info exists and the name is non-empty, and the
     * built-in default label otherwise.
     */
    private static String coinName() {
        if (AppConfig2.brandInfo != null && !TextUtils.isEmpty(AppConfig2.brandInfo.getCoinName())) {
            return AppConfig2.brandInfo.getCoinName();
        }
        return "平台币";
    }

    /**
     * Trims the text, then parses it as a base-10 int. Empty text, non-digits, decimals such as
     * 12.5 and values beyond Integer.MAX_VALUE such as 3000000000 all return 0.
     */
    private static int parseAmount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Falls back to 0 when no user is cached. Going through String.valueOf keeps the short decimal
     * form, and toPlainString after stripTrailingZeros turns 100.0 into 100 rather than 1E+2, and
     * 12.50 into 12.5.
     */
    private void showBalance() {
        UserInfo info = LoginState.getUserInfo();
        double coin = info != null ? info.getCoin() : 0;
        binding.tvCoinBalance.setText(new BigDecimal(String.valueOf(coin)).stripTrailingZeros().toPlainString());
    }

    /** The balance (117) and the recharge amounts and rebate line (10010) in one request. */
    private void loadChargeInfo() {
        // Both commands go in one request, and each answer is routed to the callback registered
        // for its cmd; the tag lets onDestroy cancel the request.
        CommentPraiseRequest request = new CommentPraiseRequest()
                .setTag(toString())
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder().put("cmd", 117).build())
                .addParams(new RequestBuilder().put("cmd", 10010).build())
                .addCallback(117, new SuccessCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info, String msg) {
                        // Only a success callback is attached for 117, so a failed balance refresh
                        // shows nothing. On success the user is saved in LoginState, where
                        // onResume reads the new coin.
                        if (info != null && !isFinishing()) {
                            LoginState.saveUserInfo(info);
                            showBalance();
                        }
                    }
                })
                .addCallback(10010, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        // A config failure shows the server message and leaves the option grid as
                        // it was.
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Skips drawing when the activity is closing.
                        if (!isFinishing()) {
                            showChargeInfo(data);
                        }
                    }
                })
                .build();
        RequestManager.getInstance().send(request);
    }

    private void showChargeInfo(String data) {
        try {
            // If data is not a JSON object, the exception is printed and options keep their
            // previous contents, while the steps below still run.
            JSONObject config = new JSONObject(data);
            // A missing recharge key parses as an empty array, giving no options.
            List<RechargeOptionInfo> list = new GsonHelper().fromJson(config.optString("recharge", "[]"),
                    new TypeToken<List<RechargeOptionInfo>>() {}.getType());
            options.clear();
            if (list != null) {
                options.addAll(list);
            }
            // optString without a default returns an empty string for a missing key, which hides
            // the rebate block.
            String rebate = config.optString("rechargerebate");
            binding.layoutRebate.setVisibility(TextUtils.isEmpty(rebate) ? View.GONE : View.VISIBLE);
            binding.tvRebate.setText(rebate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 默认选中第一个面额
        if (!options.isEmpty()) {
            // With recharge [{"id":5,"denomination":10},{"id":6,"denomination":30}], amount
            // becomes 10 and id 5 is highlighted.
            amount = options.get(0).getDenomination();
            optionAdapter.setSelectedId(options.get(0).getId());
        }
        // Submits a copy, so clearing options on a later response does not change the list the
        // adapter holds.
        optionAdapter.submitList(new ArrayList<>(options));
    }

    private void onOptionClick(View view) {
        // The view tag is read as the tapped item's position, and positions outside options are
        // ignored.
        int position = (int) view.getTag();
        if (position < 0 || position >= options.size()) {
            return;
        }
        RechargeOptionInfo info = options.get(position);
        amount = info.getDenomination();
        // Focus is cleared before the text so the watcher sees an unfocused empty field and
        // returns early. In the other order it would reset the selection to -1 and amount to 0,
        // and amount would stay 0 even after the selection is restored below.
        binding.etOtherAmount.clearFocus();
        binding.etOtherAmount.setText("");
        optionAdapter.setSelectedId(info.getId());
        optionAdapter.notifyDataSetChanged();
    }

    /** The amount chosen, as shown on the pay button ("100元"). */
    public void updateAmount(String amountText) {
        // Empty text gives the bare pay label; otherwise the text, such as "100元", is appended
        // after a space.
        binding.tvSubmit.setText(TextUtils.isEmpty(amountText) ? "立即充值" : "立即充值 " + amountText);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSubmit) {
            // Catches the case of no denomination, an empty or unparsable custom amount, and
            // negative input.
            if (amount <= 0) {
                showToast("支付金额异常");
                return;
            }
            List<RechargeWayInfo> ways = wayAdapter.getItems();
            int index = wayAdapter.getSelectedIndex();
            // Rejects an index outside the way list, such as a negative one.
            if (index < 0 || index >= ways.size()) {
                showToast("请选择支付方式");
                return;
            }
            PaymentRequest request = new PaymentRequest();
            // Yuan to fen: 30 becomes 3000.
            request.setAmount(amount * 100);
            PayConfig.startPay(this, ways.get(index).getWayType(), TARGET_RECHARGE, request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, any result code other than RESULT_OK, and missing data.
        if (requestCode != PayConfig.REQUEST_CODE_PAY || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Reads the order id, message and pay type extras from the pay result; pay_type falls back
        // to 0 when absent.
        String orderId = data.getStringExtra("pay_outorderid");
        if (TextUtils.isEmpty(orderId)) {
            // 订单未创建
            showToast(data.getStringExtra("pay_msg"));
            return;
        }
        // 到账以服务器为准：由结果弹窗查询订单
        PayResultDialog dialog = new PayResultDialog(this, orderId, data.getIntExtra("pay_type", 0));
        dialog.setFinishOnClose(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the cached LoginState user only, without a new request, for example after
        // returning from PayRecordActivity.
        if (binding != null && LoginState.isLoggedIn()) {
            showBalance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same toString() value used as the request tag, so the combined 117 and
        // 10010 request goes with the page.
        RequestManager.getInstance().cancel(toString());
    }
}
