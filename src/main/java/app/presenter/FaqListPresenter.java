/*
 * Lists FAQ entries under command 806 against the base URL from ApiUrls. It sends an "optype"
 * value read from a static field.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.FaqInfo;

import java.util.LinkedHashMap;

import api.ApiUrls;

public class FaqListPresenter extends BaseListPresenter<FaqListPresenter.FaqListView, FaqInfo> {
    /**
     * The field is static, so every instance shares it, and it is read each time parameters are
     * built. Changing it affects the next request of every FAQ list.
     */
    public static int optType = 0;
    public FaqListPresenter(FaqListView view) {
        super(view);
    }

    public interface FaqListView extends ListView<FaqInfo> {}

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("optype", optType);
        return params;
    }

    @Override
    protected int getCmd() {
        return 806;
    }

    @Override
    protected String getApiPath() {
        return ApiUrls.getBaseUrl();
    }
}
