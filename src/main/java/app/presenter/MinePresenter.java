/*
 * Drives the "mine" page: loadMineInfo sends request 10501 for page data and loadConfig sends 802
 * for app config. Login and logout broadcasts tell the view the user changed, then run both loads
 * after 500 ms. A user-info-changed broadcast only notifies the view. Get-mine-info and favor
 * broadcasts reload the page data. onResume and the listener on each mine-info request refresh red
 * dots through RedDotManager.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.common.RedDotManager;
import app.common.AppConfig;
import app.common.AppConfig2;
import account.LoginState;
import tools.IntentUtil;
import mvp.BasePresenter2;
import api.ApiUrls;
import request.CommentPraiseRequest;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.MineInfo;
import callback.ResponseCallback;
import listener.RequestFinishListener;
import net.RequestBuilder;
import net.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;

public class MinePresenter extends BasePresenter2<MinePresenter.MineView> {

    public interface MineView {
        void showMineInfo(MineInfo mineInfo);
        void onUserInfoChanged();
    }

    public MinePresenter(MineView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if(TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction()) || TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            if(view != null) {
                view.onUserInfoChanged();
            }
            // new Handler() uses the looper of the thread running onReceive, and both loads run on
            // it 500 ms later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    loadMineInfo();
                    loadConfig();
                }
            }, 500);
        } else if(TextUtils.equals("com.ixtero.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            if(view != null) {
                view.onUserInfoChanged();
            }
        } else if(TextUtils.equals("com.ixtero.android.GET_MINE_INFO", intent.getAction()) || TextUtils.equals("com.ixtero.android.GAME_DETAIL_FAVOR", intent.getAction())) {
            loadMineInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RedDotManager.getInstance().fetchRedDotInfo();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
        actions.add("com.ixtero.android.GET_MINE_INFO");
        actions.add("com.ixtero.android.GAME_DETAIL_FAVOR");
    }

    public void loadMineInfo() {
        // Sent through the shared RequestManager and tagged with this presenter's tag.
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag)
                .addParams(new RequestBuilder().put("cmd", 10501).build())
                .addCallback(10501, new ResponseCallback<MineInfo>() {

                    @Override
                    public void onError(String errmsg) {
                        // Null tells the view the page data failed to load.
                        view.showMineInfo(null);
                    }

                    @Override
                    public void onSuccess(MineInfo data, String errmsg) {
                        if(data != null) {
                            // User info is saved only when it carries a non-empty token, so a
                            // response without a token leaves the stored login unchanged.
                            if(data.getUserInfo() != null && !TextUtils.isEmpty(data.getUserInfo().getToken())) {
                                LoginState.saveUserInfo(data.getUserInfo());
                            }

                            if(data.getMyServiceList() != null && data.getMyServiceList().size() > 0) {
                                // Filtering happens only while AppConfig.filterEntrance is set.
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException, and null entries are kept.
                                if(AppConfig.filterEntrance) {
                                    // Drop entrances whose action type is 305
                                    Iterator<EntranceInfo> iterator = data.getMyServiceList().iterator();
                                    while(iterator.hasNext()) {
                                        EntranceInfo entranceInfo = iterator.next();
                                        boolean hidden = entranceInfo != null && entranceInfo.getActobj() != null && entranceInfo.getActobj().getType() == 305;
                                        if(hidden) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        }
                        // Reached even when data is null; the view gets whatever arrived.
                        view.showMineInfo(data);
                    }
                }).setStartListener(new RequestFinishListener() {

                    @Override
                    public void onFinish() {
                        // This listener is registered through setStartListener. Each time it
                        // fires, it refreshes red dots and broadcasts that the mine info changed.
                        RedDotManager.getInstance().fetchRedDotInfo();

                        IntentUtil.sendBroadcast(new Intent("com.ixtero.android.MINE_INFO_CHANGED"));
                    }
                }).build());
    }

    public void loadConfig() {
        // Config goes to ApiUrls.getApiPath rather than the request's default URL.
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag).setUrl(ApiUrls.getApiPath())
                .addParams(new RequestBuilder().put("cmd", 802).build()).addCallback(802, new ResponseCallback<String>() {

                    @Override
                    public void onError(String errmsg) {

                    }

                    @Override
                    public void onSuccess(String data, String errmsg) {
                        // Stores the raw response string. onError does nothing, so a failed load
                        // keeps whatever config was stored before.
                        AppConfig2.saveConfig(data);
                    }
                }).build());
    }


}
