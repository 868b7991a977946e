/*
 * Loads the detail of one welfare config under command 10604 and shows it, along with loading and
 * failure states, in the view. configId is set only by the constructor and sent as configid on
 * every loadDetail call. Each call to loadDetail therefore asks for the same item again.
 */
package app.presenter;

import mvp.BasePresenter2;
import callback.ResponseCallback;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import com.ixtero.android.data.entity.GameWelfareDetailInfo;

import java.util.LinkedHashMap;

public class WelfareDetailPresenter extends BasePresenter2<WelfareDetailPresenter.WelfareDetailView> {

    /**
     * Has no setter; the constructor's value is used for every request.
     */
    private String configId;

    public WelfareDetailPresenter(WelfareDetailView view, String configId) {
        super(view);
        this.configId = configId;
    }

    public interface WelfareDetailView {
        void showDetail(GameWelfareDetailInfo detailInfo);

        void onLoadFailed();

        void showLoading();
    }

    public void loadDetail() {
        CommentPraiseRequest request = new CommentPraiseRequest();
        LinkedHashMap<String, Object> params = new RequestBuilder()
                .put("cmd", 10604)
                .put("configid", configId)
                .build();
        request.setTag(tag)
                .addParams(params)
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .addCallback(10604, new ResponseCallback<GameWelfareDetailInfo>() {
                    @Override
                    public void onSuccess(GameWelfareDetailInfo obj, String message) {
                        // The result goes straight to showDetail, with no null or attachment
                        // check.
                        view.showDetail(obj);
                    }

                    @Override
                    public void onFailure(String error) {
                        // onLoadFailed is called before showToast, so the view changes state before
                        // the error is shown.
                        view.onLoadFailed();
                        showToast(error);
                    }
                });
        RequestManager.getInstance().send(request.build());
    }
}
