/*
 * Supplies paged GoodsInfo lists with a fixed command code, taking the sort settings from the view
 * each time a page request is built.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

public class GoodsListPresenter3 extends BaseListPresenter<GoodsListPresenter3.GoodsListView, GoodsInfo> {

    public GoodsListPresenter3(GoodsListView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        int sort = view.getSortType();
        int order = view.getSortOrder();
        // A sort of -1 omits both keys; order is sent only with sort 3, so sort 3 with order 1
        // sends both, and sort 2 sends only sort.
        if (sort != -1) {
            params.put("sort", sort);
        }
        if (sort == 3) {
            params.put("order", order);
        }
        return params;
    }

    @Override
    protected int getCmd() {
        return 10401;
    }

    public interface GoodsListView extends BaseListPresenter.ListView<GoodsInfo> {
        int getSortType();
        int getSortOrder();
    }

}
