/*
 * Serves a fixed, in-memory list of goods through the list-view callbacks without any network
 * request. Both loadPage and refresh wrap the same list into one page via buildListInfo, with
 * hasNext set to 0.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenter2 extends BaseListPresenter<GoodsListPresenter2.GoodsListView, GoodsInfoAndDate> {

    private List<GoodsInfoAndDate> goodsList;

    public GoodsListPresenter2(GoodsListView view, List<GoodsInfoAndDate> goodsList) {
        super(view);
        // A null list becomes an empty one so buildListInfo never calls size() on null.
        if (goodsList == null) {
            this.goodsList = new ArrayList<>();
        } else {
            this.goodsList = goodsList;
        }
    }

    // Wraps the locally held goods into a single, complete page
    private CommonListInfo<GoodsInfoAndDate> buildListInfo() {
        CommonListInfo<GoodsInfoAndDate> listInfo = new CommonListInfo<>();
        listInfo.setList(goodsList);
        listInfo.setTotalNum(goodsList.size());
        listInfo.setPage(1);
        // An empty list still reports a page size of 10; for example 0 goods give pageSize 10,
        // while 7 goods give pageSize 7.
        listInfo.setPageSize(goodsList.size() == 0 ? 10 : goodsList.size());
        listInfo.setRealSize(goodsList.size());
        listInfo.setHasNext(0);
        return listInfo;
    }

    @Override
    public void loadPage(int page) {
        // The page argument is ignored, so every page number hands the view the whole list again.
        view.onLoadMoreSuccess(buildListInfo(), true);
    }

    @Override
    public void refresh() {
        view.onRefreshSuccess(buildListInfo(), true);
    }

    public interface GoodsListView extends BaseListPresenter.ListView<GoodsInfoAndDate> {

    }
}
