/*
 * Loads one goods item by id with command 10402 and asks the view to refreshMineInfo when the
 * MINE_INFO_CHANGED broadcast arrives. Every view call except showLoading is gated on the view
 * being non-null and reporting isViewAttached, so replies and broadcasts that arrive after the
 * view detaches are dropped. loadGoods checks attachment before building the request, shows
 * loading when the request starts, then passes the parsed GoodsInfo or a failure to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.BasePresenter;
import callback.ResponseCallback;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import com.ixtero.android.data.entity.GoodsInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GoodsPresenter extends BasePresenter<GoodsPresenter.GoodsView> {

    public interface GoodsView {
        boolean isViewAttached();

        void showLoading();
        void showGoods(GoodsInfo goodsInfo);
        void refreshMineInfo();
        void onLoadFailed();
    }

    public GoodsPresenter(GoodsView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only this action, registered in addActions, leads to refreshMineInfo.
        if (TextUtils.equals("com.ixtero.android.MINE_INFO_CHANGED", intent.getAction())) {
            if (view != null && view.isViewAttached()) {
                view.refreshMineInfo();
            }
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.MINE_INFO_CHANGED");
    }

    private boolean checkViewAttached() {
        return view != null && view.isViewAttached();
    }

    public void loadGoods(int goodsId) {
        // With no attached view nothing is sent, so neither the request nor the loading state
        // starts.
        if (!checkViewAttached()) {
            return;
        }

        CommentPraiseRequest request = new CommentPraiseRequest();
        LinkedHashMap<String, Object> params = new RequestBuilder().put("cmd", 10402).put("id", goodsId).build();
        request.setTag(tag)
                .addParams(params)
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        // showLoading has no attachment check of its own; it relies on loadGoods
                        // having confirmed one just before the request was sent.
                        view.showLoading();
                    }
                })
                .addCallback(10402, new ResponseCallback<GoodsInfo>() {
                    @Override
                    public void onSuccess(GoodsInfo obj, String message) {
                        // Checked again because the reply can arrive after the view has detached.
                        if (checkViewAttached()) {
                            view.showGoods(obj);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (checkViewAttached()) {
                            view.onLoadFailed();
                        }
                    }
                });
        RequestManager.getInstance().send(request.build());
    }
}
