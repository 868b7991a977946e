/*
 * Has two request paths. The base list pages through command 10502, while loadRecommendList
 * separately sends 10507 with a limit of 6. That second request shows loading when it starts, then
 * passes the list, or null, to showRecommendList.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import java.util.List;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;

public class RecommendPresenter extends BaseListPresenter<RecommendPresenter.RecommendView, AppInfo> {

    public interface RecommendView extends BaseListPresenter.ListView<AppInfo> {
        void showRecommendList(List<AppInfo> list);
        void showLoading();
    }

    public RecommendPresenter(RecommendView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10502;
    }

    public void loadRecommendList() {
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag)
                .addParams(new RequestBuilder().put("cmd", 10507).put("limit", 6).build())
        .setStartListener(new RequestStartListener() {

            @Override
            public void onRequestStart() {
                view.showLoading();
            }
        })
        .addCallback(10507, new ResponseCallback<CommonListInfo<AppInfo>>() {

                    @Override
                    public void onError(String errmsg) {
                        view.showRecommendList(null);
                    }

                    @Override
                    public void onSuccess(CommonListInfo<AppInfo> data, String errmsg) {
                        // Both null data and onError give the view null.
                        view.showRecommendList(data != null ? data.getList() : null);
                    }
                }).build());
    }
}
