/*
 * Fetches three server settings, each with its own request. Command 10010 (fetchConfig) and
 * command 802 (fetchServiceStatus) pass the raw result to AppConfig and AppConfig2 to save, and
 * only the status fetch then notifies the view. Command 10009 (fetchServiceUrl) parses a URL and
 * an actobj value for the view, and any failure falls back to onServiceUnavailable. Failures of
 * the first two requests are ignored.
 */
package app.presenter;

import android.text.TextUtils;


import org.json.JSONException;
import org.json.JSONObject;

import request.CommentPraiseRequest;
import callback.ResponseCallback;
import app.common.AppConfig;
import app.common.AppConfig2;
import mvp.BasePresenter2;
import api.ApiUrls;
import net.RequestBuilder;
import net.RequestManager;

public class ServicePresenter extends BasePresenter2<ServicePresenter.ServiceView> {
    public ServicePresenter(ServiceView serviceView) {
        super(serviceView);
    }

    public void fetchConfig() {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10010).build())
        .addCallback(10010, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // The raw result string is saved without parsing, and a failed request does not
                // call saveConfig at all.
                AppConfig.saveConfig(result);
            }

            @Override
            public void onFailure(String error) {

            }
        }).build());
    }

    public void fetchServiceStatus() {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .setUrl(ApiUrls.getBaseUrl())
        .addParams(new RequestBuilder().put("cmd", 802).build())
        .addCallback(802, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                AppConfig2.saveConfig(result);
                // The config is saved before the view check, so it is stored even when the view is
                // gone.
                if (view != null) view.onStatusLoaded();
            }

            @Override
            public void onFailure(String error) {
            }
        }).build());
    }

    public void fetchServiceUrl() {
        RequestManager.getInstance().send(new CommentPraiseRequest().setContext(context)
        .addParams(new RequestBuilder().put("cmd", 10009).build())
        .addCallback(10009, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (view != null) {
                    // Non-empty, parseable JSON ends in onServiceUrlLoaded and returns. An empty
                    // result or a JSONException falls through to onServiceUnavailable. Missing
                    // fields become empty strings through optString: for example, {"url":"x"}
                    // gives ("x", "").
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject json = new JSONObject(result);
                            String url = json.optString("url");
                            String actobj = json.optString("actobj");
                            view.onServiceUrlLoaded(url, actobj);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    view.onServiceUnavailable();
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    // A failed request leads the view to the same unavailable state as an unusable
                    // response.
                    view.onServiceUnavailable();
                }
            }
        }).build());
    }

    public interface ServiceView {
        void onServiceUrlLoaded(String serviceUrl, String actobj);
        void onServiceUnavailable();
        void onStatusLoaded();
    }
}
