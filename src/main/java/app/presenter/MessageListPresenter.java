/*
 * Lists messages under command 501 against the base URL from ApiUrls. It sends an "optype" value
 * read from a static field that defaults to 1.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.MessageInfo;

import java.util.LinkedHashMap;

import api.ApiUrls;

public class MessageListPresenter extends BaseListPresenter<MessageListPresenter.MessageListView, MessageInfo> {
    /**
     * The field is static, so every instance shares it, and it is read when parameters are built.
     * Changing it affects the next request of every message list.
     */
    public static int optType = 1;

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("optype", optType);
        return params;
    }

    public interface MessageListView extends ListView<MessageInfo> {}

    @Override
    protected int getCmd() {
        return 501;
    }

    @Override
    protected String getApiPath() {
        return ApiUrls.getBaseUrl();
    }
}
