/*
 * Renders coupon rows with amount, title, two descriptions, a claim button styled by state and a
 * remaining-stock progress bar, and sends claim taps to the presenter. bindItem stores each
 * CouponInfo as the button's tag, and the tap handler reads the coupon from that tag rather than
 * from its item argument. A logged-out user is sent to the login or account screen instead. Only
 * state 1 leads to a claim.
 */
package adapter;

import android.graphics.Color;
import android.view.View;

import app.ui.binding.GameCouponItemBinding;

import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CouponInfo;

import account.LoginState;
import app.presenter.CouponListPresenter2;
import app.common.AppRouter;
import app.util.NumberUtils;
import app.util.TextEllipsizer;

public class CouponAdapter2 extends BindingAdapter<CouponInfo, GameCouponItemBinding> {

    /**
     * Receives claim requests from the button listener set up in the constructor.
     */
    private final CouponListPresenter2 actionListener;

    public CouponAdapter2(CouponListPresenter2 actionListener) {
        this.actionListener = actionListener;
        setChildClickListener(com.ixtero.android.R.id.tv_button, new BaseRecyclerAdapter.ItemViewListener<CouponInfo>() {
            @Override
            public void onItemView(View view, int position, CouponInfo item) {
                if (!LoginState.isLoggedIn()) {
                    AppRouter.openLoginOrAccount();
                    return;
                }
                // The coupon comes from the tag set in bindItem. The claim goes ahead only when
                // the tag is present and the state is 1, the same state bindItem styles as
                // available.
                CouponInfo couponInfo = (CouponInfo) view.getTag();
                if (null == couponInfo || couponInfo.getState() != 1) {
                    return;
                }
                actionListener.claimCoupon(String.valueOf(couponInfo.getCouponId()));
            }
        });
    }

    @Override
    public String getItemKey(CouponInfo info) {
        // Items are keyed by coupon id as a string, so two coupons with the same id share one key.
        return String.valueOf(info.getCouponId());
    }

    @Override
    public void bindItem(GameCouponItemBinding holder, CouponInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.tvMoney.setText(String.valueOf(item.getMoney()));
        holder.tvDescription.setText(item.getMoneyLevelDesc());

        holder.tvTitle.setText(item.getCouponName());
        holder.tvContentFirst.setText(item.getDesc1());

        // The second description is passed to TextEllipsizer with 1 as its line argument.
        TextEllipsizer.ellipsize(holder.tvContentSecond, 1, item.getDesc2());

        // States 1 and 2 get white text on different backgrounds. Every other state falls to the
        // grey "none" style.
        if (item.getState() == 1) {
            holder.btnAction.setBackgroundResource(com.ixtero.android.R.drawable.app_img_bt_coupon_available);
            holder.btnAction.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (item.getState() == 2) {
            holder.btnAction.setBackgroundResource(com.ixtero.android.R.drawable.app_img_bt_coupon_unavailable);
            holder.btnAction.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.btnAction.setBackgroundResource(com.ixtero.android.R.drawable.app_img_bt_coupon_none);
            holder.btnAction.setTextColor(Color.parseColor("#999999"));

        }
        holder.btnAction.setText(item.getStateDesc());
        // The tap handler depends on this tag to know which coupon to claim.
        holder.btnAction.setTag(item);
        holder.tvProgressDesc.setText(item.getLeftDesc());

        //领取进度
        int totalNum = item.getTotalNum(); //总张数
        int leftNum = item.getLeftNum();   //剩余张数
        // The bar shows the remaining share as a percent. The ratio from NumberUtils.divide,
        // called with 2 as its last argument, is multiplied by 100 and cut to an int, so 50 left
        // of 200 gives 0.25 and a bar at 25. A zero total or nothing left sets 0, which also keeps
        // a zero total out of the division.
        if (totalNum > 0 && leftNum > 0) {
            int prog = (int) (NumberUtils.divide(Double.parseDouble("" + leftNum), Double.parseDouble("" + totalNum), 2) * 100);
            holder.progressBar.setProgress(prog);
        } else {
            holder.progressBar.setProgress(0);

        }

    }
}
