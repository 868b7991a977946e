/*
 * Sends an SMS code and then drives the countdown on the main thread. The counting flag blocks new
 * sends from the moment a send starts; a failed send clears it, and a successful one starts the
 * ticks. Each tick reports the seconds left and posts the next one a second later through the
 * handler, and at zero the flag is cleared and the view is told. cancel, which onDestroy also
 * runs, clears the flag and removes pending ticks.
 */
package app.presenter;

import android.os.Handler;
import android.os.Looper;


import api.ApiUrls;
import callback.ResponseCallback;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;
import util.CryptoUtils;

/**
 * Sends an SMS code (cmd 105 {phone, type: 1 verify, 2 reset, 3 old phone, 4 new phone}) and then
 * counts down 60 seconds, once a second, so the send button can't be pressed again until the end.
 */
public class SmsCodePresenter extends BasePresenter2<SmsCodePresenter.SmsCodeView> {

    private static final int COUNTDOWN_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remaining;
    private boolean counting;

    public SmsCodePresenter(SmsCodeView view) {
        super(view);
    }

    public void sendSmsCode(String username, String token, String phone, int type) {
        if (counting) {
            return;
        }
        // Set before the request, so a second tap while it is in flight is ignored.
        counting = true;
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 105)
                        .put("username", username)
                        .put("token", CryptoUtils.encrypt(token))
                        .put("phone", phone)
                        .put("type", type)
                        .build())
                .addCallback(105, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (view != null) {
                            view.onCodeSent();
                        }
                        startCountdown();
                    }

                    @Override
                    public void onFailure(String message) {
                        // Only a failure frees the button here; on success it stays blocked
                        // through the countdown.
                        counting = false;
                        if (view != null) {
                            view.onCodeError(message);
                        }
                    }
                })
                .build());
    }

    private void startCountdown() {
        counting = true;
        remaining = COUNTDOWN_SECONDS;
        tick();
    }

    private void tick() {
        // A cleared flag ends the chain even if a tick was already posted.
        if (!counting || view == null) {
            return;
        }
        if (remaining <= 0) {
            counting = false;
            view.onCountdownFinished();
            return;
        }
        // The first report is immediate. With 60 seconds the view sees 60 down to 1, the last 59
        // seconds after the first, and then onCountdownFinished one second later.
        view.onCountdown(remaining);
        remaining--;
        handler.postDelayed(this::tick, 1000);
    }

    /** Stops the countdown; the view is not told. */
    public void cancel() {
        counting = false;
        // Passing null removes every pending callback on this handler, which here is the queued
        // tick.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        cancel();
        super.onDestroy();
    }

    public interface SmsCodeView {
        /** Seconds left; the send button stays disabled. */
        void onCountdown(int seconds);

        void onCodeSent();

        void onCodeError(String message);

        void onCountdownFinished();
    }
}
