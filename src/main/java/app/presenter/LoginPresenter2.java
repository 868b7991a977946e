/*
 * Checks the outcome of a login order away from the caller's thread. postLoginResult queues the
 * order id as a background message. handleBackgroundMessage shows loading, waits three seconds and
 * queries the order status. On success it saves any user info and broadcasts a user-info change,
 * then posts the order details, or a tip, to the view. A failed, empty result only hides loading.
 */
package app.presenter;

import android.content.Intent;
import android.os.Message;

import app.request.OrderStatusRequest;
import com.ixtero.android.data.entity.UserInfo;
import tools.IntentUtil;
import account.LoginState;
import mvp.BasePresenter2;

public class LoginPresenter2 extends BasePresenter2<LoginPresenter2.LoginView> {

    public interface LoginView {
        void showUserInfo(int state, int money, String timestr, String msg);
        void showTip(String tip);
        void showLoading();
        void hideLoading();
    }

    public LoginPresenter2(LoginView view) {
        super(view);
    }

    public void postLoginResult(String result) {
        Message msg = obtainBackgroundMessage();
        msg.what = MSG_WHAT_LOGIN_RESULT;
        // Null becomes "", so the instanceof String check below still passes.
        msg.obj = result == null ? "" : result;
        msg.sendToTarget();
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        // Other message codes are handled only by super.
        if(msg.what == MSG_WHAT_LOGIN_RESULT && msg.obj instanceof String) {
            post(() -> {
                view.showLoading();
            });
            // Pause before querying the order status
            try {
                // Blocks the background thread. An interrupt ends the wait early and the query
                // still runs.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            final String loginOrderid = (String)(msg.obj);

            // The returned request object holds the outcome that the branches below read.
            final OrderStatusRequest orderRequest = new OrderStatusRequest().queryOrder(loginOrderid);
            Runnable runnable;
            if(orderRequest.isSuccess()) {
                UserInfo userInfo = orderRequest.getUserInfo();
                if(userInfo != null) {
                    LoginState.saveUserInfo(userInfo);

                    IntentUtil.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
                }
                runnable = () -> {
                    view.showUserInfo(orderRequest.getState(), orderRequest.getMoney(), orderRequest.getTimestring(), orderRequest.getMessage());
                };
            } else {
                // Checked only on failure; an empty result shows no tip and just hides loading.
                if(orderRequest.isEmpty()) {
                    post(() -> {
                        view.hideLoading();
                    });
                    // Returning here skips the final post(runnable).
                    return;
                }
                runnable = () -> {
                    view.showTip(orderRequest.getMessage());
                };
            }
            post(runnable);
        }
    }

    /**
     * 1<<4 is 16.
     */
    private static final int MSG_WHAT_LOGIN_RESULT = 1<<4;
}
