/*
 * Supplies the base list presenter with command 10509 so it pages CoinJzInfo items into a
 * CoinJzView; everything else is inherited from BaseListPresenter.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CoinJzInfo;

public class CoinJzPresenter extends BaseListPresenter<CoinJzPresenter.CoinJzView, CoinJzInfo> {

    public CoinJzPresenter(CoinJzView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10509;
    }

    public interface CoinJzView extends BaseListPresenter.ListView<CoinJzInfo> {

    }
}
