/*
 * Validates a rebate record and submits it with command 10602. The date and record are stored in
 * fields before any check, and a null record ends the call silently. Server name and role name
 * must each contain something besides spaces, or a toast is shown and nothing is sent. The view
 * gets showLoading when the request starts, then either onSubmitSuccess or onSubmitFailed followed
 * by the error toast.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.data.entity.RebateRecordInfo;


import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;

public class RebateApplyPresenter extends BasePresenter2<RebateApplyPresenter.RebateApplyView> {
    private int date;
    private RebateRecordInfo rebateRecord;

    public RebateApplyPresenter(RebateApplyView rebateApplyView) {
        super(rebateApplyView);
    }

    public void submitRebate(int date, RebateRecordInfo recordInfo) {
        this.date = date;
        rebateRecord = recordInfo;
        if (rebateRecord == null) return;
        // Removing spaces rejects values made only of spaces: for example, "   " becomes "" and
        // fails the check. Other whitespace such as tabs is not removed. The server name is
        // checked first, so its toast appears even when both fields are blank.
        if (TextUtils.isEmpty(this.rebateRecord.getServerName()) || TextUtils.isEmpty(this.rebateRecord.getServerName().replace(" ", ""))) {
            showToast("请输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty(rebateRecord.getRoleName()) || TextUtils.isEmpty(rebateRecord.getRoleName().replace(" ", ""))) {
            showToast("请输入角色名");
            return;
        }

        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10602)
        .put("toappid", rebateRecord.getAppId())
        .put("servername", rebateRecord.getServerName())
        .put("rolename", rebateRecord.getRoleName())
        .put("role", rebateRecord.getRole())
        .put("date", this.date)
        .put("remark", rebateRecord.getRemark())
        .build())
        .setStartListener(new RequestStartListener() {
            @Override
            public void onRequestStart() {
                view.showLoading();
            }
        })
        .addCallback(10602, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Success calls only onSubmitSuccess, so ending the loading state is left to the
                // view.
                view.onSubmitSuccess();
            }

            @Override
            public void onFailure(String error) {
                view.onSubmitFailed();
                showToast(error);
            }
        }).build());
    }

    public interface RebateApplyView {
        void showLoading();
        void onSubmitSuccess();
        void onSubmitFailed();
    }
}
