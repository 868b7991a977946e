/*
 * Pages PayRecordInfo items under command 207 and points the base list presenter at
 * ApiUrls.getBaseUrl() through getApiPath, the same address LoginPresenter sets for its login
 * request.
 */
package app.presenter;

import api.ApiUrls;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.PayRecordInfo;

public class PayRecordPresenter extends BaseListPresenter<PayRecordPresenter.PayRecordView, PayRecordInfo> {

    public PayRecordPresenter(PayRecordView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 207;
    }

    @Override
    protected String getApiPath() {
        return ApiUrls.getBaseUrl();
    }

    public interface PayRecordView extends BaseListPresenter.ListView<PayRecordInfo> {

    }
}
