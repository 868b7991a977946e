/*
 * Runs a welfare application form through five requests. Command 10605 loads roles for an app,
 * 10606 loads single dates, and 10607 loads multi dates by recharge type. A match check and the
 * final submit both use command 10602. The check adds checkFanli "1" and expects a match info,
 * while the submit expects only success. Submit and role loading show the loading state when the
 * request starts, and their failure paths hide it after a toast. The three lookups only toast on
 * failure and never touch the loading state.
 */
package app.presenter;

import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.data.entity.WelfareApplyMatchInfo;

import java.util.ArrayList;
import java.util.List;

import request.CommentPraiseRequest;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;

public class WelfareApplyPresenter extends BasePresenter2<WelfareApplyPresenter.WelfareApplyView> {
    public WelfareApplyPresenter(WelfareApplyView welfareApplyView) {
        super(welfareApplyView);
    }

    /**
     * All six values go to the server as given, with no local checks. Success calls only
     * onSubmitSuccess, so ending the loading state is left to the view.
     */
    public void submitWelfareApply(String configId, String serverName,
                                   String role, String roleName, String date, String remark) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10602)
        .put("configid", configId).put("servername", serverName)
        .put("role", role).put("rolename", roleName)
        .put("date", date).put("remark", remark).build())
        .setStartListener(new RequestStartListener() {
            @Override
            public void onRequestStart() {
                view.showLoading();
            }
        })
        .addCallback(10602, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                view.onSubmitSuccess();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                view.hideLoading();
            }
        }).build());
    }

    public void fetchApplyDates(String configId) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10606).put("configid", configId).build())
        .addCallback(10606, new ResponseCallback<CommonListInfo<WelfareApplyDateSingleInfo>>() {
            @Override
            public void onSuccess(CommonListInfo<WelfareApplyDateSingleInfo> listInfo, String message) {
                // A null response produces neither a view call nor a toast. Otherwise the view
                // receives only the inner list from the wrapper.
                if (listInfo != null) {
                    view.onDatesLoaded(listInfo.getList());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        }).build());
    }

    public void fetchApplyMultiDates(String configId, String rechargeType) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10607).put("configid", configId).put("recharge_type", rechargeType).build())
        .addCallback(10607, new ListResponseCallback<WelfareApplyDateMultiInfo>() {
            // This callback type yields the parsed list directly, unlike the CommonListInfo
            // wrapper used for single dates and roles.
            @Override
            public void onSuccess(ArrayList<WelfareApplyDateMultiInfo> infoList, String message) {
                if (infoList != null) {
                    view.onMultiDatesLoaded(infoList);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        }).build());
    }

    public void checkRebateMatch(String configId, String rechargeType, String date) {
        // checkFanli "1": only validate and return the rebate info
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10602)
        .put("configid", configId)
        .put("recharge_type", rechargeType)
        .put("date", date)
        .put("checkFanli", "1")
        .build())
        .addCallback(10602, new ResponseCallback<WelfareApplyMatchInfo>() {
            @Override
            public void onSuccess(WelfareApplyMatchInfo result, String message) {
                // The parsed result goes to the view as is, so onMatchResult must accept whatever
                // the callback delivers, null included.
                view.onMatchResult(result);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        }).build());
    }

    /**
     * Loading is shown when the request starts and is hidden on failure or a null list; other
     * success leaves it to onRolesLoaded.
     */
    public void fetchRoles(String appId) {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10605).put("toappid", appId).build())
        .setStartListener(new RequestStartListener() {
            @Override
            public void onRequestStart() {
                view.showLoading();
            }
        })
        .addCallback(10605, new ResponseCallback<CommonListInfo<RoleInfo>>() {
            @Override
            public void onSuccess(CommonListInfo<RoleInfo> listInfo, String message) {
                // A null list only hides the loading state.
                if (listInfo != null) {
                    view.onRolesLoaded(listInfo.getList());
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                view.hideLoading();
            }
        }).build());
    }

    /**
     * hideLoading is called only on the failure paths of submit and fetchRoles and when fetchRoles
     * gets a null list. showLoading is called only when those two requests start.
     */
    public interface WelfareApplyView {
        void hideLoading();
        void showLoading();
        void onRolesLoaded(List<RoleInfo> roles);
        void onDatesLoaded(List<WelfareApplyDateSingleInfo> dates);
        void onMatchResult(WelfareApplyMatchInfo matchInfo);
        void onMultiDatesLoaded(List<WelfareApplyDateMultiInfo> multiDates);
        void onSubmitSuccess();
    }
}
