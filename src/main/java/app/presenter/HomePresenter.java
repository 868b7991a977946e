/*
 * Feeds the home screen. loadHome sends one batched request holding several commands, and each
 * command has its own callback that hands one section to the view, or null on failure: banners,
 * game banner, modules, classes, entrances, messages or apps. loadAppList and loadEntrances fetch
 * a single section each, using the same command and null-on-failure handling. Login and logout
 * broadcasts are registered in addActions and passed to the view from onReceive on a posted
 * runnable.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.HomeGameBannerInfo;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.ModuleAppListInfo;

import java.util.ArrayList;
import java.util.List;

import account.LoginState;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

public class HomePresenter extends BasePresenter2<HomePresenter.HomeView> {
    public interface HomeView {
        void showLoading();

        void showModules(ArrayList<ModuleAppListInfo> list);

        void showBanners(ArrayList<BannerInfo> list);

        void showMessages(ArrayList<MessageInfo> list);

        void showClasses(ArrayList<ClassInfo> list);

        void showEntrances(ArrayList<EntranceInfo> list);

        void showHomeGameBanner(HomeGameBannerInfo data);

        void showApps(List<AppInfo> list);

        void onLoginSuccess();

        void onLogoutSuccess();

        void onLoadComplete();

        void onLoadFailed();
    }

    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * Fetches only the app list with command 10502. A failure and a null response both reach
     * showApps as null, so the view must treat null as the empty case.
     */
    public void loadAppList() {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10502)
                        .build())
                .addCallback(10502, new ResponseCallback<CommonListInfo<AppInfo>>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showApps(null);
                    }

                    @Override
                    public void onSuccess(CommonListInfo<AppInfo> data, String msg) {
                        view.showApps(data != null ? data.getList() : null);
                    }
                }).build());
    }

    /**
     * Refreshes only the entrances section with command 10016, the same command that loadHome
     * includes. A failure gives showEntrances null.
     */
    public void loadEntrances() {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10016)
                        .build())
                .addCallback(10016, new ListResponseCallback<EntranceInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showEntrances(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<EntranceInfo> data, String msg) {
                        view.showEntrances(data);
                    }
                }).build());
    }

    /**
     * Each addParams adds one command to the same request, and addCallback routes each response by
     * its command number, so every section can succeed or fail on its own. Command 10003 is the
     * only one with an extra parameter, type 1. Command 10502 is added only when LoginState
     * reports a logged-in user at the moment the request is built.
     */
    public void loadHome() {
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag)
                .addParams(new RequestBuilder()
                        .put("cmd", 10001)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 10022)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 10002)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 10003)
                        .put("type", 1)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 10016)
                        .build())
                .addParams(new RequestBuilder()
                        .put("cmd", 10017)
                        .build())
                .addIf(LoginState.isLoggedIn(),
                        new RequestBuilder()
                                .put("cmd", 10502)
                                .build())
                .addCallback(10001, new ListResponseCallback<BannerInfo>() {
                    // A banner failure passes null so the view can empty that section. The same
                    // null-on-failure pattern holds for every callback below.
                    @Override
                    public void onFailure(String msg) {
                        view.showBanners(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<BannerInfo> data, String msg) {
                        view.showBanners(data);
                    }
                })
                .addCallback(10022, new ResponseCallback<HomeGameBannerInfo>() {
                    // The game banner is a single object rather than a list, so it uses
                    // ResponseCallback instead of ListResponseCallback.
                    @Override
                    public void onFailure(String msg) {
                        view.showHomeGameBanner(null);
                    }

                    @Override
                    public void onSuccess(HomeGameBannerInfo data, String msg) {
                        view.showHomeGameBanner(data);
                    }
                })
                .addCallback(10002, new ListResponseCallback<ModuleAppListInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showModules(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<ModuleAppListInfo> data, String msg) {
                        view.showModules(data);
                    }
                })
                .addCallback(10003, new ListResponseCallback<ClassInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showClasses(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<ClassInfo> data, String msg) {
                        view.showClasses(data);
                    }
                })
                .addCallback(10016, new ListResponseCallback<EntranceInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showEntrances(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<EntranceInfo> data, String msg) {
                        view.showEntrances(data);
                    }
                })
                .addCallback(10017, new ListResponseCallback<MessageInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showMessages(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<MessageInfo> data, String msg) {
                        view.showMessages(data);
                    }
                })
                .addCallback(10502, new ResponseCallback<CommonListInfo<AppInfo>>() {
                    // This callback is registered on every call, although command 10502 is in the
                    // request only for a logged-in user. For a logged-out user, onFinish supplies
                    // showApps(null).
                    @Override
                    public void onFailure(String msg) {
                        view.showApps(null);
                    }

                    @Override
                    public void onSuccess(CommonListInfo<AppInfo> data, String msg) {
                        view.showApps(data != null ? data.getList() : null);
                    }
                })
                .setStartListener(new RequestListener() {
                    // This listener reports on the request as a whole, apart from the per-command
                    // callbacks: showLoading at start, onLoadComplete on success and onLoadFailed
                    // on failure.
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess() {
                        view.onLoadComplete();
                    }

                    @Override
                    public void onFinish() {
                        // Login state is read again when the request finishes rather than reused
                        // from when it was sent, so a logout during the request also clears the
                        // app list.
                        if (!LoginState.isLoggedIn()) {
                            view.showApps(null);
                        }
                    }

                    @Override
                    public void onFailure() {
                        view.onLoadFailed();
                    }
                }).build());
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        // The view is checked before posting. The runnable itself reads the action and calls view
        // without checking it again.
        if (view != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    // Only the two registered actions are handled; any other action falls through
                    // both branches.
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                        view.onLoginSuccess();
                    } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onLogoutSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        // Calling super first keeps any actions the base class registers before login and logout
        // are added.
        super.addActions(list);
        list.add("com.ixtero.android.LOGIN_SUCCESS");
        list.add("com.ixtero.android.LOGOUT_SUCCESS");
    }
}
