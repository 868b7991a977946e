/*
 * Binds coupon entries into cards whose look depends on the coupon type fixed at construction.
 * Type 1 shows an action button on the available artwork. Any other type hides the button and
 * shows a state image on the unavailable artwork. The button click uses the coupon's jump info
 * first, falls back to the game detail page for a non-empty app id, and otherwise does nothing.
 */
package adapter;

import app.ui.binding.MyCouponItemBinding;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CouponInfo;

import app.common.AppRouter;

public class CouponAdapter extends BindingAdapter<CouponInfo, MyCouponItemBinding> {

    /**
     * Set once by the constructor. The whole card state of every item is chosen from this one
     * value.
     */
    private int couponType;

    public CouponAdapter(int type) {
        couponType = type;
        // The handler is static and receives the bound item, so it needs no adapter state.
        setChildClickListener(com.ixtero.android.R.id.tv_button, CouponAdapter::onButtonClick);
    }

    private static void onButtonClick(View view, int i, CouponInfo couponInfo) {
        if (couponInfo != null) {
            if (couponInfo.getJumpInfo() != null) {
                AppRouter.handleJump(couponInfo.getJumpInfo());
            } else if (!TextUtils.isEmpty(couponInfo.getAppid())) {
                AppRouter.openGameDetailByName(couponInfo.getAppid(), null);
            }
        }
    }

    @Override
    public void bindItem(MyCouponItemBinding binder, CouponInfo data, int position) {
        if (data == null) return;
        // The span covers only index 0, the currency sign, so for money 50 the text "￥50" has its
        // sign drawn at half size.
        SpannableString spannableString = new SpannableString("￥" + data.getMoney());
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binder.tvMoney.setText(spannableString);
        binder.tvMDesc.setText(data.getMoneyLevelDesc());
        binder.tvTitle.setText(data.getCouponName());
        binder.tvContent1.setText(data.getDesc1());
        binder.tvContent2.setText(data.getDesc2());
        if (couponType == 1) {
            // Each branch sets visibility, colors and images for both the button and the state
            // image, so a card never keeps the look of another type.
            binder.tvButton.setVisibility(View.VISIBLE);
            binder.imgCouponState.setVisibility(View.GONE);
            binder.tvTitle.setTextColor(Color.parseColor("#333333"));
            binder.imageView.setImageResource(com.ixtero.android.R.drawable.app_img_coupon_l_available);
            binder.tvButton.setText("去使用");
            binder.tvButton.setBackgroundResource(com.ixtero.android.R.drawable.app_img_bt_coupon_available);
            binder.tvButton.setTextColor(Color.WHITE);
        } else {
            binder.tvButton.setVisibility(View.GONE);
            binder.imgCouponState.setVisibility(View.VISIBLE);
            binder.tvTitle.setTextColor(Color.parseColor("#999999"));
            binder.imageView.setImageResource(com.ixtero.android.R.drawable.app_img_coupon_l_unavailable);
            // 2 marks a used coupon, anything else an expired one
            binder.imgCouponState.setImageResource(couponType == 2 ? com.ixtero.android.R.drawable.app_img_coupon_r_used
                    : com.ixtero.android.R.drawable.app_img_coupon_r_overdate);
        }

    }
}
