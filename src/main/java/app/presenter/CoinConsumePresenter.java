/*
 * Supplies the base list presenter with command 10511 so it pages CoinConsumeInfo items into a
 * CoinConsumeView; everything else is inherited from BaseListPresenter.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CoinConsumeInfo;

public class CoinConsumePresenter extends BaseListPresenter<CoinConsumePresenter.CoinConsumeView, CoinConsumeInfo> {

    public CoinConsumePresenter(CoinConsumeView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10511;
    }

    public interface CoinConsumeView extends BaseListPresenter.ListView<CoinConsumeInfo> {

    }
}
