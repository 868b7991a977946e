/*
 * Runs keyword searches over the same goods list command, always adding sort 2 and the stored
 * keyword to each page request.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

public class GoodsSearchPresenter extends BaseListPresenter<GoodsSearchPresenter.GoodsSearchView, GoodsInfo> {

    private String keyword;

    public GoodsSearchPresenter(GoodsSearchView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("sort", 2);
        params.put("keyword", keyword);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10401;
    }

    public void search(String keyword) {
        // The keyword is stored even when empty, but only a non-empty one starts a refresh; a
        // later page request still sends whatever was stored.
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            view.onRefreshStart();
            refresh();
        }
    }

    public interface GoodsSearchView extends BaseListPresenter.ListView<GoodsInfo> {
        
    }

}
