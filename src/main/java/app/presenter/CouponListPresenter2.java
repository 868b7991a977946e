/*
 * Drives a coupon list for one app. It supplies cmd 10701 and adds toappid to the list parameters
 * through the base list presenter's hooks. It also listens for login and logout broadcasts so that
 * refresh() runs when the account changes. claimCoupon sends a separate 10702 request; on success
 * it toasts the server message, tells the view the claimed id and refreshes. Callbacks return
 * early when AppUtils.isAlive reports the view as gone.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callback.ResponseCallback;
import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CouponInfo;
import app.util.AppUtils;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CouponListPresenter2 extends BaseListPresenter<CouponListPresenter2.CouponListView, CouponInfo> {
    /**
     * App id sent as toappid each time the base class asks for list parameters; set once in the
     * constructor.
     */
    private String appId;

    public CouponListPresenter2(CouponListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // Adds to the map it is given and returns that same instance; a null appId is still stored
        // under the key, since LinkedHashMap accepts null values.
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10701;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Null intents are ignored, but only after the base class has had its turn.
        if (intent == null) return;
        // Either account change calls refresh(); any other action is left to the base class.
        if (TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGOUT_SUCCESS")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGIN_SUCCESS")) {
            refresh();
        }
    }

    /**
     * Uses the same cmd 10702 as GameCouponPresenter.claimCoupon.
     */
    public void claimCoupon(String id) {
        RequestManager
                .getInstance()
                .send(new CommentPraiseRequest().setTag(tag)
                        .addParams(new RequestBuilder()
                                .put("cmd", 10702)
                                .put("id", id)
                                .build())
                        .addCallback(10702, new ResponseCallback<Object>() {
                            @Override
                            public void onError(String message) {
                                // Skips the toast once AppUtils.isAlive reports the view as gone,
                                // since the reply may arrive after the screen has closed.
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(Object o, String message) {
                                if (!AppUtils.isAlive(view)) return;
                                showToast(message);
                                view.onCouponClaimed(id);
                                // The view is told which id was claimed before the list is
                                // reloaded from the server.
                                refresh();
                            }
                        })
                        .build());
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // Keep these two actions in step with the ones onReceive checks.
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
    }

    /**
     * View contract: the list callbacks inherited from ListView plus a hook that receives the id
     * of a claimed coupon.
     */
    public interface CouponListView extends ListView<CouponInfo> {
        void onCouponClaimed(String id);
    }
}
