/*
 * Supplies the base list presenter with command 10303 so it pages GiftInfo items into a
 * GiftListView; everything else is inherited from BaseListPresenter.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.GiftInfo;

public class GiftListPresenter extends BaseListPresenter<GiftListPresenter.GiftListView, GiftInfo> {

    public GiftListPresenter(GiftListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10303;
    }

    public interface GiftListView extends BaseListPresenter.ListView<GiftInfo> {

    }
}
