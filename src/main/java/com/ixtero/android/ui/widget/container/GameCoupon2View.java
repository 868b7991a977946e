/*
 * Shows a vertical list of coupons, each with a two-size price, name, time label, description and
 * a rounded option button. The button background is built once per view holder in
 * onCreateViewHolder. bindItem sets the button's text and enabled state for each coupon and routes
 * taps to the registered listener. The listener's type picks the tap payload: a plain
 * OptionClickListener gets the coupon id, while an OptionClickAdapter subclass gets the whole
 * Coupon2Info. Rows get a 10dp SpaceItemDecoration, and tapping the row itself does nothing.
 */
package com.ixtero.android.ui.widget.container;

import app.ui.binding.GameCoupon2ItemBinding;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseRecyclerAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.Coupon2Info;

import decoration.SpaceItemDecoration;

public class GameCoupon2View extends ItemCollectionView<Coupon2Info, BindingViewHolder<GameCoupon2ItemBinding>> {
    /**
     * Null until setOnOptionClickListener is called; taps on the option button are ignored while
     * it is null.
     */
    private OptionClickListener optionClickListener;

    public GameCoupon2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameCoupon2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<Coupon2Info, BindingViewHolder<GameCoupon2ItemBinding>> createAdapter() {
        return new BindingAdapter<Coupon2Info, GameCoupon2ItemBinding>() {
            @Override
            public BindingViewHolder<GameCoupon2ItemBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                // The background depends on no item, so it is made once per holder here rather
                // than on every bind. Each holder gets its own GradientDrawable with a 12dp corner
                // radius converted to pixels.
                BindingViewHolder<GameCoupon2ItemBinding> viewHolder = super.onCreateViewHolder(context, parent, viewType);

                //背景色
                viewHolder.getBinding().tvOption.setBackground(createRoundedBackground(Color.parseColor("#FFB800"), AppUtils.dp2px(12)));

                return viewHolder;
            }

            @Override
            public void bindItem(GameCoupon2ItemBinding binding, Coupon2Info couponInfo, int position) {
                if (couponInfo == null) {
                    return;
                }

                // The price is white in both parts, e.g. money 50 becomes ¥50 with the sign at
                // 17dp and the digits at 33dp.
                binding.tvMoney.setText(createPriceText(couponInfo.getMoney(), R.color.common_white));
                binding.tvName.setText(couponInfo.getCouponName());
                // The time goes after a fixed label through String.format; a null time prints as
                // the text null.
                binding.tvTime.setText(String.format("领取期限：%s", couponInfo.getTime()));
                binding.tvDescribe.setText(couponInfo.getDescribe());
                // A claimed coupon says so and takes no more taps.
                binding.tvOption.setText(couponInfo.getState() == 2 ? R.string.coupon_claimed : R.string.coupon_claim);
                binding.tvOption.setEnabled(couponInfo.getState() != 2);

                // The listener field is read at tap time, not at bind time, so a listener set
                // after binding still receives taps.
                binding.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OptionClickAdapter is checked first because it is also an
                        // OptionClickListener. Such a listener gets onCouponClick with the full
                        // coupon, and its onOptionClick is not called.
                        if (optionClickListener instanceof OptionClickAdapter) {
                            ((OptionClickAdapter) optionClickListener).onCouponClick(couponInfo);
                        } else if (optionClickListener != null) {
                            optionClickListener.onOptionClick(couponInfo.getId());
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Vertical orientation, 10dp converted to pixels and a transparent color are passed to the
        // decoration.
        return new SpaceItemDecoration(OrientationHelper.VERTICAL,
                AppUtils.dp2px(10),
                ContextCompat.getColor(getContext(), R.color.common_transparent));
    }



    /**
     * The body is empty, so a tap on the row outside the button does nothing.
     */
    @Override
    public void onItemClick(int position, Coupon2Info itemData) {

    }

    public void setOnOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * 创建圆角背景
     */
    private Drawable createRoundedBackground(int color, int radius) {
        // The radius is in pixels, as GradientDrawable takes it; the caller converts from dp with
        // dp2px.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(radius); // 圆角半径
        backgroundDrawable.setColor(color); // 背景颜色

        return backgroundDrawable;
    }

    /**
     * 红包金额
     */
    private SpannableString createPriceText(int money, int colorResId) {
        // The sign is always one character, so the first span covers index 0 to 1 and the second
        // runs from 1 to the end, whatever the digit count. For example, -5 gives ¥-5 and the
        // minus gets the large size.
        String priceText = "" + "¥" + money;

        // 创建一个 SpannableString
        SpannableString spannableString = new SpannableString(priceText);

        // 设置"¥"字符的样式
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(
                null,
                Typeface.BOLD,
                AppUtils.dp2px(17),
                getResources().getColorStateList(colorResId), null);
        // Both spans are bold, share one color state list and take a text size in pixels from
        // dp2px.
        spannableString.setSpan(textAppearanceSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置后续字符的样式
        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(
                null,
                Typeface.BOLD,
                AppUtils.dp2px(33),
                getResources().getColorStateList(colorResId), null);
        spannableString.setSpan(textAppearanceSpan2, 1, priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        return spannableString;
    }

    /**
     * Receives only the coupon id string.
     */
    public interface OptionClickListener {
        void onOptionClick(String id);
    }

    /**
     * Subclass this to receive the whole Coupon2Info through onCouponClick; the view then skips
     * onOptionClick, which is empty here.
     */
    public static abstract class OptionClickAdapter implements OptionClickListener {
        @Override
        public void onOptionClick(String id) {
        }

        public abstract void onCouponClick(Coupon2Info couponInfo);
    }
}
