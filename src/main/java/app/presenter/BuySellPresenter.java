/*
 * Fetches buy and sell goods lists in one request with command 10404 and passes both to the view
 * at once. loadBuySellLists tags the request with the presenter's tag and wires a failure
 * callback, a start listener and a message listener before sending it through the shared
 * RequestManager. The reply's "data" string is split by GoodsInfoAndDate.parseFromJson into named
 * lists. The view gets both lists only when both keys are present; any other outcome ends in
 * onLoadFailed.
 */
package app.presenter;

import mvp.BasePresenter2;
import callback.ResponseErrorCallback;
import listener.MessageListener;
import listener.RequestStartListener;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import com.ixtero.android.data.entity.GoodsInfoAndDate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class BuySellPresenter extends BasePresenter2<BuySellPresenter.BuySellView> {

    public BuySellPresenter(BuySellView view) {
        super(view);
    }

    public interface BuySellView {

        void showBuySellLists(ArrayList<GoodsInfoAndDate> buyList, ArrayList<GoodsInfoAndDate> sellList);

        void onRequestStart();

        void onLoadFailed();
    }

    public void loadBuySellLists() {
        CommentPraiseRequest request = new CommentPraiseRequest();
        // Only the command goes into the params; this request carries no other fields.
        LinkedHashMap<String, Object> params = new RequestBuilder()
                .put("cmd", 10404)
                .build();
        request.setTag(tag)
                .addParams(params)
                .addCallback(10404, new ResponseErrorCallback() {
                    @Override
                    public void onFailure(String message) {
                        view.onLoadFailed();
                    }
                })
                .setStartListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.onRequestStart();
                    }
                })
                .onMessage(new MessageListener() {
                    @Override
                    public void onMessage(int cmd, JSONObject message) {
                        // Replies for any other command are ignored by this listener.
                        if (cmd == 10404) {
                            String data = message.optString("data");
                            // parseFromJson returns lists keyed by name, of which only buylist and
                            // selllist are read.
                            Map<String, ArrayList<GoodsInfoAndDate>> lists = GoodsInfoAndDate.parseFromJson(data);
                            // Both keys must be present, so a reply holding just one of the lists
                            // is reported through onLoadFailed and neither list is shown.
                            if (lists.containsKey("selllist") &&
                                    lists.containsKey("buylist")) {
                                ArrayList<GoodsInfoAndDate> buyList = lists.get("buylist");
                                ArrayList<GoodsInfoAndDate> sellList = lists.get("selllist");
                                view.showBuySellLists(buyList, sellList);
                            } else {
                                view.onLoadFailed();
                            }
                        }
                    }
                });
        RequestManager.getInstance().send(request.build());
    }
}
