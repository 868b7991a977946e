/*
 * The view's two callbacks bracket the request, so it can show and hide a loading state around it.
 * The data itself is handed only to AppConfig2.saveConfig in onSuccess, and the view is not given
 * the data.
 */
package app.presenter;

import app.common.AppConfig2;
import mvp.BasePresenter2;
import api.ApiUrls;
import request.CommentPraiseRequest;
import callback.ResponseCallback;
import listener.RequestListener;
import net.RequestBuilder;
import net.RequestManager;


/**
 * Loads the service info of the service centre. It comes with the global config (cmd 802), which
 * AppConfig2.saveConfig stores, so the view reads AppConfig2.serviceInfo once the request ends.
 */
public class ServiceCenterPresenter extends BasePresenter2<ServiceCenterPresenter.ServiceCenterView> {

    public interface ServiceCenterView {
        void onRequestStart();
        void onRequestFinish();
    }

    public ServiceCenterPresenter(ServiceCenterView view) {
        super(view);
    }

    public void loadServiceInfo() {
        RequestManager.getInstance().send(new CommentPraiseRequest().setTag(tag).setUrl(ApiUrls.getApiPath())
                .addParams(new RequestBuilder().put("cmd", 802).build())
                .addCallback(802, new ResponseCallback<String>() {

                    // An error does nothing here and saveConfig is not called.
                    @Override
                    public void onError(String errmsg) {
                    }

                    @Override
                    public void onSuccess(String data, String errmsg) {
                        // The reply text is passed on unparsed.
                        AppConfig2.saveConfig(data);
                    }
                }).setStartListener(new RequestListener() {

                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.onRequestStart();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish is the point at which the view can read the saved config.
                        if (view != null) {
                            view.onRequestFinish();
                        }
                    }
                }).build());
    }
}
