/*
 * A paged FaqInfo list that sends command 806 with an optype parameter to the path from
 * ApiUrls.getApiPath rather than the base default.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.FaqInfo;
import api.ApiUrls;

import java.util.LinkedHashMap;

public class FaqPresenter extends BaseListPresenter<FaqPresenter.FaqView, FaqInfo> {

    public interface FaqView extends BaseListPresenter.ListView<FaqInfo> {

    }

    /**
     * Static, so every FaqPresenter shares it; a change affects the next page request of any
     * instance.
     */
    public static int opType = 1;

    public FaqPresenter(FaqView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 806;
    }

    @Override
    protected String getApiPath() {
        return ApiUrls.getApiPath();
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("optype", opType);
        return params;
    }
}
