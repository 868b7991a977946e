/*
 * Lists coupons under command 10703, filtered by a coupon type fixed at construction. The type is
 * sent as the "type" parameter each time the base class builds request parameters.
 */
package app.presenter;

import com.ixtero.android.common.base.BaseListPresenter;
import com.ixtero.android.data.entity.CouponInfo;

import java.util.LinkedHashMap;

public class CouponListPresenter extends BaseListPresenter<CouponListPresenter.CouponListView, CouponInfo> {
    private int couponType;
    public CouponListPresenter(CouponListView view, int couponType) {
        super(view);
        this.couponType = couponType;
    }

    @Override
    protected int getCmd() {
        return 10703;
    }

    public interface CouponListView extends ListView<CouponInfo> {}

    @Override
    protected LinkedHashMap<String, Object> customizeParams(LinkedHashMap<String, Object> params) {
        // The int is stored as is, so the request builder decides how it is written into the
        // request.
        params.put("type", couponType);
        return params;
    }
}
