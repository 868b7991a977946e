/*
 * Loads welfare items with command 10021 and the entrance list with command 10016, in separate
 * requests that each pass their list to the view. It also forwards login and logout broadcasts to
 * the view. Failures of either request are dropped, so the view keeps what it last showed.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.HomeWelfareInfo;

import java.util.ArrayList;

import callback.ListResponseCallback;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

public class WelfarePresenter extends BasePresenter2<WelfarePresenter.WelfareView> {
    public interface WelfareView {
        void showWelfare(ArrayList<HomeWelfareInfo> list);

        void showEntrances(ArrayList<EntranceInfo> list);

        void onLoginSuccess();

        void onLogoutSuccess();
    }

    public WelfarePresenter(WelfareView view) {
        super(view);
    }

    public void loadWelfare() {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10021)
                        .build())
                .addCallback(10021, new ListResponseCallback<HomeWelfareInfo>() {
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(ArrayList<HomeWelfareInfo> data, String msg) {
                        // No null check is made on data before it reaches the view.
                        view.showWelfare(data);
                    }
                }).build());
    }

    @Override
    public void addActions(ArrayList<String> list) {
        // Calling super keeps the base class's actions; login and logout are the two actions that
        // this class handles in onReceive.
        super.addActions(list);
        list.add("com.ixtero.android.LOGIN_SUCCESS");
        list.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        // The view is checked before posting. The runnable reads the action, calls view without
        // checking it again, and ignores any action other than login and logout.
        if (view != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                        view.onLoginSuccess();
                    } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onLogoutSuccess();
                    }
                }
            });
        }
    }

    public void loadEntrances() {
        // Uses the same command and callback shape as HomePresenter.loadEntrances, except that a
        // failure here leaves the view untouched instead of passing null.
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10016)
                        .build())
                .addCallback(10016, new ListResponseCallback<EntranceInfo>() {
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(ArrayList<EntranceInfo> data, String msg) {
                        view.showEntrances(data);
                    }
                }).build());
    }
}
