/*
 * Loads the server list of one game through the shared list presenter. It supplies cmd 10116 and
 * adds the app id as toappid to the parameters the base list presenter passes in.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import java.util.LinkedHashMap;
import com.ixtero.android.data.entity.GameDetailServicesInfo;

/**
 * The servers of one game and their opening times (GameDetailServicesActivity), cmd 10116 with toappid.
 */
public class GameServicePresenter extends BaseListPresenter<GameServicePresenter.GameServiceView, GameDetailServicesInfo> {
    private String appId;

    public GameServicePresenter(GameServiceView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // The game is fixed at construction, so a different game needs a new presenter.
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10116;
    }

    public interface GameServiceView extends ListView<GameDetailServicesInfo> {}
}
