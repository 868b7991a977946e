package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import java.util.LinkedHashMap;
import com.ixtero.android.data.entity.GameNoticeInfo;

/**
 * The notices of one game (GameNoticeActivity): its activities (type 1, opened by URL) and its rebate
 * activities (other types, opened by id), cmd 10112 with toappid.
 */
public class NoticePresenter extends BaseListPresenter<NoticePresenter.NoticeView, GameNoticeInfo> {
    private String appId;

    public NoticePresenter(NoticeView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10112;
    }

    public interface NoticeView extends ListView<GameNoticeInfo> {}
}
