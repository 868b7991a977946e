/*
 * Supplies the base list presenter with command 10510 so it pages CoinBindInfo items into a
 * CoinBindView; everything else is inherited from BaseListPresenter.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CoinBindInfo;

public class CoinBindPresenter extends BaseListPresenter<CoinBindPresenter.CoinBindView, CoinBindInfo> {

    public CoinBindPresenter(CoinBindView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10510;
    }

    public interface CoinBindView extends BaseListPresenter.ListView<CoinBindInfo> {

    }
}
