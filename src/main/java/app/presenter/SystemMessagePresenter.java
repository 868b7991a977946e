/*
 * A paged MessageInfo list sent as command 501 to the ApiUrls path, with a static optype. Loading
 * page 1, or refreshing, also sends request 502 with the last-seen time from AppConfig2. Its reply
 * goes to showSysMsgState. Login and logout broadcasts call refresh, which reloads both.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.AppConfig2;
import util.ToastUtils;
import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.SysMsgStateInfo;
import api.ApiUrls;
import request.CommentPraiseRequest;
import callback.ResponseCallback;
import net.RequestBuilder;
import net.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SystemMessagePresenter extends BaseListPresenter<SystemMessagePresenter.SystemMessageView, MessageInfo> {

    public interface SystemMessageView extends BaseListPresenter.ListView<MessageInfo> {
        void showSysMsgState(SysMsgStateInfo stateInfo);
    }

    /**
     * Static, so every SystemMessagePresenter shares it; a change applies to the next page request
     * of any instance.
     */
    public static int opType = 0;

    public SystemMessagePresenter(SystemMessageView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 501;
    }

    @Override
    protected String getApiPath() {
        return ApiUrls.getApiPath();
    }

    @Override
    public void loadPage(int page) {
        // Only the first page fetches the message state; later pages do not.
        if(page == 1) {
            loadSysMessageState();
        }
        super.loadPage(page);
    }

    @Override
    public void refresh() {
        loadSysMessageState();
        // The state request is sent before the list request is started.
        super.refresh();
    }

    private void loadSysMessageState() {
        long lastTime = AppConfig2.getInstance().getSystemMsgLastTime();
        RequestManager.getInstance().send(new CommentPraiseRequest()
                .setTag(tag).setUrl(ApiUrls.getApiPath()).addParams(new RequestBuilder().put("cmd", 502)
                        .put("stime", lastTime).build())
                .addCallback(502, new ResponseCallback<SysMsgStateInfo>() {

                    @Override
                    public void onError(String errmsg) {
                        // A failure is shown as a toast and the view is not called.
                        ToastUtils.show(errmsg);
                    }

                    @Override
                    public void onSuccess(SysMsgStateInfo data, String errmsg) {
                        view.showSysMsgState(data);
                    }
                }).build());
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("optype", opType);
        return params;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if(TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", action) || TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", action)) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }
}
