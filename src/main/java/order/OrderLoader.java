/*
 * Creates the order for the payment held in PayConfig. loadOrder sends one cmd 201 through
 * RequestManager, shows loading from start until finish, and on success stores the server's order
 * id in PayConfig before handing the order to the view.
 */
package order;

import android.text.TextUtils;

import com.ixtero.android.data.entity.OrderInfo;


import api.ApiUrls;
import callback.ResponseCallback;
import listener.RequestListener;
import mvp.BasePresenter2;
import net.RequestBuilder;
import net.RequestManager;
import payment.PayConfig;
import payment.PaymentRequest;
import request.CommentPraiseRequest;

/**
 * Creates the order of the payment under way (cmd 201: money in fen, the pay type asked for, the
 * target and the goods id) and hands the server's order (its pay type and pay data) to the view.
 */
public class OrderLoader extends BasePresenter2<OrderLoader.OrderView> {
    public interface OrderView {
        void showLoading();
        void hideLoading();
        void onOrderFailed(String msg);
        void startPayment(OrderInfo order);
    }

    public OrderLoader(OrderView view) {
        super(view);
    }

    /**
     * With no payment params stored, money is sent as 0 and goodsid is left out. For example, an
     * amount of 600 fen sends money 600.
     */
    public void loadOrder() {
        PaymentRequest params = PayConfig.getPayParams();
        // The presenter's tag lets RequestManager.cancel with that tag drop this order request.
        CommentPraiseRequest request = new CommentPraiseRequest()
                .setTag(tag)
                .setUrl(ApiUrls.getApiUrl())
                .addParams(new RequestBuilder()
                        .put("cmd", 201)
                        .put("money", params != null ? params.getMoney() : 0)
                        .put("paytype", PayConfig.getPayType())
                        .put("target", PayConfig.getTarget())
                        .putIf(params != null && !TextUtils.isEmpty(params.getProductId()), "goodsid", params != null ? params.getProductId() : "")
                        .build())
                .setStartListener(new RequestListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }

                    // hideLoading runs after success or failure, but not if the request was
                    // cancelled, since dispatch returns before onFinish then.
                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                })
                .addCallback(201, new ResponseCallback<OrderInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        // An empty server message falls back to the fixed failure text.
                        view.onOrderFailed(TextUtils.isEmpty(msg) ? "创建订单失败" : msg);
                    }

                    @Override
                    public void onSuccess(OrderInfo order, String msg) {
                        // A null order is reported with the same failure text as an empty message.
                        if (order == null) {
                            view.onOrderFailed("创建订单失败");
                            return;
                        }
                        // The order id is stored before the payment starts, so PayConfig already
                        // holds it once the pay flow runs.
                        PayConfig.setOutOrderId(order.getOrderId());
                        view.startPayment(order);
                    }
                })
                .build();
        RequestManager.getInstance().send(request);
    }
}
